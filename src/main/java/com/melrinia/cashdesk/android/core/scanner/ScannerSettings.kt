/*
 * Turns a "vendorId:productId" device string into two ints, and gives 0 for both when the string
 * is not two digit fields.
 */
package com.melrinia.cashdesk.android.core.scanner

import android.text.TextUtils

data class ScannerSettings(val device: String, val artifactId: String) {

	// A USB device is given as "vendorId:productId"
	private val isUsb: Boolean get() {
		// Trailing empty pieces are dropped first, so "12:" leaves one piece and is not treated as
		// USB.
		val values: Array<String> = device.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
		if (values.size < 2)
			return false
		return TextUtils.isDigitsOnly(values[0]) && TextUtils.isDigitsOnly(values[1])
	}

	/**
	 * For example, "1234:5678" gives productId 5678 and vendorId 1234, while "COM3" gives 0 for
	 * both.
	 */
	val productId: Int get() {
		if (isUsb) {
			val values: Array<String> = device.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
			return values[1].toInt()
		}
		return 0
	}

	val vendorId: Int get() {
		if (isUsb) {
			val values: Array<String> = device.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
			return values[0].toInt()
		}
		return 0
	}
}
