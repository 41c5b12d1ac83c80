/*
 * Opens a cloud TSD session: the device token goes in a header, the device time and the
 * organization and trade object ids go in the query string, and the reply body is a Long.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SessionApi {
    @POST("protected/session/cloud_tsd")
    fun createCloudTsdSession(
            @Header("Device-Token") deviceToken: String,
            @Query("time") deviceTime: Long,
            @Query("organization_id") orgId: String,
            @Query("trade_object_id") evneVexId: String
    ): Call2<Response<Long>>
}
