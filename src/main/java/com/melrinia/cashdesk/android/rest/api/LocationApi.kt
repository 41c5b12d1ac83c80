/*
 * Posts a location to protected/location. Retrofit omits any null argument, so a null deviceToken
 * sends no Device-Token header and a null latitude sends no latitude parameter.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LocationApi {

    @POST("protected/location")
    fun createLocation(@Header("Device-Token") deviceToken: String?,
                       @Query("organization_id") organizationId: String?,
                       @Query("latitude") latitude: String?,
                       @Query("longitude") longitude: String?
    ): Call2<Response<Void>>

}
