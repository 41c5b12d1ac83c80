/*
 * Holds a technical reversal reply; receiptData and transactionDateTime default to null when they
 * are absent.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class TechReversalResponse(
    val operation: String,
    val uid: String,
    val responseCode: String,
    val responseDescription: String,
    val receiptData: String? = null,
    val transactionDateTime: String? = null
)
