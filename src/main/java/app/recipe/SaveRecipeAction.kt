/*
 * Loads the receipt container by the view model's receiptId and swaps in the view model's
 * receiptItem wherever the uid matches, then saves. A null id or container skips saving.
 */
package app.recipe

class SaveRecipeAction(private val viewModel: RecipeEnterViewModel) {

    suspend operator fun invoke() {
        val receiptId = viewModel.receiptId ?: return
        val container = viewModel.receiptsRepository.getReceiptContainer(receiptId) ?: return
        val receiptItem = viewModel.receiptItem
        container.receipt.items = container.receipt.items.map {
            if (it.uid == receiptItem.uid) {
                receiptItem
            } else {
                it
            }
        }.toMutableList()
        viewModel.receiptsRepository.saveReceipt(container)
    }

}
