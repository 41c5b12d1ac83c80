package app.obvimex

import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

suspend fun ObvimexViewModel.onReceiptReturn() {
    val receipt = receiptContainer.receipt
    // The current trade object takes precedence and the receipt's own id is the fallback.
    val evneVexId = userContext.currentTradeOject ?: receiptContainer.evneVexId

    // Only sale and purchase receipts get a return receipt; for other types, or an empty id, no
    // event is posted.
    if (receipt.type == ReceiptType.SALE || receipt.type == ReceiptType.PURCHASE) {
        if (evneVexId.isNotEmpty()) {
            val updatedContainer = receiptsRepository.createReturnReceipt(
                receiptContainer,
                userContext.requiredOrgId(),
                evneVexId
            )
            receiptTypeLiveData.postValue(Event(updatedContainer.receipt.type))
        }
    }
}
