/*
 * Holds one contractor's stock row: inventory is a required Long, while every other field defaults
 * to null.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class GlobalDashboardContractorStockReport(
    val contractorId: Long? = null,
    val contractorName: String? = null,
    val totalPurchasePrice: BigDecimal? = null,
    val inventory: Long
)
