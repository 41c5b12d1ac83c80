package app.valvotra.info

import app.base.Event
import app.util.ReceiptPrinter

class PrintRejectedReceiptTask(
    val vm: ValvotraOrderInfoViewModel
) {
    suspend fun run() {
        // This builds a receipt document from the stored order and its receipt items, with the
        // last argument false.
        vm.printRequests.postValue(Event(
            ReceiptPrinter.createDocument(
                vm.valvotraRepository.orders.findById(vm.orderId),
                vm.receiptsRepository.receiptContainers.findById(vm.receiptId).receipt.items,
                false
            )
        ))
    }
}
