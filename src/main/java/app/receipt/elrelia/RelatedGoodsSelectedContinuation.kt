/*
 * Adds a chosen related good to the view model's current receipt, using that receipt's type and
 * reporting failures to its error message, then clears the processing flag.
 */
package app.receipt.elrelia

import app.repository.NomenclatureRepository.ReceiptRequest

class RelatedGoodsSelectedContinuation(
    private val viewModel: ReceiptElreLiaBarcodeViewModel,
    private val relatedGood: ReceiptRequest
) {

    suspend fun execute() {
        val relGood = relatedGood
        val rc = viewModel.receipt!!
        viewModel.nomenclatureRepository.addRelatedGoodToReceipt(
            relGood,
            rc,
            rc.receipt.type,
            errorMsg = viewModel.errorMessage
        )
        viewModel.isProcessing = false
    }

}
