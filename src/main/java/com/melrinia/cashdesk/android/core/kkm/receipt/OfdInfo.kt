/*
 * Immutable holder of string and integer settings: several addresses with their ports, timeouts,
 * an interval, names and a URL.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

data class OfdInfo(
    val addr: String,
    val inn: String,
    val interval: Int,
    val keysAddr: String,
    val keysPort: Int,
    val keysTout: Int,
    val labelsAddr: String,
    val labelsPort: Int,
    val name: String,
    val port: Int,
    val sname: String,
    val testTout: Int,
    val url: String
)
