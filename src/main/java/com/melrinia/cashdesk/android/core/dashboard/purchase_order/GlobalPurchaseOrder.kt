/*
 * Holds the header of one purchase order as immutable fields; every field defaults to null except
 * paid, which defaults to false, so callers can pass any subset by name.
 */
package com.melrinia.cashdesk.android.core.dashboard.purchase_order

import java.math.BigDecimal

/**
 * Declared open so subclasses can add their own fields on top of these.
 */
open class GlobalPurchaseOrder(
        val organizationId: String? = null,
        val evneVexId: String? = null,
        val providerId: String? = null,
        val deliveryDate: Long? = null,
        val deliveryPrice: BigDecimal? = null,
        val confirmedDeliveryPrice: BigDecimal? = null,
        val status: GlobalPurchaseOrderStatus? = null,
        val paymentType: PaymentCondition? = null,
        val paid: Boolean = false,
        val responsibleUserId: Long? = null,
        val responsiblePerson: String? = null,
        val created: Long? = null,
        val changed: Long? = null,
        val id: Long? = null,
        val orderType: GlobalPurchaseOrderType? = null
)
