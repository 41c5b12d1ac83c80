/*
 * Holds a cash-advance request; operation defaults to "cashadvance", the amount is kept as a
 * String, and the terminal is optional.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class CashAdvanceRequest(
    val operation: String = "cashadvance",
    val uid: String,
    val currency: String,
    val amount: String,
    val cardAcceptorTerminal: String? = null
) : Request
