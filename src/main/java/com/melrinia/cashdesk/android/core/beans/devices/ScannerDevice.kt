/*
 * Lists USB scanner id pairs; isExist returns true for the first entry whose vid matches and whose
 * pid is null or equals productId, otherwise false.
 */
package com.melrinia.cashdesk.android.core.beans.devices

enum class ScannerDevice(val vid: Int, val pid: Int?) {
    USB_0(0x26F1, 0x5650);

    companion object {
        // A device without a pid matches any product of its vendor
        fun isExist(vendorId: Int, productId: Int): Boolean {
            for (device in values()) {
                if (device.vid == vendorId) {
                    if (device.pid != null && device.pid != productId) {
                        continue
                    }
                    return true
                }
            }
            return false
        }
    }

}
