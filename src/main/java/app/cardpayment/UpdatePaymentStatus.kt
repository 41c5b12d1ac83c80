package app.cardpayment

import app.repository.updateOnlineTransaction
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.beans.CardPayment

class UpdatePaymentStatus(
	private val viewModel: CardPaymentViewModel,
	private val payment: CardPayment,
) {

	suspend operator fun invoke() {
		// Status reports are ignored while a revert is in progress.
		if (viewModel.revert) return
		val onlineOrdersRepository = viewModel.onlineOrdersRepository
		val onlineTransaction =
			onlineOrdersRepository.transactionDao.getByQrId(payment.qrId) ?: return
		val currentStatus = onlineTransaction.status
		val newStatus = payment.status.toEntity(payment.qrExpired)
		// The row is written only when the status changes, so changed holds the time of the last
		// change.
		if (currentStatus != newStatus) {
			val updatedTransaction = onlineTransaction.apply {
				status = payment.status.toEntity(payment.qrExpired)
				changed = System.currentTimeMillis()
			}
			// The backend's transaction (its id kept as the server id) takes the new status; the row is kept locally.
			ApiCallWrapper.safeApiCall { onlineOrdersRepository.updateOnlineTransaction(updatedTransaction.id, updatedTransaction) }
			onlineOrdersRepository.transactionDao.insert(updatedTransaction)
		}
		viewModel.onPaymentStatusChanged(payment)
	}

}
