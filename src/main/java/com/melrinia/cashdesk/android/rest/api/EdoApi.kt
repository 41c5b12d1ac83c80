/*
 * Declares Retrofit endpoints for contractors, global purchase orders, dashboard and sales or
 * stock reports, categories and organization short names. Each returns a Deferred Retrofit
 * Response, and each except getOrganizationsShortNames passes the organization id as the
 * organization_id query parameter. Paths are relative, so they extend the base URL's path.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalCategory
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardCategoryStockReportResponse
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportResponse
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportType
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportViewType
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboard
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboardStockSalesResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EdoApi {

    /**
     * POST with no body: the only input is the organization id in the query string.
     */
    @POST("protected/contractors/list")
    fun getContractors(
        @Query("organization_id") organizationId: String
    ): Deferred<Response<List<Contractor>>>

    /**
     * start_time and end_time bound the period, and the same pair is used by the dashboard and
     * sales report calls below.
     */
    @GET("protected/global/purchase_orders/list/read")
    fun getOrderList(
        @Query("organization_id") organizationId: String,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long
    ): Deferred<Response<List<GlobalPurchaseOrderWithConversion>>>

    @GET("protected/global/report/dashboard/report")
    fun getGlobalDashboardTabsInfo(
        @Query("organization_id") organizationId: String,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long,
        ): Deferred<Response<PremiumDashboard>>

    /**
     * is_contractor_view is sent as the text true or false.
     */
    @GET("protected/global/report/dashboard/stock_sales")
    fun getDashboardStockSalesReport(
        @Query("organization_id") organizationId: String,
        @Query("is_contractor_view") isContractorView: Boolean,
        ): Deferred<Response<PremiumDashboardStockSalesResponse>>

    @POST("protected/global/categories/list/read")
    fun getCategories(
        @Query("organization_id") organizationId: String
    ): Deferred<Response<List<GlobalCategory>>>

    /**
     * contractor_id is a required Long, so this report cannot be requested without choosing a
     * contractor.
     */
    @POST("protected/global/report/sales/list/read")
    fun getDashboardSalesReport(
        @Query("organization_id") organizationId: String,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long,
        @Query("contractor_id") contractorId: Long,
    ) : Deferred<Response<GlobalSalesReportResponse>>

    /**
     * Both enum parameters are converted to query strings by the string converter or toString();
     * the Kotlin name re2portType has no effect on the query name report_type.
     */
    @POST("protected/global/report/stock/list/read")
    fun getDashboardCategoryStockReport(
        @Query("organization_id") organizationId: String,
        @Query("report_view_type") reportViewType: GlobalStockReportViewType,
        @Query("report_type") re2portType: GlobalStockReportType,
    ): Deferred<Response<GlobalDashboardCategoryStockReportResponse>>

    /**
     * The set of organization ids is serialized as the body while the path id is a separate value;
     * the result maps String keys to String values.
     */
    @POST("protected/organizations/{id}/short_names")
    fun getOrganizationsShortNames(
        @Body organizationIdSet: Set<String>,
        @Path("id") organizationId: String
    ): Deferred<Response<Map<String, String>>>
}
