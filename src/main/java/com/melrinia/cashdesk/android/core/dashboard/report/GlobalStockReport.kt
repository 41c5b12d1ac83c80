/*
 * Models one stock report row as identifiers, a name and BigDecimal amounts, with every field
 * nullable and null by default.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

/**
 * Data class equality uses BigDecimal.equals, where 1.0 and 1.00 differ.
 */
data class GlobalStockReport(
    val nomenclatureId: Long? = null,

    val nomenclatureName: String? = null,

    val categoryId: Long? = null,

    val totalPurchasePrice: BigDecimal? = null,

    val totalQuantity: BigDecimal? = null,

    val lastWeek: BigDecimal? = null,

    val beforeLastWeek: BigDecimal? = null,

    val halfMonthWeek: BigDecimal? = null,

    val other: BigDecimal? = null,

    val inventory: BigDecimal? = null

)
