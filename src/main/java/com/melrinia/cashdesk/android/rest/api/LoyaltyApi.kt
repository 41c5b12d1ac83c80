/*
 * Declares the Retrofit endpoints for loyalty calculation, loyalty and loyalty card lists, card
 * number checks and generation, and client search and creation. Each call returns a Deferred
 * (Call2) of a Retrofit Response, so the caller checks isSuccessful and reads the body itself.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Container
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Status
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoyaltyApi {

    @POST("protected/loyalties_v2/calculate")
    fun applyCodes(@Query("organization_id") organizationId: String, @Body appliedLoyalty: AppliedLoyalty): Call2<Response<AppliedLoyalty>>

    /**
     * Uses the same endpoint as applyCodes, with trade_object_id added to the query string next to
     * organization_id.
     */
    @POST("protected/loyalties_v2/calculate")
    fun retailApplyCodes(@Query("organization_id") organizationId: String,
                         @Query("trade_object_id") trade_object_id: String,
                         @Body appliedLoyalty: AppliedLoyalty): Call2<Response<AppliedLoyalty>>

    /**
     * JvmSuppressWildcards stops Kotlin from emitting List<? extends LoyaltyV2Status> in the
     * bytecode; Retrofit rejects wildcard types in parameters.
     */
    @POST("protected/loyalties_v2/list/read")
    fun getLoyaltyList(@Query("organization_id") organizationId: String,
                       @Body statuses: List<@JvmSuppressWildcards LoyaltyV2Status>): Call2<Response<List<LoyaltyV2>>>

    /**
     * This POST takes no body, so Retrofit sends an empty one.
     */
    @POST("protected/loyalties_v2/list/read/offline")
    fun getOfflineLoyalties(@Query("organization_id") organizationId: String): Call2<Response<List<LoyaltyV2Container>>>

    @GET("protected/loyalties_v2/loyalty_card/list/read")
    fun getLoyaltyCardList(@Query("organization_id") organizationId: String,
                           @Query("client_id") clientId: Long): Call2<Response<List<LoyaltyCardContainer>>>

    /**
     * The response is Void, so only the status code tells the caller whether the cards were
     * stored.
     */
    @POST("protected/loyalties_v2/loyalty_card")
    fun createOrUpdateLoyaltyCards(@Query("organization_id") organizationId: String,
                                   @Body loyaltyCards: List<LoyaltyCardContainer>): Call2<Response<Void>>

    @GET("protected/loyalties_v2/loyalty_card/existing/card")
    fun checkIfCardNumberExists(@Query("organization_id") organizationId: String,
                                @Query("card_number") cardNumber: String): Call2<Response<Boolean>>

    @POST("protected/loyalties_v2/loyalty_card/generate")
    fun generateCardNumber(@Query("organization_id") organizationId: String): Call2<Response<String>>

    /**
     * The keyword travels as a query parameter, so Retrofit URL-encodes it, and the POST body is
     * empty.
     */
    @POST("protected/clients/v2/list/read")
    fun findLoyaltyClients(@Query("organization_id") organizationId: String,
                           @Query("keyword") keyword: String): Call2<Response<List<Client>>>

    @POST("protected/clients")
    fun createClient(@Body client: Client): Call2<Response<Long>>

}
