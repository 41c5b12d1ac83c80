/*
 * Outermost request wrapper, nested as RefundOrderRequest, then order (OrderRequest), then refund.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

data class RefundOrderRequest(
    val order: OrderRequest
)
