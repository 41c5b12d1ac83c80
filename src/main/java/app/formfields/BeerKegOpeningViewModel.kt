/*
 * Backs a keg-opening form whose five observable text fields start blank, except the third, which
 * shows a prompt to choose nomenclature. When the saved state holds a "keg_opening" JSON entry, it
 * is parsed into an entity, and a coroutine copies its tap name, nomenclature name and volume into
 * fields 1, 3 and 5, sending a binding notification after each. The current day, month and year
 * are read once, at construction.
 */
package app.formfields

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.utils.gson
import app.base.BaseViewModel
import app.base.Event
import app.repository.NomenclatureRepository
import app.repository.TareOpeningRepository
import app.repository.WorkplaceRepository
import kotlinx.coroutines.launch
import java.util.Calendar

class BeerKegOpeningViewModel(
    internal val context: Context,
    internal val userContext: UserContext,
    internal val tareOpeningRepository: TareOpeningRepository,
    private val nomenclatureRepository: NomenclatureRepository,
    internal val workplaceRepository: WorkplaceRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val formData = ObservableStrings()

    val loadingState = MutableLiveData<Event<Boolean>>()
    val kegOpeningResult = MutableLiveData<Event<KegOpeningEntity>>()

    /**
     * Null when the saved state has no "keg_opening" entry; otherwise the form is pre-filled from
     * this opening.
     */
    internal val kegForClosing: KegOpeningEntity?

    val currentDay: Int
    val currentMonth:Int
    val currentYear:Int
    /**
     * Assigned only inside loadNomenclature when kegForClosing exists, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var nomenclature: NomenclatureData

    init {
        formData.text1 = ""
        formData.text2 = ""
        formData.text3 = context.getString(R.string.choose_nomenclature)
        formData.text4 = ""
        formData.text5 = ""
        val str = state.get<String>("keg_opening")
        kegForClosing = if (str != null) gson.fromJson(str, KegOpeningEntity::class.java) else null
        val c: Calendar = Calendar.getInstance()
        currentDay = c.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so January gives 0.
        currentMonth = c[Calendar.MONTH]
        currentYear = c[Calendar.YEAR]
        // Launched last because the load reads kegForClosing and overwrites text1, text3 and
        // text5, which must already hold their defaults.
        viewModelScope.launch {
            loadNomenclature()
        }
    }

    // The numbers passed to notifyPropertyChanged are data binding property ids
    private suspend fun loadNomenclature() {
        kegForClosing?.let {
            formData.text1 = it.tapName
            formData.notifyPropertyChanged(564)
            val nomenclatureEntity =
                nomenclatureRepository.loadNomenclature(kegForClosing!!.nomenclatureId, false)!!
            // Only the entity's id and name are carried over; the other four constructor arguments
            // are null.
            nomenclature = NomenclatureData(nomenclatureEntity.id, nomenclatureEntity.name, null, null, null, null)
            formData.text3 = nomenclature.name!!
            formData.notifyPropertyChanged(312)
            formData.text5 = kegForClosing!!.volume.toString()
            formData.notifyPropertyChanged(618)
        }
    }

}
