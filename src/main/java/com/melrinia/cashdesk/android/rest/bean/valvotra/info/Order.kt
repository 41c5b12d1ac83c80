/*
 * Immutable order record: the amount is a BigDecimal for exact decimal values, the status is typed
 * as ValvotraOrderStatus, and the date stays an unparsed string.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.info

import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import java.math.BigDecimal

data class Order(
    val id: String,
    val amount: BigDecimal,
    val status: ValvotraOrderStatus,
    val date: String
)
