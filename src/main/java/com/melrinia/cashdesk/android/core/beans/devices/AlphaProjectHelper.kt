/*
 * Holds connection-type names mapped to codes and a USB vendor-to-product table, all filled once
 * in the object's init block. Name lookups use connectionTypes, while code lookups use the inverse
 * map built from it, so the two agree only for entries added before that inversion.
 */
package com.melrinia.cashdesk.android.core.beans.devices

import com.melrinia.cashdesk.android.core.utils.CommonUtils

object AlphaProjectHelper {
    private val connectionTypes: MutableMap<String, String> = LinkedHashMap()
    private var connectionTypesInverse: Map<String, String?>?
    private val usbDevices: MutableMap<Int, Int?> = HashMap()
    fun getConnectionTypeCode(connectionType: String): String? {
        return connectionTypes[connectionType]
    }

    fun getConnectionTypeName(code: String): String? {
        return connectionTypesInverse!![code]
    }

    fun getConnectionTypes(): List<String> {
        return ArrayList(connectionTypes.keys)
    }

    // A vendor without a product id accepts any product
    fun isValidUsbDeviceAddress(vendorId: Int, productId: Int): Boolean {
        val devProductId = usbDevices[vendorId]
        return usbDevices.containsKey(vendorId) && (devProductId == null || devProductId == productId)
    }

    const val USB = "COM"

    init {
        connectionTypes[USB] = "COM"
        connectionTypesInverse = CommonUtils.inverseMapKeyValue(connectionTypes)
        usbDevices[1659] = 8963
        usbDevices[257] = 10764
        // Ids 257 and 10764 appear both as vendor and as product, so this pair is accepted in
        // either order.
        usbDevices[10764] = 257
    }
}
