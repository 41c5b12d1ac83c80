/*
 * Marks the loaded receipt as fiscalized without change and for printing, saves it, then posts one
 * result event; receiptContainer must already be loaded.
 */
package app.zalbera.payment

import app.base.Event

class PayCoroutine(private val viewModel: CashWithoutChangeEvriTorViewModel) {

  suspend operator fun invoke(){
    viewModel.apply {
      receiptContainer.isFiscalizedWithoutChangeForHoreca = true
      receiptContainer.receipt.printFlag = true
      receiptsRepository.saveReceipt(receiptContainer)
      mutableResults.postValue(Event(Any()))
    }

  }

}
