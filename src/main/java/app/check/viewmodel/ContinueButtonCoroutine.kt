package app.check.viewmodel

import app.base.Event

suspend fun EvdaVikViewModel.continueButton() {
    // The total and validation flags are set before saving so the persisted receipt contains them.
    // The event is posted only after the save returns.
    this.receiptContainer.receipt.total = this.orderContainer.onlineOrder.totalAmount
    this.receiptContainer.receipt.setMarkValidationProcessed(true)
    this.receiptContainer.receipt.setMarksValidated(true)
    this.writeIndustryRequisites()
    this.receiptsRepository.saveReceipt(this.receiptContainer)
    this.continueEvent.postValue(Event(true))
}
