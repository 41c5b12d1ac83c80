/*
 * Decodes a JSON list of nomenclature entities from the "calretec" argument and wraps each one as
 * a dialog row. The rows are published through itemsData, and calretecData exposes a LiveData of
 * NomenclatureEntity events.
 */
package app.nomenclature

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken

class NomenclatureSelectViewModel(context: Context, state: SavedStateHandle) : BaseViewModel() {
    private val calretecResult = MutableLiveData<Event<NomenclatureEntity>>()
    val calretecData = calretecResult

    private val itemsResult = MutableLiveData<List<ListItem>>(arrayListOf())
    val itemsData = itemsResult

    /**
     * The "calretec" argument is required; a missing key throws here during construction.
     */
    private val nomenclatureList = state.get<String>("calretec")?.let {
        // getParameterized builds the type List<NomenclatureEntity> at runtime, so Gson creates
        // entity objects rather than generic maps.
        gson.fromJson<List<NomenclatureEntity>>(
            it,
            TypeToken.getParameterized(List::class.java, NomenclatureEntity::class.java).type
        )
    }!!

    init {

        val items = arrayListOf<ListItem>().apply {
            // Mapping keeps the JSON order. An empty array gives an empty list of rows.
            nomenclatureList.map { NomenclatureDialogItemViewModel(it) }.let(::addAll)
        }
        // postValue delivers the list later on the main thread. Until then, observers see the
        // initial empty list.
        itemsResult.postValue(items)
    }
}
