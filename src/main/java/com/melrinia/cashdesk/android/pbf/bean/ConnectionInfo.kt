/*
 * Holds connection settings (interface, ip, port, SSL flag, TMS protocol), all as strings.
 */
package com.melrinia.cashdesk.android.pbf.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson maps connectionInterface to the JSON key "interface", a Kotlin keyword; sslEnable defaults
 * to the string "0".
 */
data class ConnectionInfo(@SerializedName("interface")
                          val connectionInterface: String,
                          val ip: String,
                          val port: String,
                          val sslEnable: String = "0",
                          val tmsProtocol: String
)
