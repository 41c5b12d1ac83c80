/*
 * Card-read reply; operation, uid, code and description must always be given.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class ReadCardResponse(
    val operation: String,
    val uid: String,
    val responseCode: String,
    val responseDescription: String,
    val cardType: String? = null,
    val readCardStatus: String? = null,
    val emvTags: String? = null
)
