/*
 * Read-only request fields for preparing a refund; every one is nullable and defaults to null.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

import java.math.BigDecimal

class PaymentRefundPrepareRequestBody(
    val deviceId: String? = null,
    val refId: String? = null,
    val amount: BigDecimal? = null,
    val messageId: String? = null,
)
