/*
 * Builds a receipt from the order found for refund and the stored receipt's items, then posts it
 * as a print request event.
 */
package app.valvotra.info

import app.base.Event
import app.util.ReceiptPrinter

class PrintRejectedReceiptTask(
    val vm: ValvotraStatusViewModel
) {
    suspend fun run() {
        vm._printRequests.postValue(Event(
            ReceiptPrinter.buildValvotraReceipt(
                vm.valvotraRepository.findOrderForRefund(vm.orderId)!!,
                vm.receiptsRepository.getReceiptContainer(vm.receiptId)!!.receipt.items,
                false
            )
        ))
    }
}
