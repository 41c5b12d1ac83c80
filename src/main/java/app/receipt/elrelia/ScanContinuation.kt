/*
 * Accepts a scanned barcode only when it is non-empty and no scan is processing, strips its line
 * breaks, stores it and signals the view model.
 */
package app.receipt.elrelia

import app.base.Event
import java.util.regex.Pattern

class ScanContinuation(
    private val barcode: String,
    private val viewModel: ReceiptElreLiaBarcodeViewModel
) {

    fun execute() {
        if (barcode.length > 0) {
            if (!viewModel.isProcessing) {
                viewModel.pendingBarcode = Pattern.compile("[\\n\\r]").matcher(barcode).replaceAll("")
                viewModel.resultLiveData.postValue(Event(Any()))
                viewModel.isProcessing = true
            }
        }
    }

}
