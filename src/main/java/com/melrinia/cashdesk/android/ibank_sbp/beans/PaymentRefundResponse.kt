/*
 * Mutable result holding only a nullable response code and a nullable description.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class PaymentRefundResponse(var responseCode: Long? = null, var description: String? = null)
