/*
 * Declares the operations of a display driver: connecting with given settings, showing success,
 * failure or a QR code, and clearing.
 */
package com.melrinia.cashdesk.android.core.display

import android.content.Context
import com.melrinia.cashdesk.android.core.DeviceDriver

interface DisplayInterface: DeviceDriver {
    fun connectDisplay(context: Context?, settings: DisplaySettings)
    fun success()
    fun fail()
    fun showQr(code: String)
    fun clear()
}
