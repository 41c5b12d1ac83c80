/*
 * Removes the given marks from online order items and deletes their lines from the receipt, then
 * recomputes totals and saves both. Each map key is either an order item uuid or a weight mark
 * uuid. After the loop, the order total is copied into the receipt total, the receipt is flagged
 * as validated, and true is posted to saveResult.
 */
package app.check.viewmodel

import app.base.Event
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

/**
 * Delete logic path
 */
suspend fun EvdaVikViewModel.deleteLogic(
    marksMap: Map<String, List<MarkInfo>>,
    reason: OnlineOrderItemReason?
) {

    for (entry in marksMap) {
        val onlineOrderItemUUID = entry.key
        val marks = entry.value
        // Weight-marked items with marks are matched by a mark's uuid, all others by their own uuid
        val onlineOrderItem = orderContainer.onlineOrderItems.find {
            if (it.isWeightMark() && !it.weightMarks?.values.isNullOrEmpty()) {
                it.weightMarks!!.values.any { weightMark -> weightMark.uuid == onlineOrderItemUUID }
            } else {
                it.uuid == onlineOrderItemUUID
            }
        }
        // Weight-marked items drop to zero; other items lose one unit per mark, so quantity 5 with
        // 2 marks leaves 3.
        onlineOrderItem!!.quantity = MathUtils.subtract(
            onlineOrderItem.quantity,
            if (onlineOrderItem.isWeightMark()) onlineOrderItem.quantity else BigDecimal(marks.size)
        )
        // compareTo ignores scale, so 0.00 also counts as zero here.
        if (onlineOrderItem.quantity.compareTo(BigDecimal.ZERO) == 0) {
            onlineOrderItem.total  = BigDecimal.ZERO
        }
        onlineOrderItem.elteTec?.removeAll(marks.map { it.mark }.toSet())
        if (reason != null) {
            onlineOrderItem.reason = reason
        }
        for (mark in marks) {
            val marksReceiptItems = receiptContainer.receipt.items
            val index =
                marksReceiptItems.indexOfFirst { it.uid == mark.receiptItemUUID }
            // Receipt lines with no matching uid are skipped.
            if (index != -1) {
                marksReceiptItems.removeAt(index)
            }
        }
    }

    writeIndustryRequisites()
    // This runs before the receipt total is copied from the order's total amount.
    orderContainer.updateOrderTotalAmount()
    onlineOrdersRepository.saveOrder(orderContainer, true)
    receiptContainer.receipt.total = orderContainer.onlineOrder.totalAmount
    receiptContainer.receipt.markValidationProcessed = true
    receiptContainer.receipt.marksValidated = true
    receiptsRepository.saveReceipt(receiptContainer)
    saveResult.postValue(Event(true))
}
