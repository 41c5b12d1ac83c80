package com.melrinia.cashdesk.android.meschera_V2

/**
 * Счетчики ФН с суммами по ставкам НДС.
 */
data class FsCounters(
    val corrections: Corrections,
    val count: Int,
    val credit: PaymentDetails,
    val debit: PaymentDetails,
    val debitRefund: PaymentDetails,
    val creditRefund: PaymentDetails,
    val totalAmount: String,
    val vat0: String,
    val vat10: String,
    val vat10_110: String,
    val vat20: String,
    val vat20_120: String,
    val vatNone: String
)
