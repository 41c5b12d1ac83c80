/*
 * Connection kinds, each pairing a display description with a prefix string.
 */
package com.melrinia.cashdesk.android.srra.beans

enum class SRRAConnectionType(val description: String, val prefix: String) {
    USB("USB", "cdcacm"),
    BLUETOOTH("BLUETOOTH", "btserial"),
    SOCKET("TCP/IP", "tcp")
}
