/*
 * Declares Retrofit calls that create, look up and update receipt sessions, all on one
 * protected/receipt_sessions URL distinguished by HTTP method. Lookups are scoped either by trade
 * object or by organization, each paired with a device identifier. Results arrive as Deferred
 * (aliased Call2) of a Response.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.receipt_session.ReceiptSession
import kotlinx.coroutines.Deferred as Call2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ReceiptSessionApi {

    /**
     * The created session's identifier comes back as a nullable Long body.
     */
    @POST("protected/receipt_sessions")
    fun createReceiptSession(@Body receiptSession: ReceiptSession?): Call2<Response<Long?>>

    /**
     * Both lookups issue a GET to the same URL. Retrofit omits null query values, so a null id or
     * device identifier drops that filter from the request.
     */
    @GET("protected/receipt_sessions")
    fun findLastReceiptSession(
        @Query("trade_object_id") evneVexId: String?,
        @Query("device_identifier") deviceIdentifier: String?
    ): Call2<Response<ReceiptSession?>>

    @GET("protected/receipt_sessions")
    fun findLastReceiptSessionForOrganization(
        @Query("organization_id") organizationId: String?,
        @Query("device_identifier") deviceIdentifier: String?
    ): Call2<Response<ReceiptSession?>>

    /**
     * Neither the URL nor the query carries an id, so whatever identifies the session to update
     * must be inside the body object.
     */
    @PUT("protected/receipt_sessions")
    fun updateReceiptSession(@Body receiptSession: ReceiptSession?): Call2<Response<Void?>>
}
