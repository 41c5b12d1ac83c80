package app.zalbera.payment

import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

internal class OnReceiptReturnCoroutine(private val viewModel: ZalbeRaPaymentViewModel) {

    suspend fun invoke() {
        val receipt = viewModel.receiptContainer.receipt
        // Only sale and purchase receipts get a return receipt; any other type returns without
        // touching the repository or posting an event.
        if(receipt.type != ReceiptType.SALE && receipt.type != ReceiptType.PURCHASE) {
            return
        }
        val updated = viewModel.receiptsRepository.createReturnReceipt(
            viewModel.receiptContainer,
            viewModel.userContext.requiredOrgId(),
            viewModel.userContext.currentTradeOject!!
        )
        // Posts the return's type, which opens the receipts screen on the return receipts.
        viewModel.receiptTypeEvents.postValue(Event(updated.receipt.type))
    }
}
