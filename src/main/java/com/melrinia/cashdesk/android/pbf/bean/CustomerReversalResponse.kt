/*
 * Holds a reversal reply as plain strings, with no parsing or checks of its own.
 */
package com.melrinia.cashdesk.android.pbf.bean

/**
 * The first four fields are required; the last four default to null.
 */
data class CustomerReversalResponse(
    val operation: String,
    val uid: String,
    val responseCode: String,
    val responseDescription: String,
    val cardAcceptorTerminal: String? = null,
    val referenceNumber: String? = null,
    val receiptData: String? = null,
    val transactionDateTime: String? = null
)
