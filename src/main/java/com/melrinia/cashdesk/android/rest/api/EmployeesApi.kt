/*
 * Declares Retrofit endpoints for listing, creating, updating and unlinking employees and for
 * reading permission roles, each returning a Deferred Retrofit Response.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.employees.PermissionRole

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EmployeesApi {

    @POST("protected/employees/list/read")
    fun getListEmployee(
        @Query("organization_id") organizationId: String
    ): Deferred<Response<List<EmployeeServerInfo>>>

    @PUT("protected/employees/{id}")
    fun updateEmployee(
        @Path("id") id: Long,
        @Body employee: EmployeeServerInfo
    ): Deferred<Response<Unit>>

    /**
     * Retrofit writes one trade_object_id parameter per list element, so two ids give
     * trade_object_id=a&trade_object_id=b, and an empty list adds none.
     */
    @DELETE("protected/employees/{id}")
    fun unlinkEmployeeFromOrganization(
        @Path("id") id: Long,
        @Query("trade_object_id") belroRex: List<String>
    ): Deferred<Response<Unit>>

    @POST("protected/permissions/list/read")
    fun getRoles(
        @Query("organization_id") organizationId: String
    ): Deferred<Response<List<PermissionRole>>>

    /**
     * The recaptcha_token is required in the query next to the EmployeeServerInfo body, and only a
     * Long comes back.
     */
    @POST("protected/employees")
    fun createEmployee(
        @Body employee: EmployeeServerInfo,
        @Query("recaptcha_token") captcha: String
    ): Deferred<Response<Long>>

}
