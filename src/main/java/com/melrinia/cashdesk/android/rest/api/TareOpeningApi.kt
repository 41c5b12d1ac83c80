/*
 * Declares Retrofit endpoints for EGAIS alcohol data and tare openings: bottle openings, mark
 * lookups, the UTM of a trade object, products, product links, organizations, and keg openings
 * that can be created, listed and closed one at a time or in bulk. A single create returns the new
 * server id as a Long, and the bulk create returns a list of ids. Each call returns a Deferred of
 * Response for the caller to await.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.core.documents.egais.EgaisBottleOpening
import com.melrinia.cashdesk.android.core.documents.egais.EgaisMark
import com.melrinia.cashdesk.android.core.documents.egais.EgaisOrganization
import com.melrinia.cashdesk.android.core.documents.egais.EgaisProduct
import com.melrinia.cashdesk.android.core.documents.egais.EgaisProductLink
import com.melrinia.cashdesk.android.core.documents.egais.EgaisUtm
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpening
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TareOpeningApi {

    @POST("protected/egais/bottle_opening")
    fun createEgaisBottleOpening(
            @Body bottleOpening: EgaisBottleOpening
    ): Call2<Response<Long>>

    /**
     * The body type is nullable, so a successful reply may still carry no mark. Callers must
     * handle null as well as a failed status.
     */
    @GET("protected/egais/marks")
    fun getMarkInfo(@Query("utm_id") utmId: Long, @Query("mark") mark: String): Call2<Response<EgaisMark?>>

    @GET("protected/egais/utm")
    fun getUtmByTradeObjectId(@Query("trade_object_id") evneVexId: String): Call2<Response<EgaisUtm>>

    @POST("protected/egais/products/list/read")
    fun getProducts(@Query("organization_id") organizationId: String): Call2<Response<List<EgaisProduct>>>

    @GET("protected/egais/products/{alcCode}")
    fun getProduct(
            @Path("alcCode") alcCode: String,
            @Query("organization_id") organizationId: String
    ): Call2<Response<EgaisProduct?>>

    @POST("protected/egais/products/links/list/read")
    fun getProductLinks(
        @Query("organization_id") organizationId: String,
        @Body productAlcCodeList: List<String>
    ): Call2<Response<List<EgaisProductLink>>>

    /**
     * The client registration ids are sent as the request body, and the organization filter goes
     * in the query.
     */
    @POST("protected/egais/organizations/list/read")
    fun getOrganizationsByIds(
        @Query("organization_id") organizationId: String,
        @Body clientRegIdList: List<String>
    ): Call2<Response<List<EgaisOrganization>>>

    /**
     * This overload posts to the same path with no body, passing only the organization filter.
     */
    @POST("protected/egais/organizations/list/read")
    fun getOrganizationsByIds(
        @Query("organization_id") organizationId: String
    ): Call2<Response<List<EgaisOrganization>>>

    @POST("protected/keg_opening")
    fun createKegOpening(
        @Body kegOpening: KegOpening
    ): Call2<Response<Long>>

    @POST("protected/keg_opening/{id}/close")
    fun closeOpenedKeg(
        @Path("id") id: Long
    ): Call2<Response<Void>>

    @POST("protected/keg_opening/list/create")
    fun createKegOpenings(
        @Body kegOpenings: List<KegOpening>
    ): Call2<Response<List<Long>>>

    @POST("protected/keg_opening/list/read")
    fun getKegOpeningList(
        @Query("organization_id") organizationId: String,
        @Query("trade_object_id") evneVexIds: Set<String>,
        @Query("status") statuses: Set<@JvmSuppressWildcards KegOpeningStatus>
    ): Call2<Response<List<KegOpening>>>

    /**
     * The ids are sent as the request body. Because they are a Set, each id appears at most once.
     */
    @POST("protected/keg_opening/list/close")
    fun closeOpenedKegs(
        @Body ids: Set<Long>
    ): Call2<Response<Void>>
}
