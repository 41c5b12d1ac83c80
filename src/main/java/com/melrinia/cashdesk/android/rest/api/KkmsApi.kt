/*
 * Declares the Retrofit endpoints for adding, listing, reading, updating, validating and deleting
 * KKMs, adding card terminals and refreshing a KKM's IP address. Each method returns a Deferred,
 * imported as Call2, that wraps a Retrofit Response. An HTTP error status therefore comes back as
 * a Response whose isSuccessful is false, not as an exception.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminal
import com.melrinia.cashdesk.android.core.kkm.beans.KkmServerInfo
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.SharedKkmReceiver
import common.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface KkmsApi {
    @POST("protected/kkms")
    fun addKkm(@Body request: KkmServerInfo): Call2<Response<Long>>

    @POST("protected/card_providers")
    fun addCardTerminal(@Body request: CardTerminal): Call2<Response<Long>>

    /**
     * All three values go in the query string. This path has no protected/ prefix, unlike the rest
     * of the interface.
     */
    @PUT("kkm_ip/refresh")
    fun setKkmIp(
        @Query("kkm_number") kkmNumber: String,
        @Query("fiscal_storage_number") fiscalStorageNumber: String,
        @Query("ip_address") ipAddress: String
    ): Call2<Response<Long>>

    /**
     * This POST has no body, so Retrofit sends an empty one; organization_id is the only input.
     */
    @POST("protected/kkms/list/read")
    fun getKkms(@Query("organization_id") organizationId: String): Call2<Response<List<KkmServerInfo>>>

    @GET("protected/shared_kkms/receiver")
    fun getSharedKkmReceiver(
        @Query("organization_id") organizationId: String,
        @Query("kkm_id") kkmId: Long
    ): Call2<Response<SharedKkmReceiver>>

    @PUT("protected/kkms/{id}")
    fun updateKkm(
        @Path("id") kkmId: Long,
        @Body request: KkmServerInfo
    ): Call2<Response<EmptyResult>>

    @GET("protected/kkms/{id}")
    fun getKkm(@Path("id") kkmId: Long): Call2<Response<KkmServerInfo>>

    /**
     * A null factoryNumber leaves the factory_number query parameter out entirely.
     */
    @POST("protected/kkms/validate/{id}")
    fun validateKkm(@Path("id") kkmId: Long, @Query("factory_number") factoryNumber: String?): Call2<Response<KkmServerInfo>>

    @DELETE("protected/kkms/{id}")
    fun deleteKkm(@Path("id") kkmId: Long): Call2<Response<EmptyResult>>
}
