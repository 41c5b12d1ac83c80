/*
 * Holds one category's sales figures; all four fields default to null, so it can be built with no
 * arguments.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class GlobalDashboardSalesReport(
    val categoryName: String? = null,
    val sales: BigDecimal? = null,
    val marge: BigDecimal? = null,
    val dynamic: BigDecimal? = null
)
