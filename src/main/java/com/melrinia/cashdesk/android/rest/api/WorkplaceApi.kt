/*
 * Declares Retrofit endpoints for workplaces and their tasks, templates, trade-object relations
 * and uploaded log files. Sync and restore both answer with a WorkplaceContainer, and template
 * create and update return a Long. The remaining writes return Void, so only the Response status
 * tells whether they succeeded. Each call returns a Deferred to await.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.core.workplace.Workplace
import com.melrinia.cashdesk.android.core.workplace.Workplace2TradeObject
import com.melrinia.cashdesk.android.core.workplace.WorkplaceContainer
import com.melrinia.cashdesk.android.core.workplace.task.WorkplaceDataType
import com.melrinia.cashdesk.android.core.workplace.task.WorkplaceTask
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplateContainer
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkplaceApi {
    @POST("protected/workplace")
    fun syncWorkplace(@Body workplace: Workplace?): Call2<Response<WorkplaceContainer>>

    @PUT("protected/workplace_task/{id}/restore")
    fun restoreWorkplace(@Path("id") workplaceTaskId: Long?): Call2<Response<WorkplaceContainer>>

    @POST("protected/workplace/{organization_id}/list/delete")
    fun deleteWorkplace(@Path("organization_id") organizationId: String?,
                        @Body idList: List<Long>?): Call2<Response<Void>>

    @PUT("protected/workplace2trade_object/{organization_id}/list/update")
    fun updateWorkplaceRelations(@Path("organization_id") organizationId: String?,
                                 @Body workplaces: List<Workplace2TradeObject>?): Call2<Response<Void>>

    @PUT("protected/workplace_template")
    fun updateWorkplaceTemplate(@Body workplaceTemplateContainer: WorkplaceTemplateContainer?): Call2<Response<Long>>

    @POST("protected/workplace_template")
    fun createWorkplaceTemplate(@Body workplaceTemplateContainer: WorkplaceTemplateContainer?): Call2<Response<Long>>

    /**
     * The template id goes in the path, and the workplace ids it applies to go in the body.
     */
    @PUT("protected/workplace/{workplace_template_id}/list/update")
    fun updateTemplateId(@Path("workplace_template_id") workplaceTemplateId: Long,
                         @Body idList: List<Long>): Call2<Response<Void>>

    @GET("protected/workplace_task/{workplace_id}")
    fun getWorkplaceTaskList(@Path("workplace_id") workplaceId: Long?): Call2<Response<List<WorkplaceTask>>>

    /**
     * This uses the same path as syncWorkplace but with PUT. A null workplace_id or name is left
     * out of the query string.
     */
    @PUT("protected/workplace")
    fun updateName(@Query("workplace_id") workplaceId: Long?,
                   @Query("name") name: String?): Call2<Response<Void>>

    /**
     * For this multipart upload, the Part carries its own form name and file body. The
     * WorkplaceDataType value is written into the path in its string form.
     */
    @Multipart
    @POST("protected/workplace_data/{workplace_id}/{workplace_task_id}/{type}")
    fun uploadWorkplaceLogs(@Path("workplace_id") workplaceId: Long,
                            @Path("workplace_task_id") workplaceTaskId: Long,
                            @Path("type") type: WorkplaceDataType,
                            @Part file: MultipartBody.Part): Call2<Response<Void>>

    /**
     * The settings map is serialized by the configured converter and sent as the request body,
     * with the workplace id in the query.
     */
    @PUT("protected/workplace_template/all")
    fun createAllSettings(@Query("workplace_id") workplaceId: Long,
                          @Body settingsMap: Map<String, String>): Call2<Response<Void>>
}
