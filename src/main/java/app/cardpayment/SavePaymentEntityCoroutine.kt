package app.cardpayment

import app.repository.addOnlineTransactionServerId
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity

/**
 * Nothing is stored and the status is not updated when the payment was cancelled.
 */
suspend fun savePaymentEntityCoroutine(cancel:Boolean, containerId:Long?, viewModel: CardPaymentViewModel, cardPayment: CardPayment) {
        if (cancel) return
        // A report on a transaction already kept is a change of its status: UpdatePaymentStatus writes it here and on the backend.
        if (viewModel.onlineOrdersRepository.transactionDao.getByQrId(cardPayment.qrId) != null) return UpdatePaymentStatus(viewModel, cardPayment)()
        // Without a container id no transaction row is written, but the status is still updated
        // below.
        if(containerId != null) {
            // The id starts null and takes the backend's id below; the creation date doubles as the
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
            // The backend's id for the transaction is kept as its server id; it stays null when the call fails.
            onlineOrderPaymentTransactionEntity.id = ApiCallWrapper.safeApiCall {
                viewModel.onlineOrdersRepository.addOnlineTransactionServerId(onlineOrderPaymentTransactionEntity)
            }.value
            viewModel.onlineOrdersRepository.transactionDao.insert(onlineOrderPaymentTransactionEntity)
        }
        viewModel.onPaymentStatusChanged(cardPayment)
}
