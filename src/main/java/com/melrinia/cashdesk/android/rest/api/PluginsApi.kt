/*
 * Declares Retrofit calls for plugin configuration, a PayMe token, nspk QR links and sbp providers
 * and keys. Every call returns Deferred (aliased Call2) of a Response. Paths that begin with "/"
 * resolve from the host root and discard any path in the base URL, while the sbp_key path has no
 * leading slash and resolves against the base URL's path.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.SbpProvider
import com.melrinia.cashdesk.android.core.plugins.ParamInfo
import com.melrinia.cashdesk.android.core.plugins.PayMeToken
import com.melrinia.cashdesk.android.core.plugins.QrLink
import kotlinx.coroutines.Deferred as Call2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PluginsApi {

    /**
     * This call and loadConfigurationByTo hit the same URL and differ only in whether they scope
     * by organization_id or trade_object_id. Retrofit drops a null query value, so a null id sends
     * neither scope.
     */
    @GET("/plugins-api/protected/{artifact_id}/config")
    fun loadConfiguration(
        @Path(value = "artifact_id") artifactId: String?,
        @Query("organization_id") organizationId: String?
    ): Call2<Response<List<ParamInfo>>>

    @GET("/plugins-api/protected/{artifact_id}/config")
    fun loadConfigurationByTo(
        @Path(value = "artifact_id") artifactId: String?,
        @Query("trade_object_id") evneVexId: String?
    ): Call2<Response<List<ParamInfo>>>

    @GET("/plugins-api/protected/pelnelin/execute/get_token")
    fun loadPayMePelnelinKey(
        @Query("op_login") login: String,
        @Query("organization_id") organizationId: String
    ): Call2<Response<PayMeToken>>

    /**
     * Like the configuration pair, getNspkLinks and getNspkLinksByOrgId share one URL and differ
     * only in the scoping query parameter.
     */
    @GET("/plugins-api/protected/nspk/execute/links")
    fun getNspkLinks(@Query("trade_object_id") evneVexId: String): Call2<Response<List<QrLink>>>

    @GET("/plugins-api/protected/nspk/execute/links")
    fun getNspkLinksByOrgId(@Query("organization_id") organizationId: String): Call2<Response<List<QrLink>>>

    @GET("/plugins-api/marketplace/provider/list/read")
    fun getSbpProviders(): Call2<Response<List<SbpProvider>>>

    /**
     * Relative path with a trailing slash, which is kept in the request URL. The body is decoded
     * as a string-to-string map.
     */
    @GET("protected/sbp_key/{organization_id}/")
    fun getSpbKeyConfig(@Path("organization_id") organizationId: String): Call2<Response<Map<String, String>>>
}
