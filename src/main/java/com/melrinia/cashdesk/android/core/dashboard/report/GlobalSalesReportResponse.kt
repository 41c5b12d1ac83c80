/*
 * Bundles an optional list of sales report rows with an optional Long-keyed map of
 * ProductAbcCalculation values, both null by default.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import com.melrinia.cashdesk.android.core.dashboard.calculations.ProductAbcCalculation

data class GlobalSalesReportResponse(
    val reportList: List<GlobalSalesReportWithConversion>? = null,
    val productAbcCalculationMap: Map<Long, ProductAbcCalculation>? = null
)
