/*
 * Pairs the created OrderResponse with a redirect URL string, and both are non-null.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.create

data class CreateTerminalOrderResponse(
    val order: OrderResponse,
    val redirectUrl: String
)
