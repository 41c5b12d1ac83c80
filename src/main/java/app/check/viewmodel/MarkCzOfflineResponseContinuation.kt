/*
 * Records a failed mark check only when the local module reports the code as blocked and the
 * item's mark result has a non-empty reqId. The barcode comes from the order item with the
 * matching uuid, or is empty if there is none. The receipt is saved in every case.
 */
package app.check.viewmodel

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleCdnCode

suspend fun EvdaVikViewModel.markCzOfflineResponse(markCodeCzInfo: MarkCodeCzInfo?, item: EvdaVikItemViewModel, result: CzLocalModuleCdnCode?) {
    if (result != null && result.isBlocked) {
        if (!item.item.markCzResult?.info?.reqId.isNullOrEmpty()) {
            val itemBarocde = orderContainer.onlineOrderItems.find { it.uuid == item.item.orderItemUUID}?.barcode
            val checks = receiptContainer.failedMarks
            val failedMark = buildMarkCheck(item, itemBarocde.orEmpty(), markCodeCzInfo)
            // A null list becomes a one-element list; otherwise the plus operator builds a new
            // list with the failure appended.
            if (checks == null) {
                receiptContainer.failedMarks = mutableListOf(failedMark)
            } else {
                receiptContainer.failedMarks = checks + failedMark
            }
        }
    }
    receiptsRepository.saveReceipt(receiptContainer)
}
