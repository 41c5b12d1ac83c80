/*
 * Creates a return receipt for the loaded receipt and posts its type as a one-shot event.
 */
package app.nav.receipt

import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

suspend fun ReceiptViewModel.onReceiptHistoryReturn() {
    val receipt = receiptLive.value?.receipt
    // Only sale and purchase receipts can be returned.
    if (receipt == null || (receipt.type != ReceiptType.SALE && receipt.type != ReceiptType.PURCHASE))
        return

    val retReceipt = receiptsRepository.createReturnReceipt(
        receiptLive.value!!,
        userContext.requiredOrgId(),
        userContext.currentTradeOject!!
    )

    receiptTypeSource.postValue(Event(retReceipt.receipt.type))
}
