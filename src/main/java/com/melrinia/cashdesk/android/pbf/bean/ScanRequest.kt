/*
 * A scan request whose operation defaults to scan, needing only a uid.
 */
package com.melrinia.cashdesk.android.pbf.bean

internal data class ScanRequest constructor(
    val operation: String = "scan",
    val uid: String,
) : Request
