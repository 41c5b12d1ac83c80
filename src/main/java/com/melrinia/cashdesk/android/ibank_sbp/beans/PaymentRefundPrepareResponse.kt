/*
 * Mutable result wrapper holding a response code, a description and nested
 * PaymentRefundPrepareResponseData, all nullable.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class PaymentRefundPrepareResponse(
    var responseCode: Long? = null,
    var description: String? = null,
    var data: PaymentRefundPrepareResponseData? = null
)
