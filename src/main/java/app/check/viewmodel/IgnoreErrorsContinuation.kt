/*
 * Flags the receipt as validated and processed despite errors, writes industry requisites, saves
 * it, and posts false to saveResult.
 */
package app.check.viewmodel

import app.base.Event

/**
 * Ignore errors
 */
suspend fun EvdaVikViewModel.ignoreErrors() {
    receiptContainer.receipt.marksValidated = true
    receiptContainer.receipt.markValidationProcessed = true
    writeIndustryRequisites()
    receiptsRepository.saveReceipt(receiptContainer)
    saveResult.postValue(Event(false))
}
