package com.melrinia.cashdesk.android.sberbank_sbp

import com.melrinia.cashdesk.android.sberbank_sbp.beans.AuthResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrCreateRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrCreateResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrGetResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrGetStatusRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrRefundRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrRefundResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrRevocationRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrRevocationResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.SbpCreateRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.SbpRefundRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.SbpRefundResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface SberbankSbpApi {
    @FormUrlEncoded
    @POST("tokens/v3/oauth")
    fun auth(@Header("authorization") authorization: String?,
             @Header("rquid") requestUid: String?,
             @Header("accept") accept: String?,
             @Field("grant_type") grantType: String?,
             @Field("scope") scope: String?
    ): Call<AuthResponse>

    @POST("qr/order/v3/creation")
    fun registerQr(@Header("authorization") bearerToken: String?,
                   @Header("accept") accept: String?,
                   @Header("RqUID") requestUid: String?,
                   @Body qrCreateRequest: QrCreateRequest?
    ): Call<QrCreateResponse>

    @POST("qr/order/v3/creation")
    fun registerSbp(@Header("authorization") bearerToken: String?,
                    @Header("accept") accept: String?,
                    @Header("RqUID") requestUid: String?,
                    @Body sbpCreateRequest: SbpCreateRequest?
    ): Call<QrCreateResponse>

    @POST("qr/order/v3/status")
    fun getQrStatus(@Header("authorization") bearerToken: String?,
                    @Header("accept") accept: String?,
                    @Header("RqUID") requestUid: String?,
                    @Body qrGetStatusRequest: QrGetStatusRequest?
    ): Call<QrGetResponse>

    @POST("qr/order/v3/cancel")
    fun refundSbp(@Header("authorization") bearerToken: String?,
                  @Header("accept") accept: String?,
                  @Header("content-type") contentType: String?,
                  @Header("RqUID") requestUid: String?,
                  @Body sbpRefundRequest: SbpRefundRequest?
    ): Call<SbpRefundResponse>

    @POST("qr/order/v3/cancel")
    fun refundQr(@Header("authorization") bearerToken: String?,
                 @Header("accept") accept: String?,
                 @Header("content-type") contentType: String?,
                 @Header("RqUID") requestUid: String?,
                 @Body qrRefundRequest: QrRefundRequest?
    ): Call<QrRefundResponse>

    @POST("qr/order/v3/revocation")
    fun revocationQr(@Header("authorization") bearerToken: String?,
                     @Header("accept") accept: String?,
                     @Header("RqUID") requestUid: String?,
                     @Body qrRefundRequest: QrRevocationRequest?
    ): Call<QrRevocationResponse>
}
