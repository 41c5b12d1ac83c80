/*
 * Declares the Retrofit endpoints of the payment-codes gateway. Each one POSTs a Document-wrapped
 * request as the JSON body and returns a Call that runs only when executed or enqueued. The paths
 * are relative, so they resolve against the base URL given to HttpSource. Retrofit throws for a
 * null body even though the parameters are typed as nullable.
 */
package com.melrinia.cashdesk.android.solar.protocol

import com.melrinia.cashdesk.android.solar.bean.ContinuePaymentRequest
import com.melrinia.cashdesk.android.solar.bean.PaymentCodeRequest
import com.melrinia.cashdesk.android.solar.bean.PaymentCodeResponse
import com.melrinia.cashdesk.android.solar.bean.PaymentResponse
import com.melrinia.cashdesk.android.solar.bean.PaymentStatusRequest
import com.melrinia.cashdesk.android.solar.bean.RefundRequest
import com.melrinia.cashdesk.android.solar.bean.ReverseRequest
import com.melrinia.cashdesk.android.solar.bean.common.Document
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SolarApi {
    /**
     * Registering a document returns a PaymentCodeResponse document, the same response type as the
     * status and cancel calls.
     */
    @POST("solar-proc-payment-codes-gateway/ext/term-pc-json-api/registerPaymentCodeDocument")
    fun registerPaymentCodeDocument(@Body document: Document<PaymentCodeRequest>?): Call<Document<PaymentCodeResponse>>

    /**
     * Refund, reverse and both continue calls return a PaymentResponse document.
     */
    @POST("solar-proc-payment-codes-gateway/ext/term-pc-json-api/performRefund")
    fun performRefund(@Body document: Document<RefundRequest>?): Call<Document<PaymentResponse>>

    /**
     * Uses the same PaymentStatusRequest as cancelPaymentCodeDocument and differs only in its
     * path.
     */
    @POST("solar-proc-payment-codes-gateway/ext/term-pc-json-api/getPaymentCodeDocument")
    fun getPaymentCodeDocument(@Body document: Document<PaymentStatusRequest>?): Call<Document<PaymentCodeResponse>>

    /**
     * The Kotlin name reverse differs from the performReverse path segment.
     */
    @POST("solar-proc-payment-codes-gateway/ext/term-pc-json-api/performReverse")
    fun reverse(@Body document: Document<ReverseRequest>?): Call<Document<PaymentResponse>>

    @POST("solar-proc-payment-codes-gateway/ext/term-pc-json-api/continuePayment")
    fun continuePayment(@Body document: Document<ContinuePaymentRequest>?): Call<Document<PaymentResponse>>

    /**
     * Takes the same ContinuePaymentRequest as continuePayment but posts it to the continueReverse
     * path.
     */
    @POST("solar-proc-payment-codes-gateway/ext/term-pc-json-api/continueReverse")
    fun continueReverse(@Body document: Document<ContinuePaymentRequest>?): Call<Document<PaymentResponse>>

    @POST("solar-proc-payment-codes-gateway/ext/term-pc-json-api/cancelPaymentCodeDocument")
    fun cancelPaymentCodeDocument(@Body document: Document<PaymentStatusRequest>?): Call<Document<PaymentCodeResponse>>
}
