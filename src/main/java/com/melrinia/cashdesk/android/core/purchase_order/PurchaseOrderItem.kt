/*
 * One purchase order line, linked to its document through documentId; purchasePrice, quantity and
 * amount are each stored as passed in and are not computed from one another.
 */
package com.melrinia.cashdesk.android.core.purchase_order

import java.math.BigDecimal

data class PurchaseOrderItem(
    var id: Long? = null,
    var documentId: Long,
    var nomenclatureId: Long,
    var name: String,
    var vendorCode: String? = null,
    var barcode: String? = null,
    var unitCode: Long? = null,
    var purchasePrice: BigDecimal,
    var quantity: BigDecimal,
    var amount: BigDecimal
)
