/*
 * Groups four required string fields; none has a default or allows null.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class EcrInfo(
    val name: String,
    val version: String,
    val OS: String,
    val protocolVersion: String
)
