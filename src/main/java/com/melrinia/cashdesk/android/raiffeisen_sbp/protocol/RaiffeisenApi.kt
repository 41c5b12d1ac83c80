/*
 * Declares Retrofit calls for the bank's QR and refund endpoints; each returns a Call that the
 * caller runs with execute or enqueue. QR calls are keyed by the qrId got from registration,
 * refund calls by an order id and a refund id.
 */
package com.melrinia.cashdesk.android.raiffeisen_sbp.protocol

import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrInfo
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrPayment
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrRefundRequest
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrRefundResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints of the bank's SBP API; paths are relative to the bank address, which ends with
 * a slash. All but the registration are authorized with "Bearer <secret key>".
 */
interface RaiffeisenApi {

    /**
     * Carries no Authorization header; the returned QrInfo holds the qrId that the other QR calls
     * take.
     */
    @POST("api/sbp/v2/qrs")
    fun registerQr(@Body qr: QrPayment): Call<QrInfo>

    @GET("api/sbp/v2/qrs/{qrId}")
    fun getQrInfo(
        @Header("Authorization") authorization: String,
        @Path("qrId") qrId: String
    ): Call<QrInfo>

    /**
     * Returns no body; the response code alone tells whether the cancel succeeded.
     */
    @DELETE("api/sbp/v2/qrs/{qrId}")
    fun cancelQr(
        @Header("Authorization") authorization: String,
        @Path("qrId") qrId: String
    ): Call<Void>

    @GET("api/sbp/v1/qr/{qrId}/payment-info")
    fun getQrPayment(
        @Header("Authorization") authorization: String,
        @Path("qrId") qrId: String
    ): Call<QrPayment>

    /**
     * POST creates the refund under the given refund id, and getRefund below reads its state by
     * the same two ids; a null path value makes Retrofit throw when the request is built.
     */
    @POST("api/payments/v2/orders/{orderId}/refunds/{refundId}")
    fun refund(
        @Header("Authorization") authorization: String,
        @Path("orderId") orderId: String?,
        @Path("refundId") refundId: String?,
        @Body request: QrRefundRequest
    ): Call<QrRefundResponse>

    @GET("api/payments/v2/orders/{orderId}/refunds/{refundId}")
    fun getRefund(
        @Header("Authorization") authorization: String,
        @Path("orderId") orderId: String?,
        @Path("refundId") refundId: String?
    ): Call<QrRefundResponse>
}
