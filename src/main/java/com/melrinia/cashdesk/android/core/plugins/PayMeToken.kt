/*
 * Immutable value holding a message number, a token string and its integer timeout.
 */
package com.melrinia.cashdesk.android.core.plugins

data class PayMeToken(
    val msgNum: String,
    val token:String,
    val tokenTimeout: Int
)
