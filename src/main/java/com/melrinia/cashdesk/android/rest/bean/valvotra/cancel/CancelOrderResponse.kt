/*
 * Pairs an order status with a BigDecimal amount, and data class equality compares both fields.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.cancel

import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import java.math.BigDecimal

data class CancelOrderResponse(
    val status: ValvotraOrderStatus,
    val amount: BigDecimal
)
