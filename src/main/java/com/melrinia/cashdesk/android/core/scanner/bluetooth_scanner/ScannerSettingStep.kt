/*
 * One setting step of a scanner, linked by scannerId; imageList may be null.
 */
package com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner

data class ScannerSettingStep(
	val id: Long,

	val order: Int,

	val scannerId: Long,

	val title: String,

	val description: String,

	val imageList: List<ScannerSettingImage>?
)
