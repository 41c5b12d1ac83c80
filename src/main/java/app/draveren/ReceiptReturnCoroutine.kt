package app.draveren

import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

class ReceiptReturnCoroutine(private val viewModel: DraveRenViewModel) {
    private val userContext = viewModel.userContext
    private val receipts = viewModel.receipts

    /**
     * Only SALE and PURCHASE receipts are synced. For these, the type is posted from the synced
     * copy, because it may differ from the local receipt.
     */
    suspend fun run() {
        val receipt = viewModel.receiptContainer.receipt
        if (receipt.type == ReceiptType.SALE || receipt.type == ReceiptType.PURCHASE) {
            val freshReceipt = receipts.syncReceipt(
                viewModel.receiptContainer,
                userContext.requiredOrgId(),
                userContext.currentTradeOject!!
            )
            viewModel._receiptTypeEvent.postValue(Event(freshReceipt.receipt.type))
        }
    }
}
