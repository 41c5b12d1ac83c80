/*
 * Declares the payment-hub endpoints, which sit under a different path prefix from SolarApi but
 * share HttpSource's base URL and TLS client. Both methods POST a Document body and return a
 * nullable Call of a PaymentResponse document.
 */
package com.melrinia.cashdesk.android.solar.protocol

import com.melrinia.cashdesk.android.solar.bean.PaymentRequest
import com.melrinia.cashdesk.android.solar.bean.PaymentResponse
import com.melrinia.cashdesk.android.solar.bean.ReverseRequest
import com.melrinia.cashdesk.android.solar.bean.common.Document
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SolarClientApi {
    /**
     * A reverse can also be sent through SolarApi.reverse, which uses the gateway prefix instead
     * of this hub prefix.
     */
    @POST("solar-proc-payment-hub/ext/ph-json-api/performPayment")
    fun performPayment(@Body document: Document<PaymentRequest?>?): Call<Document<PaymentResponse?>?>?

    @POST("solar-proc-payment-hub/ext/ph-json-api/performReverse")
    fun performReverse(@Body document: Document<ReverseRequest?>?): Call<Document<PaymentResponse?>?>?
}
