/*
 * Mutable refund request body carrying deviceId, operId and messageId, each null by default.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class PaymentRefundRequestBody(
    var deviceId: String? = null,
    var operId: String? = null,
    var messageId: String? = null
)
