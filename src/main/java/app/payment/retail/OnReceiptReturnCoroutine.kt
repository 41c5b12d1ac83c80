package app.payment.retail

import u5.EvriTorViewModel

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

import app.base.Event

/**
 * Body of [EvriTorViewModel.onReceiptReturn]: for a sale or purchase receipt, makes its return
 * receipt through the receipts repository and posts the return's type.
 */
internal suspend fun EvriTorViewModel.onReceiptReturn() {
    val receipt = receiptContainer.receipt
    // Only sale and purchase receipts get a return; any other type posts nothing. The `!!` on the
    // current trade object throws if none is set.
    if (receipt.type == ReceiptType.SALE || receipt.type == ReceiptType.PURCHASE) {
        val receiptData = receiptsRepository.createReturnReceipt(receiptContainer, userContext.requiredOrgId(), userContext.currentTradeOject!!)
        receiptTypeLiveData.postValue(Event(receiptData.receipt.type))
    }
}
