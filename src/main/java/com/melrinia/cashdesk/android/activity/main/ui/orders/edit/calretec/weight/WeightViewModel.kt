/*
 * Prepares the weight entry screen for one nomenclature item: display text goes into a
 * WeightObservable, and the loaded item entity is published through LiveData. Arguments come from
 * saved state: a required NomenclatureData plus an optional navReceipts flag, receiptId and
 * dataMatrix. At construction a coroutine may load the receipt container, then looks up the item
 * and fills in the name, price, quantity, total and a unit label. Name, price, quantity and total
 * come from the passed NomenclatureData. The looked-up entity supplies only the unit label and the
 * posted event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight

import app.base.BaseViewModel
import app.base.Event

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.prefs.AppPreferences

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import d4.WeightObservable

import d8.UnitRepository

import app.repository.GoodsRepository
import app.repository.NomenclatureRepository
import app.repository.ReceiptsRepository
import app.repository.TareOpeningRepository

import j9.NumberFormatter

import kotlinx.coroutines.launch

class WeightViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val nomenclatureRepository: NomenclatureRepository,
    private val receiptsRepository: ReceiptsRepository,
    private val unitRepository: UnitRepository,
    private val goodsRepository: GoodsRepository,
    private val tareOpeningRepository: TareOpeningRepository,
    private val prefs: AppPreferences,
    private val userContext: UserContext
) : BaseViewModel() {
    private val weightObservable = WeightObservable()
    fun getWeightObservable(): WeightObservable {
        return weightObservable
    }

    /**
     * Filled asynchronously by the init coroutine when a receiptId was passed and stays null
     * otherwise. Reads made before that load finishes also see null.
     */
    var receiptContainer: ReceiptContainerEntity? = null
    /**
     * Throws at construction if the "nomenclatureData" argument is absent; unlike the other
     * saved-state arguments it has no fallback.
     */
    private val nomenclatureData: NomenclatureData = savedStateHandle["nomenclatureData"]!!
    private val nomenclatureEntityLive = MutableLiveData<Event<NomenclatureEntity>>()
    fun getNomenclatureEntity(): LiveData<Event<NomenclatureEntity>> {
        return nomenclatureEntityLive
    }

    private val nomenclatureDataState = MutableLiveData<Event<NomenclatureData>>()
    fun getNomenclatureData(): LiveData<Event<NomenclatureData>> {
        return nomenclatureDataState
    }

    private val priceDataState = MutableLiveData<Event<NomenclatureData>>()
    fun getPriceData(): LiveData<Event<NomenclatureData>> {
        return priceDataState
    }

    private val quantityDataState = MutableLiveData<Event<NomenclatureData>>()
    fun getQuantityData(): LiveData<Event<NomenclatureData>> {
        return quantityDataState
    }

    /**
     * A missing key falls back to false, while receiptId and dataMatrix stay null when absent.
     */
    private val navigateToReceipts: Boolean = savedStateHandle["navReceipts"]?: false
    private val receiptId: Long? = savedStateHandle["receiptId"]
    private val dataMatrix: String? = savedStateHandle["dataMatrix"]

    init {
        viewModelScope.launch {
            // The receipt is loaded before the item lookup, so within this coroutine the container
            // is already set when the entity is posted.
            receiptId?.let {
                receiptContainer = receiptsRepository.getReceiptContainer(it)
            }
            val nomenclatureEntity =
                nomenclatureRepository.getNomenclatureById(nomenclatureData.nomenclatureId, false)
            // postValue hands the event to the main thread. Nothing is posted when the lookup
            // finds no item, so observers cannot rely on receiving one.
            if (nomenclatureEntity != null) {
                nomenclatureEntityLive.postValue(Event(nomenclatureEntity))
            }
            if (nomenclatureData.name != null) {
                weightObservable.name = nomenclatureData.name!!
            }
            if (nomenclatureData.price != null) {
                weightObservable.price =
                    NumberFormatter.formatAmount(nomenclatureData.price!!)
            }
            // A missing quantity is shown as "1", but the total below is computed only from a real
            // quantity, so in that case the total stays unset.
            if (nomenclatureData.quantity != null) {
                weightObservable.quantity =
                    NumberFormatter.formatQuantity(nomenclatureData.quantity!!)
            } else {
                weightObservable.quantity = "1"
            }
            if (nomenclatureData.price != null && nomenclatureData.quantity != null) {
                weightObservable.total = NumberFormatter.formatAmount(
                    MathUtils.multiply(
                        nomenclatureData.price!!,
                        nomenclatureData.quantity!!
                    )
                )
            }
            nomenclatureEntity?.let { nomenclature ->
                // Fill unit label
                nomenclature.unitCode?.let { unitCode ->
                    val unit = unitRepository.getUnit(unitCode)
                    if (unit != null) {
                        // Prefers codeNationalUnit and falls back to name when that is null or
                        // empty; if both are empty, no label is set. For example, a unit name "KG"
                        // gives the price_weight_for text followed by " kg.".
                        val unitName = unit.codeNationalUnit.takeIf { !it.isNullOrEmpty() }
                            ?: unit.name.takeIf { !it.isNullOrEmpty() }
                        if (!unitName.isNullOrEmpty()) {
                            weightObservable.unitLabel = String.format(
                                "%s %s.",
                                context.getString(R.string.price_weight_for),
                                unitName.lowercase()
                            )
                        }
                    } else if (nomenclature.weighted) {
                        // Reached only when the item has a unitCode that the repository cannot
                        // resolve. An item with no unitCode gets no label even if it is weighted.
                        weightObservable.unitLabel =
                            context.getString(R.string.price_weight_item)
                    }
                }
            }
        }
    }
}
