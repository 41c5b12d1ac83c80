/*
 * Holds one Valvotra order with its ids, terminal, sub-partner login, status, Long dates and
 * BigDecimal amounts; the refund fields default to null.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus

import java.math.BigDecimal

data class ValvotraOrder(
    val id: String,
    val uuid: String,

    val terminalId: String,
    val subPartnerLogin: String,

    val status: ValvotraOrderStatus,

    val date: Long,
    val refundDate: Long? = null,

    val amount: BigDecimal = BigDecimal.ZERO,
    val refundAmount: BigDecimal? = null
)
