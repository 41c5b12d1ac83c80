/*
 * Status request whose PaymentCodeDocRef is private; getPaymentCodeDocument returns that same
 * instance on every call, so edits to it stay in the request.
 */
package com.melrinia.cashdesk.android.solar.bean

import com.melrinia.cashdesk.android.solar.bean.common.PaymentCodeDocRef

class PaymentStatusRequest {

    private val paymentCodeDocumentRef = PaymentCodeDocRef()

    fun getPaymentCodeDocument(): PaymentCodeDocRef = paymentCodeDocumentRef

}
