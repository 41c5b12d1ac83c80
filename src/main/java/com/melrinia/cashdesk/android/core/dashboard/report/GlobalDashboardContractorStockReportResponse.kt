/*
 * Pairs contractor rows with BigDecimal totals, keeping totalInventory as a BigDecimal even though
 * each row's inventory is a Long.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class GlobalDashboardContractorStockReportResponse(
    val report: List<GlobalDashboardContractorStockReport>,
    val totalPurchasePrice: BigDecimal,
    val totalInventory: BigDecimal
)
