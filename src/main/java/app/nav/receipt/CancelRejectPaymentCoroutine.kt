/*
 * Refunds the payment of a rejected receipt and then records the rejection. The receipt is loaded
 * by its local id, and a missing row throws. A receipt with no card transaction, or one already
 * refunded, returned or of sale-return type, takes the local path, which marks only a sole cash
 * payment as returned. Any other receipt is sent to the card payment screen to cancel the
 * transaction, and the function returns early. After the local path, a returned non-sale-return
 * receipt with no obvimexInfo is set to REJECTED with a history entry, unless it was already
 * returned and rejected on entry.
 */
package app.nav.receipt

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

internal suspend fun cancelRejectPaymentCoroutine(viewModel: ReceiptViewModel, orderId: Long, navController: NavController) {
    val receipt = viewModel.receiptsRepository.receiptDao.findById(orderId)!!

    val transactionInfo = receipt.transactionInfo
    val alreadyReturned = receipt.returnedPaymentForRejected

    if (transactionInfo == null || transactionInfo.refund || receipt.returnedPaymentForRejected || receipt.receipt.type == ReceiptType.SALE_RETURN) {
        // A sale paid with cash plus card has two payments and is skipped, so its flag stays false
        // and the status block below is skipped too.
        if (receipt.receipt.payments.size == 1 && receipt.receipt.payments.contains(PaymentType.CASH) && !receipt.returnedPaymentForRejected) {
            receipt.returnedPaymentForRejected = true

            // The repository cancel runs only for a synced receipt already in REJECTED status; the
            // flag is saved either way.
            if (receipt.syncId != null) {
                if (receipt.status == ReceiptStatus.REJECTED) {
                    viewModel.receiptsRepository.cancelRejectedReturn(receipt.syncId!!)
                }
            }

            viewModel.receiptsRepository.saveReceipt(receipt)
        }
    } else {
        // This throws if no organization is selected.
        val terminals = viewModel.devicesRepository.getTerminals(viewModel.userContext.currentOrganization!!)

        if (terminals.isEmpty()) {
            viewModel.errorMessage.postValue(Event(viewModel.context.getString(R.string.error_no_terminal)))
        } else {
            // The stack is cut back to the receipt screen, which is kept, so the card screen opens
            // on top of it.
            navController.popBackStack(R.id.receiptFragment, false)

            val bundle = bundleOf(
                "id" to receipt.id.toString(),
                "orderId" to viewModel.receiptId.toString(),
                "revert" to false,
                "cancel" to true,
                "receiptType" to receipt.receipt.type
            )

            navController.navigate(R.id.action_global_to_cardPaymentFragment, bundle)
        }

        // Returning here skips the status update; the card flow that was just opened carries it
        // on.
        return
    }

    if (receipt.returnedPaymentForRejected && receipt.receipt.type != ReceiptType.SALE_RETURN && receipt.obvimexInfo == null &&
        !(alreadyReturned && receipt.status == ReceiptStatus.REJECTED)) {
        receipt.status = ReceiptStatus.REJECTED
        receipt.changed = System.currentTimeMillis()
        receipt.receiptHistory = receipt.receiptHistory + ReceiptHistory(
            deviceToken = viewModel.userContext.deviceToken,
            actionTime = System.currentTimeMillis(),
            actionType = ReceiptActionType.UPDATE,
            cashierFio = viewModel.userContext.fio(),
            actionDescription = "Произведен возврат денежных средств нефискализированного чека"
        )

        viewModel.receiptSource.postValue(receipt)
        viewModel.receiptsRepository.saveReceipt(receipt)
    }
}
