/*
 * Mutable holder of correction fields; every property except typeCorrection defaults to null, so
 * only typeCorrection must be passed.
 */
package com.melrinia.cashdesk.android.salut.beans

data class Correction(
    var cashier: String? = null,
    var cashierInn: String? = null,
    var paymentType: String? = null,
    var typeCorrection: Boolean,
    var taxationSystem: String? = null,
    var moneySum: Long? = null,
    var cashlessSum: Long? = null,
    var prepaymentAmount: Long? = null,
    var creditAmount: Long? = null,
    var counterpartyAmount: Long? = null,
) {

}
