/*
 * Four constants whose ordinals follow declaration order, so reordering them changes each ordinal.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

enum class GlobalStockReportType {

    POSITIVE,

    NEGATIVE,

    NULL,

    NOT_NULL
}
