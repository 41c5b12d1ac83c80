package app.valvotra.refund

import app.base.Event
import app.util.ReceiptPrinter

suspend fun RefundViewModel2.printRejectedReceipt() {
    // The final argument is true because this receipt is for a rejected refund.
    prints.postValue(Event(ReceiptPrinter.buildValvotraReceipt(
        valvotraRepository.findOrderForRefund(uiState.amount)!!,
        receiptsRepository.getReceiptContainer(receiptId)!!.receipt.items,
        true
    )))
}
