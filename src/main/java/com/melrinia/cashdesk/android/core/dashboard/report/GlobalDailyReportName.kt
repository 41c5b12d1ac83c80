/*
 * Lists the eight metric names that a GlobalDailyReport entry can carry.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

enum class GlobalDailyReportName {
    REVENUE,
    MARGIN_RUBLES,
    MARGIN_PERCENT,
    INVENTORY_RUBLES,
    INVENTORY_DAYS,
    RECEIPT_COUNT,
    AVERAGE_RECEIPT,
    NEGATIVE_INVENTORY_RUBLES
}
