package app.zalbera.payment

import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

internal class OnReceiptReturnCoroutine(private val viewModel: ZalbeRaPaymentViewModel) {

    suspend fun invoke() {
        val receipt = viewModel.receiptContainer.receipt
        // Only sale and purchase receipts get a trade object linked; any other type returns
        // without touching the repository or posting an event.
        if(receipt.type != ReceiptType.SALE && receipt.type != ReceiptType.PURCHASE) {
            return
        }
        val updated = viewModel.receiptsRepository.syncReceipt(
            viewModel.receiptContainer,
            viewModel.userContext.requiredOrgId(),
            viewModel.userContext.currentTradeOject!!
        )
        // Posts the type read back from the repository result rather than the local receipt's
        // type.
        viewModel.receiptTypeEvents.postValue(Event(updated.receipt.type))
    }
}
