/*
 * Marks the payment's transaction as failed, then shows a deletion message and emits the finish
 * event. A null paymentId throws before anything is written.
 */
package app.cardpayment

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus

class DeletePaymentsAction(
	private val viewModel: CardPaymentViewModel,
	private val paymentId: Long?,
) {

	suspend operator fun invoke() {
		viewModel.onlineOrdersRepository.transactionDao.updateStatus(
			onlineOrderId = paymentId!!,
			status = OnlineOrderPaymentTransactionStatus.FAIL
		)
		viewModel.infoMessage.value =
			Event(viewModel.context.getString(R.string.payments_deleted))
		viewModel.finishLiveData.value = Event(Unit)
	}

}
