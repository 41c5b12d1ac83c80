/*
 * Reply to a print operation, giving operation, uid, response code and description.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class PrintReceiptResponse(
    val operation: String,
    val uid: String,
    val responseCode: String,
    val responseDescription: String
)
