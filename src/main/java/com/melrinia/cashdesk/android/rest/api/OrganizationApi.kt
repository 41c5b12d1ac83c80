/*
 * Declares the Retrofit HTTP calls for organization-level data: trade objects, named properties,
 * log upload, permissions, the organization list, create and update, lookup by inn, balance,
 * tariffs, partner key and custom payment types. Each method returns a coroutine Deferred,
 * imported here under the alias Call2, that completes with a retrofit Response. Because of that
 * wrapper, an HTTP error status does not throw: callers check the status and may get a null body.
 * Many calls pass the organization as an organization_id query parameter, while
 * updateOrganization, getOrganizationPartnerKey and getCustomPaymentTypes put it in the path.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.EntityType
import com.melrinia.cashdesk.android.core.beans.OrganizationPaymentTypes
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.melrinia.cashdesk.android.rest.bean.organization.GetExpirationOrganizationTariffInfoResponse
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.OrganizationMember
import com.melrinia.cashdesk.android.rest.bean.organization.Tariff
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import com.melrinia.cashdesk.android.rest.bean.organization.create.IndicatorResponse
import com.melrinia.cashdesk.android.rest.bean.organization.create.OrganizationWithTradeObject
import kotlinx.coroutines.Deferred as Call2
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal

interface OrganizationApi {
    @POST("protected/trade_objects/list/read_all")
    fun getBelroRex(@Query("organization_id") organizationId: String): Call2<Response<List<TradeObject>>>

    /**
     * Reads one named property of an entity. The entity is identified by entity_id together with
     * entity_type, which is sent as the enum's string form, so the id is not assumed to belong to
     * an organization.
     */
    @GET("protected/properties")
    fun getOrgProperty(
        @Query("entity_id") entityId: String,
        @Query("entity_type") entityType: EntityType,
        @Query("name") name: String
    ): Call2<Response<String>>

    /**
     * Builds a multipart request. The unnamed part carries its own name and filename inside the
     * MultipartBody.Part. The second argument adds another form part named "file" from the given
     * RequestBody.
     */
    @Multipart
    @POST("protected/exchange/upload/logs")
    fun uploadLogs(
        @Query("organization_id") organization_id: String,
        @Part file: MultipartBody.Part,
        @Part("file") name: RequestBody
    ): Call2<Response<Void?>>

    @POST("protected/permissions/list/read")
    fun getPermissions(@Query("organization_id") organizationId: String): Call2<Response<List<Permission>>>

    @GET("protected/permissions/details")
    fun getPermissionDetails(@Query("organization_id") organizationId: String):
            Call2<Response<OrganizationMember>>

    @POST("protected/organizations/list/read_all")
    fun getOrganizations(): Call2<Response<List<Organization>>>

    @GET("protected/organizations/alfa/list/read")
    fun getAlfaOrganizations(): Call2<Response<List<Organization>>>

    /**
     * Sends the whole Organization object as the body to the id in the path. The body type is
     * Void?, so only the status code tells the caller whether the update succeeded.
     */
    @PUT("protected/organizations/{id}")
    fun updateOrganization(
        @Path("id") id: String,
        @Body org: Organization
    ): Call2<Response<Void?>>

    @GET("indicator")
    fun getOrganizationByInn(@Query("inn") inn: String):
            Call2<Response<IndicatorResponse>>

    /**
     * A null partnerKey makes Retrofit leave partner_key out of the URL. The recaptcha token is
     * non-null and is always sent.
     */
    @POST("protected/organizations")
    fun createOrganizationWithTradeObject(
        @Body info: OrganizationWithTradeObject,
        @Query("partner_key") partnerKey: String?,
        @Query("recaptcha_token") recaptchaToken: String
    ):
            Call2<Response<String>>


    @GET("protected/balance")
    fun getBalance(@Query("organization_id") organizationId: String): Call2<Response<BigDecimal>>

    @POST("protected/tariffs/organization/current/list/read")
    fun getOrganizationCurrentTariffs(@Query("organization_id") organizationId: String)
            : Call2<Response<List<Tariff>>>

    /**
     * The organization goes in the query, and the set of tariff types to test is sent as the
     * request body.
     */
    @POST("protected/tariffs/organization/has_tariffs")
    fun hasTariffs(@Query("organization_id") organizationId: String, @Body tariffTypes: Set<TariffType>): Call2<Response<Boolean>>

    @GET("protected/organizations/{id}/partner_key")
    fun getOrganizationPartnerKey(@Path("id") organizationId: String?): Call2<Response<ResponseBody>>

    /**
     * The nullable body type admits the null body that Retrofit yields for 204 and 205 responses.
     */
    @GET("protected/tariffs/organization/expiration_info/read")
    fun checkExpiredTariffs(@Query("organization_id") organizationId: String): Call2<Response<GetExpirationOrganizationTariffInfoResponse?>>

    @GET("protected/org_payment_types/{organization_id}")
    fun getCustomPaymentTypes(
        @Path("organization_id") organizationId: String?
    ): Call2<Response<OrganizationPaymentTypes>>
}
