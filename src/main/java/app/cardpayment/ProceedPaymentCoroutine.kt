/*
 * Records a card transaction's outcome on a receipt container or, with no receipt, on an online
 * order that has payments, then saves it through the view model's repositories.
 */
package app.cardpayment

import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

public suspend fun proceedPaymentCoroutine(receiptContainer: ReceiptContainerEntity?, viewModel: CardPaymentViewModel, info: TransactionInfo?, onlineOrderContainer: OnlineOrderContainer?) {
        if (receiptContainer != null) {
            if (viewModel.cancel) {
                receiptContainer.returnedPaymentForRejected = true
                val syncId = receiptContainer.syncId
                // The rejected return is cancelled on the repository only for a receipt with a
                // sync id whose status is REJECTED.
                if (syncId != null && receiptContainer.status == ReceiptStatus.REJECTED) {
                    viewModel.receiptsRepository.cancelRejectedReturn(syncId.toLong())
                }
            } else {
                receiptContainer.transactionInfo = info
            }
            // The change time is stamped on both branches so the saved receipt carries it.
            receiptContainer.changed = System.currentTimeMillis()
            viewModel.receiptsRepository.saveReceipt(receiptContainer)
        } else if (!onlineOrderContainer?.onlineOrderPayments.isNullOrEmpty()) {
            // Отмечаем оплату, относящуюся к текущей транзакции
            onlineOrderContainer?.onlineOrderPayments?.map { payment: OnlineOrderPayment ->
                if (payment.transactionId == viewModel.transactionId) {
                    // Only payments whose transaction id equals the view model's are marked; the
                    // order gets hasPayment once any matches.
                    payment.paymentCompleted = true
                    onlineOrderContainer.hasPayment = true
                }
            }

            viewModel.onlineOrdersRepository.saveOrder(onlineOrderContainer!!, true)
        }
}
