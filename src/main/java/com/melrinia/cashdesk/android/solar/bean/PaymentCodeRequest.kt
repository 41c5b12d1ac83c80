/*
 * Request body wrapping one PaymentCodeDocument, created with the request and never reassigned.
 */
package com.melrinia.cashdesk.android.solar.bean

import com.melrinia.cashdesk.android.solar.bean.common.PaymentCodeDocument

class PaymentCodeRequest {

    val paymentCodeDocument = PaymentCodeDocument()

}
