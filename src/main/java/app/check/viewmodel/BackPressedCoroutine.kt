/*
 * Unless the receipt's marks are already validated, clears every item's mark result and saves the
 * receipt.
 */
package app.check.viewmodel

suspend fun EvdaVikViewModel.backPressed() {
    if (!this.receiptContainer.receipt.marksValidated) {
        this.receiptContainer.receipt.items.map { it.markResult = null }
        this.receiptsRepository.saveReceipt(this.receiptContainer)
    }
}
