/*
 * For a sale or purchase receipt bound to the view model, creates a return receipt under the
 * current organization and trade object, then posts its type.
 */
package app.cardpayment

import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

class ReceiptReturnCheck(
	private val viewModel: CardPaymentViewModel,
) {

	/**
	 * Проверка привязанного к терминалу чека на предмет того, что по нему необходим возврат.
	 *
	 */
	suspend operator fun invoke() {
		val receipt = viewModel.receiptContainer?.receipt
		// A missing container or receipt also returns here, because its null type matches neither
		// type, so the `!!` below holds.
		if (receipt?.type != ReceiptType.SALE && receipt?.type != ReceiptType.PURCHASE) return
		val receiptContainer = viewModel.receiptContainer!!
		val organizationId = viewModel.userContext.requiredOrgId()
		val tradeObjectRef = viewModel.userContext.currentTradeOject!!
		val createdReturnReceipt = viewModel.receiptsRepository.createReturnReceipt(
			receiptContainer,
			organizationId,
			tradeObjectRef
		)
		viewModel.receiptTypeLiveData.postValue(Event(createdReturnReceipt.receipt.type))
	}

}
