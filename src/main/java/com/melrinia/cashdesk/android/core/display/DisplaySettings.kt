/*
 * Reads a display device string as vendor and product ids when it has two colon-separated digit
 * parts, such as "1234:5678"; otherwise both ids are 0.
 */
package com.melrinia.cashdesk.android.core.display

import android.text.TextUtils

data class DisplaySettings(val device: String) {

    private fun isUsb(): Boolean {
        val regexTemplate = "[:]"

        // Trailing empty parts are dropped, so "12:" leaves one part and fails the size check.
        val textParts = device.split(regexTemplate.toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        if (textParts.size < 2) {
            return false
        }

        // Parts after the second are not checked, so "1:2:3" still passes.
        return (TextUtils.isDigitsOnly(textParts[0]) && TextUtils.isDigitsOnly(textParts[1]))
    }

    fun getProductId(): Int {
        return if (isUsb()) {
            val regexTemplate = "[:]"
            val textParts =
                device.split(regexTemplate.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The second part is the product id: 5678 for "1234:5678".
            textParts[1].toInt()
        } else {
            0
        }
    }

    fun getVendorId(): Int {
        return if (isUsb()) {
            val regexTemplate = "[:]"
            val textParts =
                device.split(regexTemplate.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The first part is the vendor id: 1234 for "1234:5678".
            textParts[0].toInt()
        } else {
            0
        }
    }
}
