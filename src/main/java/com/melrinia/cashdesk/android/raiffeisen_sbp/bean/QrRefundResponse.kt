/*
 * Pairs a refund amount with its QrRefundStatus, either of which may be null.
 */
package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

import java.math.BigDecimal

data class QrRefundResponse(
    var amount: BigDecimal? = null,
    var status: QrRefundStatus? = null
)
