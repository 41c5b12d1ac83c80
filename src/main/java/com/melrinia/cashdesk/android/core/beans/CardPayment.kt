/*
 * Holds a card payment's QR id, optional transaction details, vendor, status, payload and whether
 * its QR expired.
 */
package com.melrinia.cashdesk.android.core.beans

import java.math.BigDecimal

data class CardPayment(
        val qrId: String,
        val transactionId: Long?,
        val amount: BigDecimal?,
        val createDate: Long?,
        val vendor: String,
        val status: PaymentStatus,
        val payload: String?,
        val qrExpired: Boolean
)
