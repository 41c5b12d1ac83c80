/*
 * Reverts or cancels the payment of an online order. It builds a receipt from the order and routes
 * on its transaction and type, without changing the receipt here. A return being reverted opens
 * the obvimex screen. Other receipts with no transaction or a refund return to the orders list and
 * post an ordersNavigation event. Card receipts open card payment when terminals exist. Failures
 * are posted to errorMessage.
 */
package app.main

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

suspend fun MainViewModel.revertOrCancelPaymentProcess(orderId: Long, navController: NavController, revert: Boolean) {
    try {
        val entity = receiptsRepository.createReceiptFromOrder(orderId, userContext, null, prefs)
        val transactionInfo = entity.transactionInfo
        if (transactionInfo == null || transactionInfo.refund || entity.receipt.type == ReceiptType.SALE_RETURN) {
            // Unlike the retail flow, no isRetailProcess flag is passed.
            if (entity.receipt.type == ReceiptType.SALE_RETURN && revert) {
                navController.popBackStack(R.id.onlineOrderFragment, false)
                navController.navigate(
                    R.id.action_global_to_obvimexFragment,
                    bundleOf(
                        "id" to entity.id,
                        "orderId" to orderId.toString(),
                        "receiptType" to entity.receipt.type,
                    )
                )
            } else {
                // The event carries no data; it only signals observers to go to the orders list.
                navController.popBackStack(R.id.onlineOrdersFragment, false)
                ordersNavigation.postValue(Event(Any()))
            }
        } else {
            // Throws if no organization is set. No terminals means the no-terminal error is shown.
            val terminals = devicesRepository.getTerminals(userContext.currentOrganization!!)
            if (!terminals.isNullOrEmpty()) {
                navController.popBackStack(R.id.onlineOrderFragment, false)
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
        // Falls back to the exception's string form if it has no message.
        errorMessage.postValue(Event(e.message ?: e.toString()))
    }
}
