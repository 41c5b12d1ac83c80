/*
 * Passes the chosen modifier to the repository for the current receipt and its type, then clears
 * the processing flag.
 */
package app.receipt.elrelia

import app.repository.NomenclatureRepository.ModifierResponseData

suspend fun ReceiptElreLiaBarcodeViewModel.onModifiersSelectedContinuation(modifier: ModifierResponseData) {
    nomenclatureRepository.selectModifiers(modifier, receipt!!, receipt!!.receipt.type, errorMessage)
    isProcessing = false
}
