/*
 * Answers whether a vendor/product id pair appears in a fixed, sorted table holding one device
 * key.
 */
package com.melrinia.cashdesk.android.core.pl2303g_usb_driver

object PL2303GIds {
    private val pl2303GDevices: LongArray = Helpers.createTable(
            Helpers.createDevice(1659, 9123))

    fun isDeviceSupported(vendorId: Int, productId: Int): Boolean {
        return Helpers.exists(pl2303GDevices, vendorId, productId)
    }
}
