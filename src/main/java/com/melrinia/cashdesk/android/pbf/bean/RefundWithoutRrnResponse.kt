/*
 * Holds the reply to a refund without RRN as four required strings plus six optional ones.
 */
package com.melrinia.cashdesk.android.pbf.bean

/**
 * The six optional fields default to null, so callers must null-check them before use.
 */
internal data class RefundWithoutRrnResponse constructor(
    val operation: String,
    val uid: String,
    val responseCode: String,
    val responseDescription: String,
    val cardAcceptorTerminal: String? = null,
    val referenceNumber: String? = null,
    val receiptData: String? = null,
    val receiptFormat: String? = null,
    val transactionDateTime: String? = null,
    val authorizationCode: String? = null,
)
