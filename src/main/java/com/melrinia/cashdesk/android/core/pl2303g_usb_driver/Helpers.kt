/*
 * Packs USB vendor and product ids into single Long keys and keeps them in sorted tables, so
 * membership can be checked by binary search.
 */
package com.melrinia.cashdesk.android.core.pl2303g_usb_driver

import java.util.Arrays

object Helpers {
    /**
     * The copy is sorted because exists relies on Arrays.binarySearch, which needs sorted input.
     */
    fun createTable(vararg entries: Long): LongArray {
        val ids = entries.clone()
        Arrays.sort(ids)
        return ids
    }

    /**
     * @return true если device входит в таблицу id'шек
     */
    fun exists(devices: LongArray, vendorId: Int, productId: Int): Boolean {
        val id = createDevice(vendorId, productId)
        return Arrays.binarySearch(devices, id) >= 0
    }

    /**
     * The vendor id fills the high 32 bits and the product id the low 32; the mask keeps a
     * negative product id from filling the high half, so (1, 2) gives 0x0000000100000002.
     */
    fun createDevice(vendorId: Int, productId: Int): Long = vendorId.toLong() shl 32 or (productId.toLong() and 0xFFFFFFFFL)
}
