/*
 * Sets the receipt's marksValidated flag and saves the receipt.
 */
package app.check.viewmodel

/**
 * Marks are validated
 */
suspend fun EvdaVikViewModel.marksValidated() {
    receiptContainer.receipt.marksValidated = true
    receiptsRepository.saveReceipt(receiptContainer)
}
