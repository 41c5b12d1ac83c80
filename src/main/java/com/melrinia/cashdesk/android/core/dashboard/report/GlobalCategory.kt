/*
 * Category record; unlike the availability report, every field is required and non-null.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class GlobalCategory(
    val id: Long,
    val name: String,
    val parentId: Long,
    val markUp: BigDecimal,
    val turnover: BigDecimal,
    val inventoryStandard: Long
)
