/*
 * Holds a scan reply; scanData defaults to null and may be absent.
 */
package com.melrinia.cashdesk.android.pbf.bean

internal data class ScanResponse constructor(
    val operation: String,
    val uid: String,
    val responseCode: String,
    val responseDescription: String,
    val scanData: String? = null,
)
