/*
 * Scanner record holding an id, a vendor, a connection type and a replaceValue string.
 */
package com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner

data class Scanner(
	val id: Long,

	val vendor: ScannerVendor,

	val connectionType: ScannerConnectionType,

	val replaceValue: String
)
