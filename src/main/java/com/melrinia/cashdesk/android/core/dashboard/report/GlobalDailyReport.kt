/*
 * Pairs one named daily metric with its value; both default to null.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class GlobalDailyReport(
    val name: GlobalDailyReportName? = null,
    val value: BigDecimal? = null
)
