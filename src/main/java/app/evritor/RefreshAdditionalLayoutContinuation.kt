/*
 * Reloads the receipt container, throwing if none exists for receiptId, then updates payment
 * visibility.
 */
package app.evritor

internal suspend fun EvriTorViewModel.refreshAdditionalLayout() {
    receiptContainer = receiptsRepository.getReceiptContainer(receiptId)!!
    updatePaymentVisibility()
}
