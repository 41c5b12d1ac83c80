/*
 * Refund result holding an id, a status string and a BigDecimal total refunded amount.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

import java.math.BigDecimal

data class RefundResponse(
        val id: String,
        val status: String,
        val totalRefundedAmount: BigDecimal
)
