/*
 * Clears the status text and records the scanned barcode as selectedCode. It then either shows
 * receipts_alcomark_error or passes the barcode to setBarcodeToReceiptItem.
 */
package norlevio

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio.NorleVioViewModel

suspend fun NorleVioViewModel.processBarcodeEvent(barcode: String) {
    barcodeState.statusText = ""
    barcodeState.notifyPropertyChanged(42)
    barcodeState.selectedCode = barcode
    barcodeState.notifyPropertyChanged(41)
    // A 13-character barcode shows the error, while a 14-character one goes on to
    // setBarcodeToReceiptItem.
    if (barcode.length <= 13) {
        barcodeState.statusText = context.getString(R.string.receipts_alcomark_error)
        barcodeState.notifyPropertyChanged(42)
    } else
        setBarcodeToReceiptItem(barcode)
}
