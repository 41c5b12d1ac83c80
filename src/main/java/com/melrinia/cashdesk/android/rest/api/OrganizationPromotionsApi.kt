/*
 * Declares Retrofit calls to list an organization's promotions for a given platform, load
 * promotion details by id, and update one organization promotion. Each call returns Deferred
 * (aliased Call2) of a Response, so an error status arrives as data rather than an exception.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion
import kotlinx.coroutines.Deferred as Call2
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrganizationPromotionsApi {
    @POST("protected/organization_promotions/list/read")
    fun getOrganizationPromotions(
        @Query("organization_id") organizationId: String,
        @Query("platform") platform: String
    ): Call2<Response<List<OrganizationPromotion>>>

    /**
     * Retrofit repeats the id query parameter once per list element, for example ids [3, 7] become
     * id=3&id=7. An empty list sends no id parameter at all.
     */
    @POST("protected/promotions/list/read")
    fun getPromotions(@Query("id") ids: List<Long>): Call2<Response<List<Promotion>>>

    /**
     * The response data goes in the query string, where Retrofit URL-encodes it, rather than in a
     * body. The Void? type means only the status is reported.
     */
    @PUT("protected/organization_promotions/{organization_promotion_id}")
    fun updateOrganizationPromotion(
        @Path("organization_promotion_id") organizationPromotionId: Long,
        @Query("response_data") responseData: String
    ): Call2<Response<Void?>>
}
