/*
 * Carries the data of a single payment on an online order, linked to the order, its receipt and a
 * main payment through nullable IDs.
 */
package com.melrinia.cashdesk.android.core.documents.orders

import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import java.math.BigDecimal

/**
 * Only isPaid and paymentCompleted lack defaults, so every constructor call must pass them; total,
 * changed and paymentCompleted stay mutable after construction.
 */
data class OnlineOrderPayment(
    val id: Long? = null,
    val mainPaymentId: Long? = null,
    val onlineOrderId: Long? = null,
    val receiptId: Long? = null,
    val calculationMethod: CalculationMethod? = null,
    var total: BigDecimal? = null,
    val paymentTime: Long? = null,
    val comment: String? = null,
    val created: Long? = null,
    var changed: Long? = null,
    val transactionId: String? = null,
    val paymentType: String? = null,
    val paymentMethod: OnlineOrderPaymentMethod? = null,
    val paymentVendor: String? = null,
    val validTime: Long? = null,
    val paymentStatus: String? = null,
    val secretKey: String? = null,
    val isPaid: Boolean,
    val onlineOrderExternalId: String? = null,
    val organizationId: String? = null,
    var paymentCompleted: Boolean
)
