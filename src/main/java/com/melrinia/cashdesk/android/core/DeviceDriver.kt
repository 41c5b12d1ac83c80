/*
 * Contract for a device plugin: each driver reports vendor info and holds settings and a
 * requestContext. The defaults read its metadata and logo from resources beside the implementing
 * class, and they assume a connection is possible and needs no parameters. Drivers override the
 * defaults they need.
 */
package com.melrinia.cashdesk.android.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.melrinia.cashdesk.android.core.beans.DevicePluginInfo
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import java.io.Closeable
import java.io.InputStreamReader
import java.util.Properties

/**
 * Интерфейс для обеспечения взаимодействия с драйвером устройства.
 */
interface DeviceDriver : Closeable {

    fun collectInfo(): DeviceVendorInfo

    /**
     * The resource name resolves relative to the implementing class's package, and its content is
     * read as UTF-8.
     */
    fun driverInfo(): DevicePluginInfo =
        javaClass.getResourceAsStream("plugin.properties").use {
            val properties = Properties()
            properties.load(InputStreamReader(it, "UTF-8"))
            DevicePluginInfo.createFromProperties(properties)
        }

    fun connectionParameters(context: Context, params: Map<String, String>? = null): List<ParamInfo> = listOf()

    /**
     * Yields null when logo.png can't be decoded as an image.
     */
    fun logo(): Bitmap? = javaClass.getResourceAsStream("logo.png").use {
        BitmapFactory.decodeStream(it)
    }

    fun checkConnection(): Boolean = true

    fun canConnect(): Boolean = true

    fun splitScanResult(result: String): Map<String, String> = mapOf()

    fun getKktParameters(): KktParametersInfo? = null

    var settings: Map<String, String>?
    var requestContext: RequestContext?
}
