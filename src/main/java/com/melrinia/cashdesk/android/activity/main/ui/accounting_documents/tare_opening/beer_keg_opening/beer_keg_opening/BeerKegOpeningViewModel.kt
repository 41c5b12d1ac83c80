/*
 * Builds the state for a keg opening screen. It records today's date when the view model is
 * created. If the saved state holds a JSON keg record under "keg_opening", it decodes that record
 * with gson. A coroutine then copies the record's tap name, its looked-up nomenclature name and
 * its volume into kegObservable, announcing each change. progressEvent and kegEvent are exposed
 * but nothing here posts to them.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening

import app.base.BaseViewModel
import app.base.Event
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import b2.KegOpeningObservable
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.utils.gson
import app.repository.NomenclatureRepository
import app.repository.TareOpeningRepository
import e9.WorkplaceRepository2
import java.util.Calendar
import kotlinx.coroutines.launch

class BeerKegOpeningViewModel(
        context: Context,
        userContext: UserContext,
        private val tareOpeningRepository: TareOpeningRepository,
        private val nomenclatureRepository: NomenclatureRepository,
        private val workplaceRepository: WorkplaceRepository2,
        state: SavedStateHandle
) : BaseViewModel() {

    @SuppressLint("StaticFieldLeak")
    private val context = context

    @SuppressLint("StaticFieldLeak")
    private val userContext = userContext

    val kegObservable = KegOpeningObservable(context)

    val progressEvent = MutableLiveData<Event<Boolean>>()
    val kegEvent = MutableLiveData<Event<KegOpeningEntity>>()

    /**
     * This is assigned only when a keg record exists, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nomenclature: NomenclatureData

    /**
     * This is null when the key is absent, and malformed JSON makes gson throw while the view
     * model is being built.
     */
    private val kegForClosing: KegOpeningEntity? = state.get<String>("keg_opening")?.let {
        gson.fromJson(it, KegOpeningEntity::class.java)
    }
    val day: Int
    val month: Int
    val year: Int

    init {
        val calendar = Calendar.getInstance()
        day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so March yields 2.
        month = calendar.get(Calendar.MONTH)
        year = calendar.get(Calendar.YEAR)
    }

    init {
        viewModelScope.launch {
            kegForClosing?.let {
                kegObservable.tapName = it.tapName
                kegObservable.notifyPropertyChanged(456)

                // The !! fails the coroutine if no nomenclature exists for the id, and the inner
                // it shadows the keg record.
                nomenclature = nomenclatureRepository.loadNomenclature(it.nomenclatureId, false)!!.let {
                    NomenclatureData(it.id, it.name)
                }
                // The !! throws if the loaded nomenclature has a null name.
                kegObservable.nomenclatureName = nomenclature.name!!
                kegObservable.notifyPropertyChanged(258)

                kegObservable.volume = it.volume.toString()
                kegObservable.notifyPropertyChanged(500)
            }

        }
    }

}
