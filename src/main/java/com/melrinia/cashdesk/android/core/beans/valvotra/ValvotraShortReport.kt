/*
 * Holds counts and BigDecimal sums of completed and refunded orders, so money totals stay exact
 * without floating-point rounding.
 */
package com.melrinia.cashdesk.android.core.beans.valvotra

import java.math.BigDecimal

data class ValvotraShortReport(
    val completedOrdersCount: Int,
    val completedOrdersSum: BigDecimal,
    val refundedOrdersCount: Int,
    val refundedOrdersSum: BigDecimal
)
