/*
 * Forwards USB attach and detach broadcasts to the matching callback, passing the device carried
 * in the intent's extra.
 */
package com.melrinia.cashdesk.android.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

class UsbConnectionReceiver(
    private val onAttached: (UsbDevice) -> Unit,
    private val onDetached: (UsbDevice) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        // Only the two actions that UsbUtils.registerUsbConnectionReceiver puts in its filter are
        // handled; any other action, or an intent missing the device extra, produces no callback.
        when (intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                if (device != null) {
                    onAttached(device)
                }
            }

            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                if (device != null) {
                    onDetached(device)
                }
            }
        }
    }

}
