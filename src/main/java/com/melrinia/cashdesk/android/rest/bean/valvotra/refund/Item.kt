/*
 * Pairs a refunded BigDecimal sum with a free-text description of it.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

import java.math.BigDecimal

data class Item(
    val refundedSum: BigDecimal,
    val description: String
)
