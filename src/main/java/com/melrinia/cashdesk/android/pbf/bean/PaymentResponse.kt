/*
 * Holds a payment reply shaped like CustomerReversalResponse, plus an optional paymentMethod.
 */
package com.melrinia.cashdesk.android.pbf.bean

/**
 * Only the first four fields are required; the other five default to null.
 */
data class PaymentResponse(
        val operation: String,
        val uid: String,
        val responseCode: String,
        val responseDescription: String,
        val cardAcceptorTerminal: String? = null,
        val referenceNumber: String? = null,
        val receiptData: String? = null,
        val transactionDateTime: String? = null,
        val paymentMethod: String? = null
)
