/*
 * Declares Retrofit calls for authentication and account management. Login and session restore use
 * the OAuth 2.0 token endpoint. Other calls cover profile loading, device registration, an mfa SMS
 * request, and the SMS-confirmed password reset and registration exchanges. Each call returns
 * Deferred (aliased Call2) of a Response, so error statuses reach the caller instead of throwing.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.DeviceInfo
import com.melrinia.cashdesk.android.rest.bean.AuthResponse
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.rest.bean.reset_password.ChangePasswordRequest
import com.melrinia.cashdesk.android.rest.bean.reset_password.ConfirmSmsCodeRequest
import kotlinx.coroutines.Deferred as Call2
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

    @FormUrlEncoded
    @POST("oauth/token")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("session_id") sessionId: String? = null,
        @Field("code") code: String? = null
    ): Call2<Response<AuthResponse>>

    /**
     * Uses the same token endpoint, sending a refresh_token field together with the given grant
     * type and client credentials.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun restoreSession(
        @Field("grant_type") accessType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Call2<Response<AuthResponse>>

    @GET("protected/profiles")
    fun loadProfile(): Call2<Response<User>>

    @POST("protected/device_registration")
    fun registerDevice(@Body request: DeviceInfo): Call2<Response<DeviceInfo>>

    @POST("oauth/mfa")
    fun mfaSmsRequest(@Query("username") phone: String): Call2<Response<String?>>

    /**
     * The phone number is percent-encoded into a single path segment, and the recaptcha token is
     * sent as a query parameter. sendRegistrationSmsCode follows the same layout.
     */
    @GET("reset_password/send_sms/{phone}")
    fun getConfirmationSmsCode(
        @Path("phone") phone: String,
        @Query("recaptcha_token") token: String
    ): Call2<Response<String>>

    @POST("reset_password/confirm")
    fun confirmSmsCode(@Body registrationInfo: ConfirmSmsCodeRequest): Call2<Response<String>>

    @POST("reset_password/change_pass")
    fun changePassword(@Body request: ChangePasswordRequest): Call2<Response<Unit>>

    @POST("registration/confirm")
    fun confirmRegistration(@Body registrationInfo: RegistrationInfo): Call2<Response<ResponseBody>>

    @GET("registration/send_sms/{phone}")
    fun sendRegistrationSmsCode(
        @Path("phone") phone: String,
        @Query("recaptcha_token") recaptchaToken: String
    ): Call2<Response<String>>
}
