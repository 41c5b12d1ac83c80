/*
 * Turns a USB permission broadcast into one Boolean callback; intents with any other action are
 * ignored, and a missing granted flag counts as false.
 */
package com.melrinia.cashdesk.android.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

class PermissionResultReceiver(
    private val onResult: (Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        if (ACTION_USB_PERMISSION != intent.action) return
        val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
        val permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
        // With no device extra, a granted result is dropped and onResult is not called at all.
        if (device != null) {
            onResult(permission)
        } else if (!permission) {
            // a result without extras is treated as denied
            onResult(false)
        }
    }

    private companion object {
        const val ACTION_USB_PERMISSION = "com.android.USB_PERMISSION"
    }
}
