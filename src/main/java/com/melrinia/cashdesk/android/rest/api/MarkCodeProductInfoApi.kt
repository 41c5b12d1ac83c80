/*
 * Calls a mark-code product info service at an address given on each call through Url, so a
 * request can go to a different host than the Retrofit base URL. The token is sent as an X-API-KEY
 * header.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.CdnHealthCheckResponse
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.CdnInfoResponse
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.CheckMarkCodeRequest
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface MarkCodeProductInfoApi {

    @POST
    fun getMarkCodeItemInfo(@Url url: String, @Header("X-API-KEY") token: String, @Body request: CheckMarkCodeRequest): Call2<Response<MarkCodeProductResponse>>

    /**
     * Kotlin fills in the Content-Type default when callers omit it, so Retrofit still gets
     * application/json as the header value.
     */
    @GET
    fun getCdnInfo(@Url url: String, @Header("X-API-KEY") token: String, @Header("Content-Type") contentType: String = "application/json"): Call2<Response<CdnInfoResponse?>>

    @GET
    fun getCdnHealthCheck(@Url url: String, @Header("X-API-KEY") token: String, @Header("Content-Type") contentType: String = "application/json"): Call2<Response<CdnHealthCheckResponse?>>

}
