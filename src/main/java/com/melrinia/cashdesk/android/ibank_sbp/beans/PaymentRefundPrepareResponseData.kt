/*
 * Mutable, nullable result details (operId, pam and bankName), each defaulting to null.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class PaymentRefundPrepareResponseData(
    var operId: String? = null,
    var pam: String? = null,
    var bankName: String? = null,
)
