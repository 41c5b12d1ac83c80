/*
 * Carries an order identifier together with its ValvotraOrderStatus, compared by value.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus

data class OrderResponse(
    val id: String,
    val status: ValvotraOrderStatus
)
