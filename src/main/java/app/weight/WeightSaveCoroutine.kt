/*
 * Saves the weight form for a nomenclature. Without navigation to receipts it only copies price
 * and quantity into nomenclatureData and posts an event. Otherwise it validates the quantity
 * against the receipt and removes the matching item on zero. It may stop for marked goods lacking
 * a usable data matrix, then posts one LiveData event chosen by precedence.
 */
package app.weight

import app.base.Event
import app.util.GoodsUtil
import app.util.AppSettings
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

internal suspend fun WeightViewModel.save() {
    val quantity = weightForm.quantity
    val nomenclature = nomenclatureState.value!!.content as NomenclatureEntity
    if (!navigateToReceipts) {
        val price = MathUtils.parse(weightForm.price)
        nomenclatureData!!.price = price
        nomenclatureData!!.quantity = MathUtils.parse(weightForm.quantity)
        val md = modifiersData
        if (md != null) {
            modifiersLiveData.postValue(Event(md))
        } else {
            nomenclatureDataUpdates.postValue(Event(nomenclatureData!!))
        }
    } else {
        // Поиск в чеке позиции с этой номенклатурой
        val item = receiptContainer?.receipt?.items?.firstOrNull {
            it.nomenclatureId == nomenclature.id
        }
        val parsedQuantity = MathUtils.parseQuantity(weightForm.quantity)

        val errorValidate = GoodsUtil.validateSaleQuantity(
            receiptContainer, nomenclature, null, parsedQuantity,
            receiptContainer!!.receipt.type, nomenclatureRepository,
            goodsRepository, userContext, errorMessage, context!!
        )
        // validateSaleQuantity returns true when the quantity is rejected, and nothing is changed
        // then.
        if (errorValidate) {
            return
        }
        // Weighted or weight-marked goods pass 3 as the second argument, other goods pass 0.
        val bigDecimalQuantity = if (nomenclature.weighted || nomenclature.isWeightMark()) {
            MathUtils.parseOrZero(quantity, 3)
        } else {
            MathUtils.parseOrZero(quantity, 0)
        }
        // compareTo ignores scale, so 0.000 counts as zero. A zero quantity for an item already in
        // the receipt removes it and saves the receipt, while zero for a new item does nothing.
        if (bigDecimalQuantity!!.compareTo(BigDecimal.ZERO) == 0 && item != null) {
            receiptContainer?.receipt?.items?.remove(item)
            receiptsRepository.saveReceipt(receiptContainer!!)
            return
        } else if (bigDecimalQuantity!!.compareTo(BigDecimal.ZERO) == 0) {
            return
        }
        val price = MathUtils.parseOrZero(weightForm.price, 2)
        nomenclatureData!!.price = price
        nomenclatureData!!.quantity = bigDecimalQuantity

        //Проверка добавления марочной товарной позиции в чек
        if (nomenclature!!.isMarkType() && (nomenclature.markType != MarkType.PPE &&
                    nomenclature.markType != MarkType.OSU)
            && dataMatrix.let { it.isNullOrEmpty() || !AppSettings.isMarkCode(it) }
        ) {
            // Reached for marked goods other than PPE and OSU whose dataMatrix is empty or not a
            // mark code. Without an open record for this nomenclature, the data goes to
            // nomenclatureDataEvents instead.
            val taskStat = tareOpeningRepository.kegOpeningDao.findOpenByNomenclatureId(nomenclature.id.toString())
            if (taskStat == null) {
                nomenclatureDataEvents.postValue(Event(nomenclatureData!!))
                return
            }
        }
        // True when the existing item has no code. Otherwise it is a case-sensitive match with
        // dataMatrix, so a null dataMatrix fails.
        val isEqualsMarkCodes =
            if (item?.code != null) item.code.equals(dataMatrix, false) else true
        // Modifiers win over related goods, which win over merging. Merging and the last branch
        // post to the same LiveData and differ only in that the last one stores dataMatrix.
        if (modifiersData != null) {
            modifiersLiveData.postValue(Event(modifiersData!!))
        } else if (relatedGoodsData != null) {
            relatedGoodsLiveData.postValue(Event(relatedGoodsData!!))
        } else if (item != null && prefs.getBool(BoolPref.GROUP_RECIPIENT_ITEMS) // объединяем товарные позиции
            && isEqualsMarkCodes
        ) {
            nomenclatureDataRefresh.postValue(Event(nomenclatureData!!))
        } else {
            nomenclatureData!!.dataMatrix = dataMatrix
            nomenclatureDataRefresh.postValue(Event(nomenclatureData!!))
        }
    }
}
