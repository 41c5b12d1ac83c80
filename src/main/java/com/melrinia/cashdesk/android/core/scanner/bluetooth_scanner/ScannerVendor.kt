/*
 * The fixed set of vendors a Scanner record can name.
 */
package com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner

enum class ScannerVendor {
	MERTECH, ATOL, MY_POS, POS_CENTER, DOBUS
}
