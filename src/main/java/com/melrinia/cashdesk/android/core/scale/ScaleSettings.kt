/*
 * Holds a scale's connection settings and derives USB vendor and product ids from device strings
 * of the form "digits:digits", giving zero for any other form.
 */
package com.melrinia.cashdesk.android.core.scale

import android.text.TextUtils

data class ScaleSettings (
    val artifactId: String,

    val device: String,

    val scaleType: ScaleType? = null,
) {
    val vendorId: Int
        get() {
            return if (isUsb()) device
                .split(":")
                .dropLastWhile { it.isEmpty() }
                .let {
                   Integer.parseInt(it[0])
                }
            else 0
        }

    val productId: Int
        get() {
            return if (isUsb()) device
                .split(":")
                .dropLastWhile { it.isEmpty() }
                .let {
                    Integer.parseInt(it[1])
                }
            else 0
        }


    private fun isUsb(): Boolean {
        val split = device.split(":").dropLastWhile { it.isEmpty() }
        // Needs at least two parts, with the first two digits-only, so "1234:5678" gives vendorId
        // 1234 and productId 5678.
        return if (split.size < 2) false else TextUtils.isDigitsOnly(split[0]) && TextUtils.isDigitsOnly(split[1])
    }
}
