/*
 * Refund status result with a nullable response code and description and no data payload.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class PaymentRefundStatusResponse(var responseCode: Long? = null, var description: String? = null)
