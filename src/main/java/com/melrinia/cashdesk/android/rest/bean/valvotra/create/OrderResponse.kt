/*
 * Wraps the single non-null string id carried inside CreateTerminalOrderResponse.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.create

data class OrderResponse(
    val id: String
)
