/*
 * Decides whether a USB vendor and product id pair is supported, using a vendor-to-products table
 * filled in init.
 */
package com.melrinia.cashdesk.android.core.beans.devices

import collections.ListUtils
import java.util.Arrays

object MultisoftHelper {
    // A vendor mapped to null accepts any product
    private val SUPPORTED_VENDORS: MutableMap<Int, List<Int?>?> = HashMap()
    fun isValidUsbDeviceAddress(vendorId: Int, productId: Int): Boolean {
        // containsKey is checked first because get returns null both for an absent vendor and for
        // one mapped to null.
        if (SUPPORTED_VENDORS.containsKey(vendorId)) {
            val vendorProducts = SUPPORTED_VENDORS[vendorId]
            if (vendorProducts != null) {
                return vendorProducts.contains(productId)
            }
            return true
        }
        return false
    }

    const val USB = "USB"

    init {
        SUPPORTED_VENDORS[0x403] = Arrays.asList(0x6001, 0x6015)
        // Mapped to null, so every product of this vendor passes.
        SUPPORTED_VENDORS[0x2341] = null
        SUPPORTED_VENDORS[0x16C0] = ListUtils.listOf(0x483)
        SUPPORTED_VENDORS[0x10C4] = ListUtils.listOf(0xEA60)
        SUPPORTED_VENDORS[0x67B] = ListUtils.listOf(0x2303)
        SUPPORTED_VENDORS[0x1A86] = ListUtils.listOf(0x7523)
        SUPPORTED_VENDORS[0x1FC9] = ListUtils.listOf(0x83)
    }
}
