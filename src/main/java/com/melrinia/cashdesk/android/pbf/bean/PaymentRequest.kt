/*
 * Describes a Request whose operation defaults to "sale" and whose amount is text.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class PaymentRequest(
    val operation: String = "sale",
    val uid: String,
    val currency: String,
    val amount: String,
    val cardAcceptorTerminal: String? = null
) : Request
