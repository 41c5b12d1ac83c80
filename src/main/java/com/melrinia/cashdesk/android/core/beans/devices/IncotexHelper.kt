/*
 * Keeps display names of connection types mapped to codes, their inverse, and a USB
 * vendor-to-product table, all filled in the init block. getConnectionTypes returns names in
 * insertion order because the map is a LinkedHashMap, so Bluetooth comes before USB. Lookups
 * return null for unknown names or codes.
 */
package com.melrinia.cashdesk.android.core.beans.devices

import com.melrinia.cashdesk.android.core.utils.CommonUtils

object IncotexHelper {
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

    const val USB = "USB"
    const val BLUETOOTH = "BLUETOOTH"
    const val WIFI = "WiFi"
    const val VID = "Vid"
    const val PID = "Pid"
    const val DEVICE_NAME = "DeviceName"
    const val PORT = "Port"

    init {
        connectionTypes["Bluetooth"] = BLUETOOTH
        connectionTypes[USB] = USB
        // Inverted after both entries are put; any entry added later would be missing from
        // code-to-name lookups.
        connectionTypesInverse = CommonUtils.inverseMapKeyValue(connectionTypes)
        usbDevices[1659] = 8963
        usbDevices[65535] = 4369
    }
}
