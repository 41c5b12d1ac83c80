/*
 * Refund status request body with the same three nullable fields as PaymentRefundRequestBody.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class PaymentRefundStatusRequestBody(
    var deviceId: String? = null,
    var operId: String? = null,
    var messageId: String? = null
)
