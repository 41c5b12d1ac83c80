/*
 * Adds totals, position counts and margins to a purchase order; the parent is built with no
 * arguments, so inherited fields stay null and paid stays false.
 */
package com.melrinia.cashdesk.android.core.dashboard.purchase_order

import java.math.BigDecimal

data class GlobalPurchaseOrderWithConversion(
        val totalAmount: BigDecimal? = null,
        val positionQuantity: BigDecimal? = null,
        val nonZeroPositionQuantity: BigDecimal? = null,
        val margeRubles: BigDecimal? = null,
        val margePercent: BigDecimal? = null
) : GlobalPurchaseOrder()
