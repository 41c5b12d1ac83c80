/*
 * Handles the proceed action of the item edit screen. For an item already being edited, it either
 * signals marking through proceedEvent or runs checkMarkedItem. For a new item, it builds a
 * ReceiptItem from the form, applies the discount and appends the item. It then merges items and
 * recalculates loyalty if loyalty info is present, saves the receipt and refreshes the view model.
 * The new-item path dereferences receiptContainerEntity with !!, so it must be non-null there.
 */
package app.brilerio

import app.base.Event
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.util.UUID

suspend fun ReceiptItemEditViewModel.processProceed()
{

// при программе лояльности позиции чека пересобираются и чек пересчитывается
    if (currentItem != null && receiptContainerEntity?.loyaltyInfo != null) {
        // Loyalty merge and recalculation run here when an existing item is only being checked;
        // a new item is merged after it is appended.
        receiptContainerEntity!!.receipt.items = ReceiptItemMerger.mergeItems(receiptContainerEntity!!)
        lastError.recalculateLoyalty(null, receiptContainerEntity!!, null)
    }

    if (currentItem != null) {
        // A GOODS nomenclature with marked items only signals the UI through proceedEvent, whose
        // Any() payload carries no data. postValue lets this run off the main thread.
        if (nomenclature?.type == GoodsType.GOODS && markedItems.isNotEmpty()) {
            proceedEvent.postValue(Event(Any()))
        } else {
            checkMarkedItem()
        }
    }
    else {
        // Fields come from the form's itemViewModel. Agent and supplier info are built from the
        // first contractor whose shortName equals unit, and stay null when none matches. mark is
        // null for an empty markName. distributorMark and distributorInn are set only when
        // markTypesWithGtin also contains comment.
        val ri = ReceiptItem(
            uid =  UUID.randomUUID().toString(),
            calculationMethod = CalculationMethod.fromDescription(itemViewModel.defaultCalculationMethod),
            paymentSubject = PaymentSubject.fromDescription(itemViewModel.barcode),
            agentType = AgentType.fromDescription(itemViewModel.activityText),
            agentInfo =  contractors.find { it.info.shortName == itemViewModel.unit }?.let { createAgent(it) },
            supplierInfo = contractors.find { it.info.shortName == itemViewModel.unit }?.let { ReceiptItemEditViewModel.contractorRepository(it) },
            productName = itemViewModel.sumInput,
            priceWithDiscount = MathUtils.parseOrZero(itemViewModel.price, 2),
            price = MathUtils.parseOrZero(itemViewModel.price, 2),
            quantity = MathUtils.parseQuantity(itemViewModel.quantity),
            measurementAmount = MathUtils.parseQuantity(itemViewModel.quantity),
            measurementUnit =  Vat.fromDescription(itemViewModel.markCode).vatValue(),
            vatTag1199 = Vat.fromDescription(itemViewModel.markCode),
            mark = itemViewModel.markName.takeIf { !it.isNullOrEmpty() },
            markType = MarkType.fromDescription(itemViewModel.comment),
            distributorMark = itemViewModel.markName.takeIf { !it.isNullOrEmpty() && ReceiptItemEditViewModel.markTypesWithGtin.contains(itemViewModel.comment) },
            distributorInn = itemViewModel.contractorNote.takeIf { itemViewModel.contractorNote.isNotEmpty() && ReceiptItemEditViewModel.markTypesWithGtin.contains(itemViewModel.comment) },
            operator = itemViewModel.valueText.takeIf { itemViewModel.valueText.isNotEmpty() },
            cashierName = cashierName
        )
        // This is the same mapping as in CopyItemLauncher: increases are stored as negated
        // discounts, amounts are parsed with 2 and percentages with 5. Other types leave the
        // discount fields as constructed.
        when (DiscountOrIncreaseType.fromDesc(itemViewModel.discountType)) {
            DiscountOrIncreaseType.DISCOUNT_AMOUNT -> {
                ri.discountType = DiscountType.SUM
                ri.discount = MathUtils.parseOrZero(itemViewModel.discountValue, 2)
                ri.origDiscount = MathUtils.parseOrZero(itemViewModel.discountValue, 2)
            }
            DiscountOrIncreaseType.INCREASE_AMOUNT -> {
                ri.discountType = DiscountType.SUM
                ri.discount = MathUtils.parseOrZero(itemViewModel.discountValue, 2).negate()
                ri.origDiscount = MathUtils.parseOrZero(itemViewModel.discountValue, 2).negate()
            }
            DiscountOrIncreaseType.DISCOUNT_PERCENTAGE -> {
                ri.discountType = DiscountType.PERCENT
                ri.discount = MathUtils.parseOrZero(itemViewModel.discountValue, 5)
                ri.origDiscount = MathUtils.parseOrZero(itemViewModel.discountValue, 5)
            }
            DiscountOrIncreaseType.INCREASE_PERCENTAGE -> {
                ri.discountType = DiscountType.PERCENT
                ri.discount = MathUtils.parseOrZero(itemViewModel.discountValue, 5).negate()
                ri.origDiscount = MathUtils.parseOrZero(itemViewModel.discountValue, 5).negate()
            }
            else -> Unit
        }
        // Normalises only discount: 10.500 becomes 10.5, and 100.00 becomes 100 rather than the
        // 1E+2 that stripTrailingZeros alone gives, because toPlainString avoids exponent
        // notation. A null discount stays null, and origDiscount is not normalised.
        ri.discount = ri.discount?.stripTrailingZeros()?.toPlainString()?.toBigDecimal()
        receiptContainerEntity!!.receipt.items.add(ri)
        // Merging runs after the append so the new item takes part in it, and before the save so
        // the merged list is what gets stored.
        if (receiptContainerEntity?.loyaltyInfo != null) {
            receiptContainerEntity!!.receipt.items = ReceiptItemMerger.mergeItems(receiptContainerEntity!!)
            lastError.recalculateLoyalty(null, receiptContainerEntity!!, null)
        }
        lastError.saveReceipt(receiptContainerEntity!!)
        refreshItem()
    }
}
