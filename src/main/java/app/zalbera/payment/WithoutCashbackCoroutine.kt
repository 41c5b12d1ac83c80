/*
 * Clears all payments and payment amount info from the loaded receipt and saves it, then zeroes
 * the shown amount and puts the formatted total into its error text.
 */
package app.zalbera.payment

import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class WithoutCashbackCoroutine(private val viewModel: ZalbeRaPaymentViewModel) {

  suspend operator fun invoke() {
    viewModel.loaded = true
    viewModel.receiptContainer.receipt.payments.clear()
    viewModel.receiptContainer.receipt.paymentAmountsInfo = null
    viewModel.receiptsRepository.saveReceipt(viewModel.receiptContainer)
    viewModel.apply {
      amountState.amount = BigDecimal.ZERO
      amountState.errorText = PriceFormat.formatPrice(viewModel.computeTotal())
    }
  }
}
