/*
 * Enumerates USB vendor and product id pairs; isExist scans them in declaration order and returns
 * true on the first vendor match whose pid is null or equal.
 */
package com.melrinia.cashdesk.android.core.beans.devices

enum class AtolUsbDevice(val vid: Int, val pid: Int?) {
    USB_0(0x2912
            , null),
    USB_1(0x403
            , 0x6001),
    USB_2(0x5, 0xFFFF),
    USB_3(0x79B, 0x28),
    USB_4(0x1234, 0x1234);

    companion object {
        // A device without a pid matches any product of its vendor
        fun isExist(vendorId: Int, productId: Int): Boolean {
            for (device in values()) {
                if (device.vid == vendorId) {
                    // The scan continues rather than returning false, so a later entry for the
                    // same vendor can still match.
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
