/*
 * Declares Retrofit endpoints for the backend: four generic calls that take a full or relative URL
 * and return the raw body, plus typed calls for the buyer screen, device mode, certificates, boxed
 * KKM install data, payment terminal settings and KKT registration. The generic calls are suspend
 * functions returning Response directly, while the typed calls return Deferred and need a Deferred
 * call adapter. Typed paths begin with a slash, so they replace the path of the base URL and
 * resolve from its host root.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.web_server.BoxedKkmInstall
import com.melrinia.cashdesk.android.rest.bean.web_server.BuyerScreenType
import com.melrinia.cashdesk.android.rest.bean.web_server.DeviceOperationMode
import com.melrinia.cashdesk.android.rest.bean.web_server.KkmRegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.web_server.KkmRegistrationResult
import com.melrinia.cashdesk.android.rest.bean.web_server.PaymentTerminalSetting
import com.melrinia.cashdesk.android.rest.bean.web_server.WebServerKktType

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BackendApi {

    @GET
    suspend fun getRequest(
        @Url url: String,
        @QueryMap(encoded = true) params: Map<String, String>
    ): Response<ResponseBody>

    @POST
    suspend fun postRequest(
        @Url url: String,
        @Body body: RequestBody,
        @QueryMap(encoded = true) params: Map<String, String>
    ): Response<ResponseBody>

    @PUT
    suspend fun putRequest(
        @Url url: String,
        @Body body: RequestBody,
        @QueryMap(encoded = true) params: Map<String, String>
    ): Response<ResponseBody>

    @DELETE
    suspend fun deleteRequest(
        @Url url: String,
        @QueryMap(encoded = true) params: Map<String, String>
    ): Response<ResponseBody>


    /**
     * screen_type is written through the registered string converter or the enum's toString(), and
     * the raw ResponseBody is returned for the caller to parse.
     */
    @GET("/cashdesk-api/v1/protected/buyer_screen/{kkm_id}")
    fun getBuyerScreen(
        @Path("kkm_id") kkmId: Long,
        @Query("organization_id") organizationId: String,
        @Query("screen_type") screenType: BuyerScreenType
    ): Deferred<Response<ResponseBody>>

    @PUT("/experimental-api/protected/boxed_kkm_device/{request_kkm_id}/mode")
    fun changeAppMode(
        @Path("request_kkm_id") requestKkmId: Long,
        @Query("mode") mode: DeviceOperationMode
    ): Deferred<Response<Unit>>

    /**
     * @param headerValue необязательный аргумент. Если не указан, подставится его значение по умолчанию.
     */
    @GET("/experimental-api/kkm_ip/cert")
    fun getCrtFiles(
        @Query("ip_address") ipAddress: String,
        @Header("token") headerValue: String = "TOKEN_PLACEHOLDER"
    ): Deferred<Response<ResponseBody>>

    @GET("/experimental-api/protected/boxed_kkm/install/{organizationId}")
    fun getBoxedKkmRequestByOrganizationId(
        @Path("organizationId") organizationId: String
    ): Deferred<Response<BoxedKkmInstall>>

    /**
     * Both query values are required; kkt_type goes through the same enum-to-string conversion as
     * screen_type.
     */
    @GET("/cashdesk-api/v1/protected/kkms/setting/payment_terminal")
    fun getTerminalConfig(
        @Query("factory_number") factoryNumber: String,
        @Query("kkt_type") kktType: WebServerKktType
    ): Deferred<Response<PaymentTerminalSetting>>

    // --- запросы на сервер по регистрации ККТ
    @GET("/cashdesk-api/v1/internal/cod/request_info/read")
    fun getRegistrationData(@Query("factory_number") factoryNumber: String) :
            Deferred<Response<KkmRegistrationInfo>>

    /**
     * Returns only a Boolean body; a non-success status still arrives as a Response whose body is
     * null.
     */
    @GET("/cashdesk-api/v1/internal/cod/kkm/registration_form/success")
    fun getRegistrationFormResult(@Query("factory_number") factoryNumber: String) :
            Deferred<Response<Boolean>>

    /**
     * Sends the KkmRegistrationResult as the body with the factory number in the query; with Unit,
     * only the status of the Response carries information.
     */
    @POST("/cashdesk-api/v1/internal/cod/kkm/registration_form")
    fun postRegistrationResult(
        @Query("factory_number") factoryNumber: String,
        @Body registrationResult: KkmRegistrationResult) :
            Deferred<Response<Unit>>

}
