/*
 * Backs the features screen and decodes its arguments from the saved-state "data" JSON. At
 * construction it starts InitChildCalretecJob on the IO dispatcher. The feature list and the
 * one-shot selection and weight events are exposed as read-only LiveData over mutable backing
 * fields. The fragment reads selectedNomenclature when a selection event fires, so that field must
 * be set before featureSelectedData changes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.features

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import app.features.FeatureItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository2

class FeaturesViewModel(
    val context: Context,
    val userContext: UserContext,
    val nomenclatureRepository: NomenclatureRepository2,
    val goodsRepository: GoodsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    var parentNomenclature: NomenclatureEntity? = null

    var selectedNomenclature: NomenclatureEntity? = null

    /**
     * Decoded once at construction; the fragment reads parentNomenclatureId and receiptType from
     * it.
     */
    val wrapper: FeaturesDataWrapper =
        gson.fromJson(state.get<String>("data"), FeaturesDataWrapper::class.java)

    val featureItems = ArrayList<FeatureItemModel>()

    val featuresData = MutableLiveData<List<FeatureItemModel>>(emptyList())

    val features: LiveData<List<FeatureItemModel>> = featuresData

    /**
     * The payload is an empty marker; the actual selection lives in selectedNomenclature.
     */
    val featureSelectedData = MutableLiveData<Event<Any>>()

    val featureSelected: LiveData<Event<Any>> = featureSelectedData

    val weightData = MutableLiveData<Event<NomenclatureData>>()

    val weight: LiveData<Event<NomenclatureData>> = weightData

    init {
        // The job receives this view model and runs on a background dispatcher, so its work stays
        // off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            InitChildCalretecJob(this@FeaturesViewModel).run()
        }
    }

    /** Reports an error and returns true when the selected nomenclature is past its expiration date. */
    suspend fun isSelectedNomenclatureOverdue(): Boolean {
        // Throws when nothing is selected; the expiry check uses the freshly loaded entity, not
        // the cached selection.
        val entity = nomenclatureRepository.loadNomenclature(selectedNomenclature!!.id, true)
        if (entity?.expirationDate != null) {
            // The date is compared with current epoch milliseconds, so a date equal to now is not
            // yet overdue. postValue lets the error be raised from any thread.
            if (entity.expirationDate!! < System.currentTimeMillis()) {
                errorMessage.postValue(Event(context.getString(R.string.overdue_good)))
                return true
            }
        }
        return false
    }

    fun addSelectedFromWeight(data: NomenclatureData) {
        // Matches by nomenclature id against the list currently in features. With duplicate ids
        // the first item wins, and an empty or null list yields null.
        selectedNomenclature = features.value
            ?.firstOrNull { it.nomenclatureEntity.id == data.nomenclatureId }
            ?.nomenclatureEntity
        // This mutates the entity shared with the list item, so that item's selling price also
        // becomes the weighed price.
        selectedNomenclature?.sellingPrice = data.price
        if (selectedNomenclature == null) {
            // Setting value directly requires the main thread, which the fragment's result
            // listener provides.
            errorMessage.value = Event("Характеристика не найдена")
        } else {
            featureSelectedData.value = Event(Any())
        }
    }

    data class FeaturesDataWrapper(
        val parentNomenclatureId: Long,
        val nomenclatureName: String?,
        val receiptType: ReceiptType?
    )
}
