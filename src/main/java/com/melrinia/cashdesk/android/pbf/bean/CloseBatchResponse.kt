/*
 * Holds the reply to a close-batch request: operation, uid, response code and description as
 * strings, plus receipt data and transaction time, which are nullable and default to null.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class CloseBatchResponse(val operation: String,
                              val uid: String,
                              val responseCode: String,
                              val responseDescription: String,
                              val receiptData: String? = null,
                              val transactionDateTime: String? = null)
