/*
 * Declares Retrofit endpoints for route sheet documents: search by number, a filtered list, and
 * fetch, update and assign by id. A single document travels as a DocumentContainer that pairs a
 * RouteSheetDocument with RouteSheetOrder entries, while the list endpoint returns bare documents.
 * Every call returns a Deferred of Response, so the caller awaits it and checks the status before
 * using the body.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetStatus
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SolvaNexApi {

    @GET("protected/route_sheet_document/find/{documentNumber}")
    fun findRouteSheet(
            @Path("documentNumber") documentNumber: String,
            @Query("organization_id") organizationId: String
    ): Call2<Response<List<DocumentContainer<RouteSheetDocument, RouteSheetOrder>>>>

    @POST("protected/route_sheet_document/list/read")
    fun getList(
            @Query("organization_id") organizationId: String,
            @Query("courier_id") courierIds: List<Long>,
            @Query("status") statuses: List<@JvmSuppressWildcards RouteSheetStatus>,
            @Query("begin_date") beginDate: Long,
            @Query("end_date") endDate: Long
    ): Call2<Response<List<RouteSheetDocument>>>

    @GET("protected/route_sheet_document/{id}")
    fun getRouteSheet(
            @Path("id") id: Long
    ): Call2<Response<DocumentContainer<RouteSheetDocument, RouteSheetOrder>>>

    /**
     * The reply is Void, so only the Response status shows whether the update succeeded.
     */
    @PUT("protected/route_sheet_document/{id}")
    fun updateRouteSheet(
            @Path("id") id: Long,
            @Body documentContainer: DocumentContainer<RouteSheetDocument, RouteSheetOrder>
    ): Call2<Response<Void>>

    @PUT("protected/route_sheet_document/assign/{id}")
    fun assignRouteSheet(
            @Path("id") id: Long
    ): Call2<Response<DocumentContainer<RouteSheetDocument, RouteSheetOrder>>>
}
