/*
 * Driver contract for scanners, built on DeviceDriver; barcodes come back as strings through
 * callbacks.
 */
package com.melrinia.cashdesk.android.core.scanner

import android.content.Context
import com.melrinia.cashdesk.android.core.DeviceDriver

interface ScannerInterface : DeviceDriver {
	fun connectScanner(context: Context?, settings: ScannerSettings, callback: ((String) -> Unit)?)
    /**
     * The default body does nothing and never calls the callback.
     */
    fun requestBarcode(barcode: (String) -> Unit) {}
}
