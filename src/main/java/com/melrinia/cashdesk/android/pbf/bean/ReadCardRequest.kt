/*
 * Card-read request with uid, amount and currency; operation defaults to "readCard".
 */
package com.melrinia.cashdesk.android.pbf.bean

data class ReadCardRequest(
    val operation: String = "readCard",
    val uid: String,
    val amount: String,
    val currency: String
) : Request
