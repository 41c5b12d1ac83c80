/*
 * Bundles sub-partner info, order details and a terminal id into one immutable value.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.create

data class CreateTerminalOrderRequest(
    val subPartnerInfo: SubPartnerInfo,
    val order: OrderRequest,
    val terminalId: String
)
