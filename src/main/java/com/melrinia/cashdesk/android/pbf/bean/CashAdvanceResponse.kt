/*
 * Holds a cash-advance reply with a required operation, uid, code and description; the terminal,
 * reference, receipt and date-time fields may be null.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class CashAdvanceResponse(
    val operation: String,
    val uid: String,
    val responseCode: String,
    val responseDescription: String,
    val cardAcceptorTerminal: String? = null,
    val referenceNumber: String? = null,
    val receiptData: String? = null,
    val transactionDateTime: String? = null
)
