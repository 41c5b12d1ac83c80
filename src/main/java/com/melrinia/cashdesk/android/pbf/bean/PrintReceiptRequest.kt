/*
 * Print request for a uid and its receiptData; operation defaults to "print".
 */
package com.melrinia.cashdesk.android.pbf.bean

data class PrintReceiptRequest(
    val operation: String = "print",
    val uid: String,
    val receiptData: String
) : Request
