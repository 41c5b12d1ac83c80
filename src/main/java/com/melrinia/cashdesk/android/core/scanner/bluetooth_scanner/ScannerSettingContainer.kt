/*
 * Groups one scanner with the list of its setting steps.
 */
package com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner

data class ScannerSettingContainer(
	val scanner: Scanner,

	val steps: List<ScannerSettingStep>
)
