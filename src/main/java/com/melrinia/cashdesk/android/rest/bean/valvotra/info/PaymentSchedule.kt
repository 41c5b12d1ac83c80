/*
 * One payment schedule entry: the number and date stay plain strings, the amount is a BigDecimal,
 * and statusName is typed as ValvotraPaymentStatus rather than String.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.info

import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraPaymentStatus
import java.math.BigDecimal

data class PaymentSchedule(
    val paymentNumber: String,
    val paymentDate: String,
    val paymentAmount: BigDecimal,
    val statusName: ValvotraPaymentStatus
)
