/*
 * Loads one nomenclature item for an info screen and copies its display fields into a
 * GoodInfoObservable. The starting NomenclatureData comes from saved state. At construction a
 * coroutine looks the item up by id and fetches the matching good entity for the user context. It
 * builds the item code from both, rebuilds nomenclatureData and fills each observable field that
 * has a value. Nothing waits for that coroutine, so observers see the fields change only once
 * loading completes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info

import app.base.BaseViewModel
import app.base.Event

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import c4.GoodInfoObservable

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.PriceFormat

import app.repository.GoodsRepository
import app.repository.NomenclatureRepository

import java.math.BigDecimal

import kotlinx.coroutines.launch

class GoodInfoViewModel(
    context: Context,
    private val userContext: UserContext,
    private val nomenclatureRepository: NomenclatureRepository,
    private val goodsRepository: GoodsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    val infoObservable = GoodInfoObservable()
    /**
     * Required saved-state argument: the !! throws at construction if "nomenclatureData" was not
     * put into the handle. Only its nomenclatureId is read before it is overwritten in the init
     * coroutine.
     */
    private var nomenclatureData: NomenclatureData = savedStateHandle["nomenclatureData"]!!
    private val nomenclatureDataState = MutableLiveData<Event<NomenclatureData>>()
    fun getNomenclatureData(): LiveData<Event<NomenclatureData>> {
        return nomenclatureDataState
    }

    init {
        viewModelScope.launch {
            // The lookup passes true as its second flag. A null result ends the coroutine and
            // leaves infoObservable and nomenclatureData unchanged.
            val nomenclatureEntity =
                nomenclatureRepository.getNomenclatureById(nomenclatureData.nomenclatureId, true) ?: return@launch
            val goodEntity =
                goodsRepository.getGoodEntity(
                    nomenclatureEntity?.id.toString(),
                    userContext.requiredToId()
                )
            val code = nomenclatureRepository.buildNomenclatureCode(nomenclatureEntity!!, goodEntity)

            // Rebuilt from the loaded entity rather than from the passed argument, with quantity
            // reset to one whatever the caller sent.
            nomenclatureData = NomenclatureData(
                nomenclatureId = nomenclatureEntity.id,
                name = nomenclatureEntity.name,
                picture = nomenclatureEntity.picture,
                price = nomenclatureEntity.sellingPrice,
                quantity = BigDecimal.ONE,
                code = code,
                barcode = nomenclatureEntity.barcode
            )
            // Each field is set only when the entity has a non-empty or non-null value, so for
            // missing values the observable keeps whatever it held before.
            if (!nomenclatureEntity.name.isNullOrEmpty()) {
                infoObservable.name = nomenclatureEntity.name!!
            }
            if (!nomenclatureEntity.barcode.isNullOrEmpty()) {
                infoObservable.barcode = nomenclatureEntity.barcode!!
            }
            if (nomenclatureEntity.sellingPrice != null) {
                infoObservable.price = PriceFormat.format(nomenclatureEntity.sellingPrice)
            }
            if (!code.isNullOrEmpty()) {
                infoObservable.code = code
            }
            if (!nomenclatureEntity.vendorCode.isNullOrEmpty()) {
                infoObservable.vendorCode = nomenclatureEntity.vendorCode!!
            }
            if (nomenclatureEntity.vatValue != null) {
                // Shown as the prefix, the value and a percent sign; for example, a vatValue of 20
                // gives "НДС 20%".
                infoObservable.vat = "НДС ${nomenclatureEntity.vatValue}%"
            }
        }
    }
}
