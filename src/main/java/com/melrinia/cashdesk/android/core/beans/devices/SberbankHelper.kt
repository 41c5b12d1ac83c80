/*
 * Checks only the USB vendor id, formatting it as four upper-case hex digits and comparing it with
 * a list of strings.
 */
package com.melrinia.cashdesk.android.core.beans.devices

object SberbankHelper {
    // Vendor ids as four-digit upper-case hex
    private val usbDevices: MutableList<String> = ArrayList()
    fun isValidUsbDeviceAddress(vendorId: Int): Boolean {
        for (uid in usbDevices) {
            // For example, vendorId 1947 formats to 079B and matches; ids above 0xFFFF give five
            // or more digits and never match.
            if (uid == String.format("%04X", vendorId)) {
                return true
            }
        }
        return false
    }

    fun getUsbDevices(): List<String> {
        return usbDevices
    }

    init {
        usbDevices.add("11CA")
        usbDevices.add("193A")
        usbDevices.add("1234")
        usbDevices.add("2FB8")
        usbDevices.add("9908")
        usbDevices.add("0B00")
        usbDevices.add("079B")
        usbDevices.add("0CA6")
    }
}
