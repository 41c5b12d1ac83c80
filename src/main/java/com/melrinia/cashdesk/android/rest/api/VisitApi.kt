package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.core.beans.Visit
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Visit tracking per trade object. evneVexId is nullable; Retrofit omits a null query
 * parameter from the URL entirely.
 */
interface VisitApi {
    @POST("protected/visits/mark/arrive")
    fun markArrivalTime(
            @Query("trade_object_id") evneVexId: String?
    ): Call2<Response<Void>>

    @POST("protected/visits/mark/leave")
    fun markLeavingTime(
            @Query("trade_object_id") evneVexId: String?
    ): Call2<Response<Void>>

    /**
     * Declared as POST although it only reads the last visit.
     */
    @POST("protected/visits/read/visit")
    fun getLastVisit(
            @Query("trade_object_id") evneVexId: String?
    ): Call2<Response<Visit>>
}
