/*
 * Immutable value grouping credit, debit and both refund payment details with a count and type.
 */
package com.melrinia.cashdesk.android.meschera_V2

data class Corrections (
    val count: Int,
    val credit: PaymentDetails,
    val creditRefund: PaymentDetails,
    val debit: PaymentDetails,
    val debitRefund: PaymentDetails,
    val type: Int
)
