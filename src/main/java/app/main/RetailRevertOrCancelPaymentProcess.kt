/*
 * Reverts or cancels the payment of a stored retail receipt. The receipt's transaction and type
 * choose the path. With no transaction, a refund transaction or a SALE_RETURN, the receipt is
 * updated locally or a return goes to the obvimex screen. Any other receipt goes to the card
 * payment screen when the organization has terminals. Every exception is caught and shown through
 * errorMessage.
 */
package app.main

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus

suspend fun MainViewModel.retailRevertOrCancelPaymentProcess(orderId: Long, navController: NavController, revert: Boolean) {
    try {
        // If no receipt has this id, `!!` throws, and the catch below reports it.
        val entity = receiptsRepository.receiptDao.findById(orderId)!!
        val transactionInfo = entity.transactionInfo
        if (transactionInfo == null || transactionInfo.refund || entity.receipt.type == ReceiptType.SALE_RETURN) {
            // A receipt paid only in cash is flagged once. The flag keeps a second call from
            // cancelling or saving again.
            if (
                entity.receipt.payments.size == 1
                && entity.receipt.payments.containsKey(PaymentType.CASH)
                && !entity.returnedPaymentForRejected
            ) {
                entity.returnedPaymentForRejected = true
                // The rejected return is cancelled only for a synced receipt (syncId set) whose
                // status is already REJECTED.
                entity.syncId?.let { syncId ->
                    if (entity.status == ReceiptStatus.REJECTED) {
                        receiptsRepository.cancelRejectedReturn(syncId)
                    }
                }
                receiptsRepository.saveReceipt(entity)
            }
            // A revert of a return leaves the back stack at receiptsRetailFragment, with that
            // fragment kept. It then opens the obvimex screen and marks it as a retail process.
            if (entity.receipt.type == ReceiptType.SALE_RETURN && revert) {
                navController.popBackStack(R.id.receiptsRetailFragment, false)
                navController.navigate(
                    R.id.action_global_to_obvimexFragment,
                    bundleOf(
                        "id" to entity.id,
                        "orderId" to orderId.toString(),
                        "isRetailProcess" to true,
                        "receiptType" to entity.receipt.type,
                    )
                )
            } else {
                // Example: a sale paid only in cash with no obvimexInfo. It is flagged and saved
                // above, then marked REJECTED and READY for sync here, with a history entry, and
                // saved again.
                if (
                    entity.returnedPaymentForRejected
                    && entity.receipt.type != ReceiptType.SALE_RETURN
                    && entity.obvimexInfo == null
                ) {
                    entity.status = ReceiptStatus.REJECTED
                    entity.syncStatus = SyncStatus.READY
                    entity.changed = System.currentTimeMillis()
                    entity.receiptHistory = entity.receiptHistory +
                        ReceiptHistory(
                            actionTime = System.currentTimeMillis(),
                            deviceToken = userContext.deviceToken,
                            cashierFio = userContext.fio(),
                            actionType = ReceiptActionType.UPDATE,
                            actionDescription = "Чек не фискализирован"
                        )
                    receiptsRepository.saveReceipt(entity)
                }
            }
        } else {
            // Throws if no organization is set. A null or empty terminal list shows the
            // no-terminal error instead of navigating.
            val terminals = devicesRepository.getTerminals(userContext.currentOrganization!!)
            if (!terminals.isNullOrEmpty()) {
                navController.popBackStack(R.id.receiptsRetailFragment, false)
                // Here id is passed as a String, while the obvimex screen gets the raw value.
                navController.navigate(
                    R.id.action_global_to_cardPaymentFragment,
                    bundleOf(
                        "id" to entity.id.toString(),
                        "orderId" to orderId.toString(),
                        "revert" to revert,
                        "cancel" to !revert,
                        "receiptType" to entity.receipt.type,
                    )
                )
            } else {
                errorMessage.postValue(Event(context.getString(R.string.error_no_terminal)))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Falls back to the exception's text if it has no message.
        errorMessage.postValue(Event(e.message ?: e.toString()))
    }
}
