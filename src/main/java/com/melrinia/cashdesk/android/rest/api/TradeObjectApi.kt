/*
 * Retrofit endpoints for trade objects. Each returns a Deferred that the caller awaits.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TradeObjectApi {
    @POST("protected/trade_objects")
    fun createEvneVex(@Body info: TradeObject): Call2<Response<String>>

    /**
     * Update puts the id in the path and returns no body, so success must be read from the
     * Response status.
     */
    @PUT("protected/trade_objects/{id}")
    fun updateTradeObject(@Path("id") id: String, @Body to: TradeObject): Call2<Response<Void>>
}
