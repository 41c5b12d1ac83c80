/*
 * Holds an activation reply: operation and responseCode are required, while the description and
 * receipt fields may be null.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class ActivateResponse(
    val operation: String,
    val responseCode: String,
    val responseDescription: String? = null,
    val receiptData: String? = null,
    val receiptFormat: String? = null
)
