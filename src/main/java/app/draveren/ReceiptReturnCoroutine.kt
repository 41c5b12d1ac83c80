/*
 * Creates a return receipt from the view model's current container through the receipts
 * repository. It then posts the new receipt's type to the view model's _receiptTypeEvent.
 */
package app.draveren

import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

class ReceiptReturnCoroutine(private val viewModel: DraveRenViewModel) {
    private val userContext = viewModel.userContext
    private val receipts = viewModel.receipts

    /**
     * Only SALE and PURCHASE receipts get a return receipt, whose type (SALE_RETURN or
     * PURCHASE_RETURN) is posted.
     */
    suspend fun run() {
        val receipt = viewModel.receiptContainer.receipt
        if (receipt.type == ReceiptType.SALE || receipt.type == ReceiptType.PURCHASE) {
            // Passes the organisation id and the current trade object. The !! on currentTradeOject
            // throws if none is set.
            val freshReceipt = receipts.createReturnReceipt(
                viewModel.receiptContainer,
                userContext.requiredOrgId(),
                userContext.currentTradeOject!!
            )
            viewModel._receiptTypeEvent.postValue(Event(freshReceipt.receipt.type))
        }
    }
}
