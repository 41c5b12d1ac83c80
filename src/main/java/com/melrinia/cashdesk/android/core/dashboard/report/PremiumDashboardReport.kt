/*
 * Holds one dashboard snapshot of plan and fact amounts, fullness, stock, margin, receipt and
 * aging figures; every field is nullable, so any metric may be absent.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

/**
 * Chart values come two ways: lists keyed by an Int, and per-String maps from chart type to value.
 */
data class PremiumDashboardReport(
    val organizationInternalId: Long?,
    val evneVexInternalId: Long?,
    val changed: Long?,
    val planAmount: BigDecimal?,
    val factAmount: BigDecimal?,
    val fullnessPercent: BigDecimal?,
    val fullnessGroupAPercent: BigDecimal?,
    val problemAGroupCount: Long?,
    val positiveStock: BigDecimal?,
    val negativeStock: BigDecimal?,
    val stockDays: Long?,
    val margeAmount: BigDecimal?,
    val margePercent: BigDecimal?,
    val averageReceiptAmount: BigDecimal?,
    val receiptsCount: Long?,
    val agingGoodsAmount: BigDecimal?,
    val chartData: Map<Int, List<BigDecimal?>>?,
    val chartTypeMap: Map<String, Map<PremiumDashboardChartType?, BigDecimal?>>?
)
