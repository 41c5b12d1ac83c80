/*
 * Two constants, and values() and ordinals follow declaration order with PRICE first.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

enum class GlobalStockReportViewType {

    PRICE,

    UNIT
}
