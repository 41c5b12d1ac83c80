package app.cardpayment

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
			onlineOrdersRepository.getTransactionDao().findByQrId(payment.qrId) ?: return
		val currentStatus = onlineTransaction.status
		val newStatus = payment.status.toEntity(payment.qrExpired)
		// The row is written only when the status changes, so updated holds the time of the last
		// change.
		if (currentStatus != newStatus) {
			val updatedTransaction = onlineTransaction.copy(
				status = payment.status.toEntity(payment.qrExpired),
				updated = System.currentTimeMillis()
			)
			onlineOrdersRepository.updateOnlineTransaction(updatedTransaction)
		}
		viewModel.updateStatus(payment)
	}

}
