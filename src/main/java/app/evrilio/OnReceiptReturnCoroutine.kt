package app.evrilio

import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

internal suspend fun EvriLioViewModel.onReceiptReturnCoroutine() {
    val receiptType = receiptContainer.receipt.type
    // Only sale and purchase receipts are refreshed; other types post nothing.
    if (receiptType == ReceiptType.SALE || receiptType == ReceiptType.PURCHASE) {
        val orgId = userContext.requiredOrgId()
        // Throws if no trade object is set.
        val currentTradeOject = userContext.currentTradeOject!!
        val updatedReceipt = receiptsRepository.syncReceipt(receiptContainer, orgId, currentTradeOject)
        // Posts the refreshed type, which may differ from the cached one.
        receiptTypeResult.postValue(Event(updatedReceipt.receipt.type))
    }
}
