/*
 * Sends the status for the transaction id through updateOnlineTransactionStatuses and suspends
 * until the awaited result returns.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus

suspend fun OnlineOrdersRepository.updatePaymentTransactionStatuses(id: Long, s: OnlineOrderPaymentTransactionStatus) = api.updateOnlineTransactionStatuses(id, s).await()
