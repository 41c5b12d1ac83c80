/*
 * Holds one PaymentResponse under a single field named response.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class PaymentResponseWrapper(
    val response: PaymentResponse
)
