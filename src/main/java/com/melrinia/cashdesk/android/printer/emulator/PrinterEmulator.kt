/*
 * Stands in for a receipt printer. It offers the same connection settings form as the Bluetooth
 * printer but opens no connection and writes nothing. connect only stores the settings map, both
 * print paths report success, and close does nothing, so callers can run a full print flow without
 * hardware.
 */
package com.melrinia.cashdesk.android.printer.emulator

import android.content.Context
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import java.util.ArrayList
import java.util.HashMap

class PrinterEmulator: PrinterInterface {
    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
            vendor = "",
            model = "Эмулятор принтера",
            sn = "-"
        )
    }

    private fun btParams(
    ): List<ParamInfo> {
        return listOf(
            ParamInfo(
                name = "MAC-адрес устройства",
                key = "MAC_ADDRESS",
                type = ParamType.LIST,
                defaultValue = "",
                entries = listOf("", "")
            )
        )
    }


    /**
     * Builds a two-field form. The CONNECTION_TYPE list has BLUETOOTH as its only choice, and the
     * subParams map attaches btParams to that choice so the MAC field belongs to it.
     * SEND_CODE_PAGE is a boolean flag. Neither context nor params is read.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        val result = ArrayList<ParamInfo>()
        val types = ArrayList<String>()
        types.add("BLUETOOTH")
        val dependencies = HashMap<String, List<ParamInfo>>()
        dependencies["BLUETOOTH"] = btParams()
        result.add(
            ParamInfo(
                name = "Тип подключения",
                key = "CONNECTION_TYPE",
                type = ParamType.LIST,
                entries = types,
                subParams = dependencies
            )
        )
        result.add(
            ParamInfo(
                name = "Посылать кодировку",
                key = "SEND_CODE_PAGE",
                type = ParamType.BOOLEAN,
            )
        )
        return result
    }

    /**
     * Only keeps the settings; no device is contacted, and checkConnection returns true
     * regardless.
     */
    override fun connect(context: Context, settings: Map<String, String>) {
        this.settings = settings
    }

    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * Returns true without looking at the document, so callers always see a successful print.
     */
    override fun print(document: PrintDocument): Boolean {
        return true
    }

    override fun printWithTemplate(document: PrintDocument): Boolean {
        return true
    }

    /**
     * Fixed 32-column width, the same value the Bluetooth printer reports.
     */
    override val width: Int
        get() = 32

    override fun close() {
    }
}
