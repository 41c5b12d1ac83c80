/*
 * Wraps the single non-null login string carried inside CreateTerminalOrderRequest.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.create

data class SubPartnerInfo(
    val login: String
)
