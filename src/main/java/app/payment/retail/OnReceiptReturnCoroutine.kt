package app.payment.retail

import u5.EvriTorViewModel

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

import app.base.Event

/**
 * Body of [EvriTorViewModel.onReceiptReturn]: for a sale or purchase receipt, reloads the
 * receipt through the receipts repository and posts the type of the loaded receipt.
 */
internal suspend fun EvriTorViewModel.onReceiptReturn() {
    val receipt = receiptContainer.receipt
    // Only sale and purchase receipts are reloaded; any other type posts nothing. The `!!` throws if
    // the stored receipt is gone.
    if (receipt.type == ReceiptType.SALE || receipt.type == ReceiptType.PURCHASE) {
        val receiptData = receiptsRepository.getReceiptContainer(receiptContainer.id)!!
        receiptTypeLiveData.postValue(Event(receiptData.receipt.type))
    }
}
