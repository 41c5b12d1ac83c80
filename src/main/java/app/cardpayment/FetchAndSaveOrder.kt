/*
 * After a successful transaction, loads the order for the payment id and passes it to payment()
 * with the transaction info and dump, with no log response. A null id throws.
 */
package app.cardpayment

import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo

class FetchAndSaveOrder(
	private val viewModel: CardPaymentViewModel,
	private val paymentId: Long?,
	private val transactionInfo: TransactionInfo,
	private val dump: String?,
) {

	suspend operator fun invoke() {
		val onlineOrderContainer = viewModel.onlineOrdersRepository.loadOrderById(paymentId!!)
		payment(
			viewModel = viewModel,
			terminalSetting = viewModel.terminalSetting,
			transactionInfo = transactionInfo,
			logs = dump,
			onlineOrderContainer = onlineOrderContainer,
			logResponse = null,
		)
	}

}
