/*
 * Combines an OrderResponse with a RefundResponse in one value object.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

data class RefundOrderResponse(
    val order: OrderResponse,
    val refund: RefundResponse
)
