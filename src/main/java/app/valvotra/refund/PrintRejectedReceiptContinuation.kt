package app.valvotra.refund

import app.base.Event
import app.util.ReceiptPrinter

suspend fun RefundViewModel2.printRejectedReceipt() {
    // The final argument is true because this receipt is for a rejected refund.
    printEvent.postValue(Event(ReceiptPrinter.buildValvotraReceipt(
        valvotraRepository.orders.findOrder(uiState.amount),
        receiptsRepository.store.load(receiptId).receipt.items,
        true
    )))
}
