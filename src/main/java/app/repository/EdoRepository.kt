/*
 * Fetches catalogue, contractor, dashboard report, purchase order and organization name data from
 * EdoApi, one suspend method per endpoint. Each method runs the same steps: build the request,
 * await it inside ApiCallWrapper.instance.safeApiCall, then call getOrThrow on the wrapped outcome
 * and return the value. Most methods read the organization id from the shared UserContext at call
 * time. getCategories, getContractors and getOrganizationsShortNames take their ids as arguments
 * instead.
 */
package app.repository

import app.common.log.FileLogger
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalCategory
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardCategoryStockReportResponse
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportResponse
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportType
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportViewType
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboard
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboardStockSalesResponse
import com.melrinia.cashdesk.android.rest.api.EdoApi

/**
 * The methods that read userContext.currentOrganization need it set before they are called,
 * because it is read fresh on every call.
 */
class EdoRepository(
    private val api: EdoApi,
    logger: FileLogger,
    private val userContext: UserContext
) {

    /**
     * The organization id comes from the caller, so this works whatever organization the context
     * currently holds.
     */
    suspend fun getCategories(organizationId: String): List<GlobalCategory> = ApiCallWrapper.instance.safeApiCall {
        api.getCategories(organizationId).await()
    }.getOrThrow()

    /**
     * No return type is written here, so it is inferred from the type that
     * api.getContractors(...).await() returns.
     */
    suspend fun getContractors(globalOrganizationId: String) = ApiCallWrapper.instance.safeApiCall {
        api.getContractors(globalOrganizationId).await()
    }.getOrThrow()

    suspend fun getDashboardCategoryStockReport(
        globalStockReportViewType: GlobalStockReportViewType,
        globalStockReportType: GlobalStockReportType
    ): GlobalDashboardCategoryStockReportResponse = ApiCallWrapper.instance.safeApiCall {
        // The !! throws NullPointerException if no current organization is set, and it does so
        // before any request is sent.
        api.getDashboardCategoryStockReport(
            userContext.currentOrganization!!,
            globalStockReportViewType,
            globalStockReportType
        ).await()
    }.getOrThrow()

    suspend fun getDashboardSalesReport(
        datePeriodBegin: Long,
        datePeriodEnd: Long
    ): GlobalSalesReportResponse = ApiCallWrapper.instance.safeApiCall {
        // The period bounds are passed through unchecked, so a begin later than the end reaches
        // the API as given.
        api.getDashboardSalesReport(
            userContext.currentOrganization!!,
            datePeriodBegin,
            datePeriodEnd,
            -1
        ).await()
    }.getOrThrow()

    suspend fun getDashboardStockSalesReport(
        checkGlobalStatusBody: Boolean
    ): PremiumDashboardStockSalesResponse = ApiCallWrapper.instance.safeApiCall {
        // The flag is forwarded unchanged, and the repository adds no logic of its own around it.
        api.getDashboardStockSalesReport(
            userContext.currentOrganization!!,
            checkGlobalStatusBody
        ).await()
    }.getOrThrow()

    suspend fun getGlobalDashboardTabsInfo2(
        datePeriodBegin: Long,
        datePeriodEnd: Long
    ): PremiumDashboard = ApiCallWrapper.instance.safeApiCall {
        api.getGlobalDashboardTabsInfo(
            userContext.currentOrganization!!,
            datePeriodBegin,
            datePeriodEnd
        ).await()
    }.getOrThrow()

    suspend fun getOrderList(
        datePeriodBegin: Long,
        datePeriodEnd: Long
    ): List<GlobalPurchaseOrderWithConversion> = ApiCallWrapper.instance.safeApiCall {
        api.getOrderList(
            userContext.currentOrganization!!,
            datePeriodBegin,
            datePeriodEnd
        ).await()
    }.getOrThrow()

    suspend fun getOrganizationsShortNames(
        organizationIds: Set<String>,
        lang: String,
    ) : Map<String, String> = ApiCallWrapper.instance.safeApiCall {
        // The id set and lang are forwarded as is, so an empty set still causes a request.
        api.getOrganizationsShortNames(
            organizationIds,
            lang
        ).await()
    }.getOrThrow()
}
