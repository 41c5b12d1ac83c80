/*
 * Holds one category's stock figures, with every field nullable and defaulting to null.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class GlobalDashboardCategoryStockReport(
    val categoryId: Long? = null,
    val categoryName: String? = null,
    val totalPurchasePrice: BigDecimal? = null,
    val inventory: BigDecimal? = null
)
