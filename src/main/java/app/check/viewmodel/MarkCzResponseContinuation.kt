/*
 * Records a failed mark check when the first code in the item's mark result fails
 * MarkCodeProductResponse.isMarkValid and a non-empty reqId is present. Only the first code is
 * inspected, and no product info is passed to buildMarkCheck. The receipt is saved whether or not
 * a failure was added.
 */
package app.check.viewmodel

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse

suspend fun EvdaVikViewModel.markCzResponse(item: EvdaVikItemViewModel) {
    val elteTec = item.item.markCzResult?.info?.codes
    if (!elteTec.isNullOrEmpty()) {
        val code = elteTec[0]
        val isValid = MarkCodeProductResponse.isMarkValid(code)
        if (!isValid) {
            if (!item.item.markCzResult?.info?.reqId.isNullOrEmpty()) {
                val itemBarocde = orderContainer.onlineOrderItems.find { it.uuid == item.item.orderItemUUID}?.barcode
                val checks = receiptContainer.failedMarks
                val failedMark = buildMarkCheck(item, itemBarocde.orEmpty(), null)
                if (checks == null) {
                    receiptContainer.failedMarks = mutableListOf(failedMark)
                } else {
                    receiptContainer.failedMarks = checks + failedMark
                }
            }
        }
    }
    receiptsRepository.saveReceipt(receiptContainer)
}
