/*
 * Registration result wrapper that holds QrPaymentRegistrationResponseData next to a nullable code
 * and description.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class QrPaymentRegistrationResponse(
    var responseCode: Long? = null,
    var description: String? = null,
    var data: QrPaymentRegistrationResponseData? = null
)
