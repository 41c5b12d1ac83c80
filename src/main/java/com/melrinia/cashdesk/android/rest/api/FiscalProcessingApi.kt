/*
 * Declares the Retrofit endpoints for fiscal processing: getting a token, reading a connector,
 * creating a KKM, fetching and adding receipts, and reporting whether a registration succeeded or
 * failed. Unlike the other interfaces here, each method returns a plain Retrofit Call. The caller
 * runs it with execute or enqueue, and a Call instance can run only once.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.AuthorizationResponse
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.Document
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.Connector
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.DocumentRegistrationResult
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.Kkm
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.KkmQueue
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FiscalProcessingApi {

    /**
     * FormUrlEncoded sends the four fields as an application/x-www-form-urlencoded body, not as a
     * serialized object.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getToken(@Field("token") token: String,
                 @Field("client_id") clientId: String,
                 @Field("client_secret") clientSecret: String,
                 @Field("grant_type") grantType: String
    ): Call<AuthorizationResponse>

    @GET("protected/connectors")
    fun getConnector(): Call<Connector>

    @POST("protected/kkms")
    fun createKkm(@Query("connector") connectorId: Long, @Body kkm: Kkm): Call<KkmQueue>

    /**
     * Success and fail take the same DocumentRegistrationResult body and differ only in the path
     * suffix. The raw ResponseBody must be closed by the caller once it has been read.
     */
    @PUT("protected/documents/registration/{id}/success")
    fun registrationReceiptSuccess(@Path("id") id: Long, @Body result: DocumentRegistrationResult): Call<ResponseBody>

    @PUT("protected/documents/registration/{id}/fail")
    fun registrationReceiptFail(@Path("id") id: Long, @Body result: DocumentRegistrationResult): Call<ResponseBody>

    @GET("protected/documents/{id}")
    fun getReceipt(@Path("id") receiptId: Long): Call<Document<Receipt>>

    @GET("protected/documents/registration/{id}")
    fun getReceiptForRegistration(@Path("id") receiptId: Long, @Query("kkmId") kkmId: Long): Call<Document<Receipt>>

    /**
     * The caller's key goes out as an Idempotency-Key header, and the result is read as a Long
     * body.
     */
    @POST("protected/documents/registration/receipts")
    fun addReceipt(@Header("Idempotency-Key") idempotencyKey: String, @Body receipt: Receipt): Call<Long>
}
