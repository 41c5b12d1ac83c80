/*
 * Declares the Retrofit endpoints the service calls, with paths relative to the base URL of the
 * client that implements this interface. Each method returns a Call that the caller must execute.
 * JSON bodies carry the request beans, and only auth sends form fields instead.
 */
package com.melrinia.cashdesk.android.otkritie_sbp

import com.melrinia.cashdesk.android.otkritie_sbp.beans.AuthResponse
import com.melrinia.cashdesk.android.otkritie_sbp.beans.PartialReturnRequest
import com.melrinia.cashdesk.android.otkritie_sbp.beans.QRStatusRequestResource
import com.melrinia.cashdesk.android.otkritie_sbp.beans.QRStatusResultResource
import com.melrinia.cashdesk.android.otkritie_sbp.beans.QrcDataDto
import com.melrinia.cashdesk.android.otkritie_sbp.beans.QrcDataResult
import com.melrinia.cashdesk.android.otkritie_sbp.beans.ReturnRequest
import com.melrinia.cashdesk.android.otkritie_sbp.beans.ReturnResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OtkritieSpbApi {

    @POST("api/merchant/v1/operations/return")
    fun registerReturn(
        @Body returnRequest: ReturnRequest?
    ): Call<ReturnResponse>

    @GET("api/merchant/v1/operations/return/{id}")
    fun getReturnStatus(
        @Path("id") id: String?
    ): Call<ReturnResponse>

    /**
     * Same path and verb as registerReturn; only the body shape differs, adding an Amount object
     * for a partial refund.
     */
    @POST("api/merchant/v1/operations/return")
    fun registerPartialReturn(
        @Body partialReturnRequest: PartialReturnRequest?
    ): Call<ReturnResponse>

    @POST("api/merchant/v1/qrc-data/")
    fun registerPaymentQr(
        @Body qrcDataDto: QrcDataDto?
    ): Call<QrcDataResult>

    /**
     * Status lookup uses PUT with the ids in the request body rather than a GET with a path id.
     */
    @PUT("api/merchant/v1/qrc-status/")
    fun getPaymentQrStatus(
        @Body qrStatusRequestResource: QRStatusRequestResource?
    ): Call<QRStatusResultResource>

    @FormUrlEncoded
    @POST(
        "am/ipslegals/connect/token"
    )
    fun auth(
        @Field("grant_type") grantType: String?,
        @Field("scope") scope: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("client_id") clientId: String?
    ): retrofit2.Call<AuthResponse>
}
