/*
 * Describes a device plugin, filled from a Properties set by key.
 */
package com.melrinia.cashdesk.android.core.beans

import java.util.Properties

data class DevicePluginInfo(
    val name: String,
    val version: String,
    val copyright: String,
    val image: String?,
    val artifactId: String,
    val vendorVersion: String?
) {
    companion object {
        fun createFromProperties(prop: Properties): DevicePluginInfo =
            DevicePluginInfo(
                copyright = prop.getProperty("copyright"),
                artifactId = prop.getProperty("artifactId"),
                name = prop.getProperty("name"),
                vendorVersion = prop.getProperty("vendor_version"),
                version = prop.getProperty("version"),
                image = prop.getProperty("image")
            )
    }
}
