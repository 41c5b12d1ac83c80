/*
 * Forwards the raw text of the first detected barcode to the fragment and stores the timestamp as
 * the fragment's last scan time.
 */
package app.scan

import com.google.mlkit.vision.barcode.common.Barcode

class BarcodeScanCallback(private val scanner: BarcodeScanFragment, private val timestamp: Long) : Function1<List<Barcode>, Unit> {
    override fun invoke(barcodes: List<Barcode>) {
        val barcode = barcodes.firstOrNull()
        if (barcode != null && barcode.rawValue != null) {
            if (scanner.isDuplicateFilterEnabled()) {
                // When filtering is on, text identical to the previous scan is ignored and the
                // scan time stays unchanged.
                if ((barcode.rawValue == scanner.lastBarcodeText)) return
                scanner.lastBarcodeText = barcode.rawValue
            }
            scanner.onBarcodeScanned(barcode.rawValue!!)
            scanner.lastScanTime = timestamp
        }
    }
}
