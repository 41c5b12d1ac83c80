/*
 * Asks the terminal to re-check the payment status of each transaction of one online order that is
 * still NEW.
 */
package app.cardpayment

import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface

suspend fun CardPaymentViewModel.checkPaymentStatusContinuation(
    qrOnlineOrderId: Long,
    terminal: TerminalInterface
) {
    val spbTransactions = onlineOrdersRepository.transactionDao
        .getByOnlineOrderIdAndStatuses(
            qrOnlineOrderId,
            arrayOf(OnlineOrderPaymentTransactionStatus.NEW)
        )

    // An empty query result makes no terminal call at all.
    for (tran in spbTransactions) {
        val qrId = tran.qrId

        terminal.checkPaymentStatus(qrId)
    }
}
