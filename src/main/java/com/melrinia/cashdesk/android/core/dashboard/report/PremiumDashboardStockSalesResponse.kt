/*
 * Pairs a list of stock sales records with one separate totals record.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

data class PremiumDashboardStockSalesResponse(
    val records: List<PremiumDashboardStockSalesRecord>,
    val totalRecord: PremiumDashboardStockSalesRecord,
)
