/*
 * One stock-and-sales row per category and contractor, with amount, stock days and margin figures,
 * none of them nullable.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class PremiumDashboardStockSalesRecord(
    val categoryId: Long,
    val contractorId: Long,
    val amount: BigDecimal,
    val stockDays: Long,
    val margePercent: BigDecimal,
    val margeDynamics: BigDecimal
)
