/*
 * Wraps one RefundRequest under a refund property, adding one nesting level.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

data class OrderRequest(
    val refund: RefundRequest
)
