/*
 * Builds a receipt with ReceiptPrinter from the refund order and the stored receipt's items, then
 * posts it to prints; it returns silently if either lookup yields null.
 */
package app.valvotra.refund

import app.base.Event
import app.util.ReceiptPrinter

suspend fun ValvotraOrderRefundViewModel.printRejectedReceipt() {
    val order = valvotraRepository.findOrderForRefund(uiState.amount) ?: return
    val items = receiptsRepository.getReceiptContainer(receiptId)?.receipt?.items ?: return
    prints.postValue(Event(ReceiptPrinter.buildValvotraReceipt(
        order,
        items,
        true
    )))
}
