/*
 * Posts the discounted total of the receipt stored under the record id, and does nothing when that
 * id is null.
 */
package app.cardpayment

import app.base.Event

class ValvotraTotalLoader(
	private val viewModel: CardPaymentViewModel,
) {

	suspend operator fun invoke() {
		val recordId = viewModel.recordId?.toLong() ?: return
		viewModel.amountLiveData.postValue(
			Event(
				viewModel.receiptsRepository.getReceiptContainer(recordId)!!
					.receipt.totalWithDiscount()
			)
		)
	}

}
