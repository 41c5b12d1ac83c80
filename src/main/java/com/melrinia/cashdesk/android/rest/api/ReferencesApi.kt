/*
 * Declares Retrofit calls that keep the local reference data in step with the server and manage
 * nomenclature and pictures. The reference data covers references, features, contractors, goods,
 * joint groups, actions and nomenclature. Several sync calls take an optional timestamp that
 * Retrofit drops from the URL when null. Nomenclature is read in limit/offset pages over a
 * begin/end range, with a separate count call. Nomenclature create, delete and update share the
 * protected/calretec path. Every call returns Deferred (aliased Call2) of a Response.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.ActionContainer
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.beans.Feature
import com.melrinia.cashdesk.android.core.beans.JointGroup
import com.melrinia.cashdesk.android.core.beans.ReferenceRequest
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderSubstatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderSubstatusFilter
import com.melrinia.cashdesk.android.rest.bean.refs.CountNomenclatureResponse
import com.melrinia.cashdesk.android.rest.bean.refs.Good
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.rest.bean.refs.References
import kotlinx.coroutines.Deferred as Call2
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API для работы со справочниками и картинками
 */
interface ReferencesApi {

    /**
     * Синхронизация справочников (НДС, единицы измерения).
     *
     * @param unitTs - Дата/Время , начиная с которого будут загружаться единицы измерения
     * @param vatTs - Дата/Время , начиная с которого будут загружаться ставки НДС
     */
    @GET("protected/refs/sync")
    fun syncReferences(
        @Query("unit_date") unitTs: Long?,
        @Query("vat_date") vatTs: Long?
    ): Call2<Response<References>>

    /**
     * A POST with no body, so Retrofit sends an empty request body and the organization id travels
     * only in the query.
     */
    @POST("protected/feature/list/read")
    fun getFeatures(@Query("organization_id") organizationId: String): Call2<Response<List<Feature>>>

    /**
     * Получение списка контрагентов организации.
     *
     * @param organizationId - Идентификатор организации
     */
    @POST("protected/refs/contractor/sync")
    fun syncContractors(@Query("organization_id") organizationId: String): Call2<Response<List<Contractor>>>

    /**
     * Синхронизация товаров организации.
     *
     * @param orgId - Идентификатор организации
     * @param minTime - Минимальное время изменения
     */
    @POST("protected/goods/list/sync")
    fun syncOrganizationGoods(
        @Query("organization_id") orgId: String,
        @Query("min_time") minTime: Long?
    ): Call2<Response<List<Good>>>

    /**
     * Получение списка объединённых групп лояльности.
     *
     * @param organizationId - Идентификатор организации
     */
    @GET("protected/loyalties_v2/joint_groups")
    fun syncJointGroups(@Query("organization_id") organizationId: String?): Call2<Response<List<JointGroup>>>

    /**
     * Получение списка событий.
     *
     * @param organizationId - Идентификатор организации
     */
    @POST("protected/actions/list/read/sync")
    fun syncActions(
        @Query("organization_id") organizationId: String?,
        @Query("date_time") ts: Long?
    ): Call2<Response<List<ActionContainer>>>

    /**
     * Получение списка наименований
     *
     * @param organizationId - Идентификатор организации
     * @param beginTs        - Дата начала периода
     * @param endTs          - Дата окончания периода
     */
    @GET("protected/refs/nomenclature/sync")
    fun syncNomenclature(
        @Query("organization_id") organizationId: String,
        @Query("begin_date") beginTs: Long,
        @Query("end_date") endTs: Long,
        @Query("limit") limit: Long,
        @Query("offset") offset: Long
    ): Call2<Response<List<Nomenclature>>>

    /**
     * Shares organization_id and begin_date with syncNomenclature but has no end_date, limit or
     * offset. A null begin date is omitted from the URL.
     */
    @GET("protected/refs/nomenclature/count")
    fun countNomenclatureRefs(
        @Query("organization_id") organizationId: String,
        @Query("begin_date") beginTs: Long?
    ): Call2<Response<CountNomenclatureResponse>>

    /**
     * Создание нового наименования
     */
    @POST("protected/calretec")
    fun addNomenclature(@Body request: ReferenceRequest<Nomenclature>): Call2<Response<Long>>

    /**
     * Удаление наименования
     */
    @DELETE("protected/calretec/{id}")
    fun deleteNomenclature(@Path("id") id: Long?): Call2<Response<ResponseBody>>

    /**
     * Обновление наименования
     */
    @PUT("protected/calretec/{id}")
    fun editNomenclature(
        @Path("id") nomenclatureId: Long?,
        @Body request: Nomenclature
    ): Call2<Response<ResponseBody>>

    @GET("protected/pictures/{id}")
    fun getPictureById(@Path("id") pictureId: Long): Call2<Response<ResponseBody>>

    /**
     * The filter object travels as the request body of this POST, unlike most other reads here,
     * which use query parameters.
     */
    @POST("protected/online_orders_substatuses/list/read")
    fun getSubStatuses(@Body filter: OnlineOrderSubstatusFilter): Call2<Response<List<OnlineOrderSubstatus>>>

    @Multipart
    @POST("protected/pictures")
    fun uploadPicture(
        @Query("organization_id") organizationId: String?,
        @Part file: MultipartBody.Part?, @Part("file") name: RequestBody?
    ): Call2<Response<Long>>

    /**
     * The data matrix code is sent as a query parameter, URL-encoded by Retrofit. The Boolean body
     * carries the check result.
     */
    @GET("protected/calretec/data_matrix/check")
    fun checkDataMatrix(@Query("organization_id") organizationId: String, @Query("data_matrix") code: String):
            Call2<Response<Boolean>>
}
