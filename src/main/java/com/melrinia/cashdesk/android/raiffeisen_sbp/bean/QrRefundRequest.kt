/*
 * Carries a refund amount and payment details, both nullable and defaulting to null.
 */
package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

import java.math.BigDecimal

data class QrRefundRequest(
    var amount: BigDecimal? = null,
    var paymentDetails: String? = null
)
