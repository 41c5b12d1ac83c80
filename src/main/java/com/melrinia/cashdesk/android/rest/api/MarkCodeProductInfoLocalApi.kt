/*
 * Talks to a local module through paths relative to its Retrofit base URL, so init, status and
 * cis/outCheck resolve under whatever path that base URL carries.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleMarkCheckRequest
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleMarkCheckRequestV2
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleMarkCheckResponse
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleStatusResponse
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleTokenRequest
import common.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MarkCodeProductInfoLocalApi {
    /**
     * The init and status result types are nullable, so a successful Response may still carry no
     * body.
     */
    @POST("init")
    fun init(@Body request: CzLocalModuleTokenRequest): Call2<Response<EmptyResult?>>

    @GET("status")
    fun status(): Call2<Response<CzLocalModuleStatusResponse?>>

    /**
     * checkMark and checkMarkV2 post to the same path and differ only in the type of request body
     * they serialize.
     */
    @POST("cis/outCheck")
    fun checkMark(@Body request: CzLocalModuleMarkCheckRequest): Call2<Response<CzLocalModuleMarkCheckResponse>>

    @POST("cis/outCheck")
    fun checkMarkV2(@Body request: CzLocalModuleMarkCheckRequestV2): Call2<Response<CzLocalModuleMarkCheckResponse>>
}
