/*
 * Holds one PrintReceiptResponse under a single field named response.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class PrintReceiptResponseWrapper(
    val response: PrintReceiptResponse
)
