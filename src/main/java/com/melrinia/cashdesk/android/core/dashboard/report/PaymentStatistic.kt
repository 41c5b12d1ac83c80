/*
 * Holds one payment amount; every field except the non-null BigDecimal amount may be null.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class PaymentStatistic(
    val organizationInternalId: Long?,
    val evneVexInternalId: Long?,
    val changed: Long?,
    val paymentType: String?,
    val amount: BigDecimal
)
