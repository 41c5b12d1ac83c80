package app.evrilio

import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

internal suspend fun EvriLioViewModel.onReceiptReturnCoroutine() {
    val receiptType = receiptContainer.receipt.type
    // Only sale and purchase receipts get a return receipt; other types post nothing.
    if (receiptType == ReceiptType.SALE || receiptType == ReceiptType.PURCHASE) {
        val orgId = userContext.requiredOrgId()
        // Throws if no trade object is set.
        val currentTradeOject = userContext.currentTradeOject!!
        val updatedReceipt = receiptsRepository.createReturnReceipt(receiptContainer, orgId, currentTradeOject)
        // Posts the return's type.
        receiptTypeResult.postValue(Event(updatedReceipt.receipt.type))
    }
}
