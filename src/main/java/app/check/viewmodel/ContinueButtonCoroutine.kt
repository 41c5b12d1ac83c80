/*
 * Copies the online order total into the receipt, flags it as processed and validated, runs
 * writeIndustryRequisites before saving, then posts a true save result.
 */
package app.check.viewmodel

import app.base.Event

suspend fun EvdaVikViewModel.continueButton() {
    this.receiptContainer.receipt.total = this.orderContainer.onlineOrder.totalAmount
    this.receiptContainer.receipt.markValidationProcessed = true
    this.receiptContainer.receipt.marksValidated = true
    this.writeIndustryRequisites()
    this.receiptsRepository.saveReceipt(this.receiptContainer)
    this.saveResult.postValue(Event(true))
}
