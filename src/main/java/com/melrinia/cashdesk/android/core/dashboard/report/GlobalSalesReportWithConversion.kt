/*
 * Adds a category id, a name and a ProductAbcCalculation to GlobalSalesReport, all nullable and
 * null by default.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import com.melrinia.cashdesk.android.core.dashboard.calculations.ProductAbcCalculation

/**
 * The generated equals and hashCode compare only these three properties, not inherited state.
 */
data class GlobalSalesReportWithConversion(
    val categoryId: Long? = null,

    val nomenclatureName: String? = null,

    val nomenclatureProductAbcCalculation: ProductAbcCalculation? = null

) : GlobalSalesReport()
