/*
 * Describes one position of a purchase order, linked to it through purchaseOrderId, keeping
 * requested and confirmed quantity and price side by side.
 */
package com.melrinia.cashdesk.android.core.dashboard.purchase_order

import java.math.BigDecimal

/**
 * All properties are private, so outside code reaches them only through the generated equals,
 * hashCode, toString and copy.
 */
data class GlobalPurchaseOrderItem(
        private val purchaseOrderId: Long? = null,
        private val globalNomenclatureId: Long? = null,
        private val quantity: BigDecimal? = null,
        private val confirmedQuantity: BigDecimal? = null,
        private val purchasePrice: BigDecimal? = null,
        private val confirmedPurchasePrice: BigDecimal? = null,
        private val quantum: BigDecimal? = null,
        private val created: Long? = null,
        private val changed: Long? = null,
        private val id: Long? = null
)
