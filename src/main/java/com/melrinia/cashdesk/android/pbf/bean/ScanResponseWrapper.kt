/*
 * Wraps a ScanResponse in one field named response, mirroring RequestWrapper.
 */
package com.melrinia.cashdesk.android.pbf.bean

internal data class ScanResponseWrapper constructor(
    val response: ScanResponse
)
