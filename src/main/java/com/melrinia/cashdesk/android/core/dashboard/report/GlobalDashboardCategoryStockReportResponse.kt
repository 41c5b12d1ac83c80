/*
 * Groups GlobalStockReport rows with two Long-keyed maps and two total records; none of its five
 * fields has a default.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class GlobalDashboardCategoryStockReportResponse(
    val reportList: List<GlobalStockReport>,
    val categoryInventoryMap: Map<Long, BigDecimal>,
    val contractorsOrganizationNameMap: Map<Long, String>,
    val totalPositiveRecord: GlobalStockReport,
    val totalNegativeRecord: GlobalStockReport
)
