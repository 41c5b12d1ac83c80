/*
 * Groups constants for the older ATOL driver setup: report type numbers, setting key names and
 * port type tokens. As const vals in a companion object they are compile-time constants, inlined
 * into Kotlin callers and exposed to Java as static fields of AtolOldSettings.
 */
package com.melrinia.cashdesk.android.core.beans.atol

class AtolOldSettings {
    companion object {
        /**
         * Report numbers are sparse, so they cannot be looped over as a range.
         */
        const val REPORT_Z = 1
        const val REPORT_X = 2
        const val REPORT_DEPARTMENTS = 7
        const val REPORT_CASHIERS = 8
        const val REPORT_HOURS = 10
        const val REPORT_QUANTITY = 11
        const val REPORT_EKLZ_ACTIVATION_TOTAL = 22

        const val SETTING_PORT = "Port"
        const val SETTING_MODEL = "Model"
        const val SETTING_MACADDRESS = "MACAddress"
        const val SETTING_USERPASSWORD = "UserPassword"
        const val SETTING_ACCESSPASSWORD = "AccessPassword"
        const val SETTING_PARITY = "Parity"
        const val SETTING_STOPBITS = "StopBits"
        const val SETTING_BAUDRATE = "BaudRate"
        const val SETTING_BITS = "Bits"
        const val SETTING_FLOWCONTROL = "FlowControl"
        const val SETTING_IPADDRESS = "IPAddress"
        const val SETTING_IPPORT = "IPPort"
        const val SETTING_PID = "Pid"
        const val SETTING_VID = "Vid"
        const val SETTING_PROTOCOL = "Protocol"
        const val SETTING_USE_JOURNAL = "UseJournal"
        const val SETTING_DEVICENAME = "DeviceName"
        /**
         * Only SEARCHDIR and TTYSUFFIX declare the String type explicitly. The rest infer it, with
         * the same result.
         */
        const val SETTING_SEARCHDIR: String = "SearchDir"
        const val SETTING_TTYSUFFIX: String = "TTYSuffix"
        const val SETTING_BT_AUTOENABLE = "AutoEnableBluetooth"
        const val SETTING_BT_AUTODISABLE = "AutoDisableBluetooth"
        const val SETTING_OFD_PORT = "OfdPort"

        const val SETTING_BT_CONNECTION_TYPE = "ConnectionType"

        /**
         * Port tokens are all uppercase, unlike the mixed-case key names above.
         */
        const val SETTING_PORT_PROTO = "PROTO"
        const val SETTING_PORT_NONE = "NONE"
        const val SETTING_PORT_TTY = "TTY"
        const val SETTING_PORT_BLUETOOTH = "BLUETOOTH"
        const val SETTING_PORT_USB = "USB"
        const val SETTING_PORT_TCPIP = "TCPIP"
        const val SETTING_PORT_UDPIP = "UDPIP"
    }
}
