/*
 * Groups one order, its client info and a list of payment schedule entries.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.info

data class InfoOrderResponse(
    val order: Order,
    val clientInfo: ClientInfo,
    val paymentSchedule: List<PaymentSchedule>
)
