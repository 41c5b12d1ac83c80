package app.cardpayment

import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity

/**
 * Nothing is stored and the status is not updated when the payment was cancelled.
 */
suspend fun savePaymentEntityCoroutine(cancel:Boolean, containerId:Long?, viewModel: CardPaymentViewModel, cardPayment: CardPayment) {
        if (cancel) return
        // Without a container id no transaction row is written, but the status is still updated
        // below.
        if(containerId != null) {
            // The id is null so the repository assigns one; the creation date doubles as the
            // change time.
            val onlineOrderPaymentTransactionEntity = OnlineOrderPaymentTransactionEntity(
                qrId = cardPayment.qrId,
                id = null,
                containerId = containerId,
                transactionId = cardPayment.transactionId,
                vendor = cardPayment.vendor,
                amount = cardPayment.amount,
                createTimestamp = cardPayment.createDate,
                changed = cardPayment.createDate,
                status = cardPayment.status.toEntity(cardPayment.qrExpired),
                payload = cardPayment.payload
            )
            viewModel.onlineOrdersRepository.transactionDao.insert(onlineOrderPaymentTransactionEntity)
        }
        viewModel.onPaymentStatusChanged(cardPayment)
}
