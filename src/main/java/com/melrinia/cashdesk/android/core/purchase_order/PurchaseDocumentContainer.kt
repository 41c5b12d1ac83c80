/*
 * Mutable holder pairing an optional order document, null by default, with its items.
 */
package com.melrinia.cashdesk.android.core.purchase_order

data class PurchaseDocumentContainer(
    var document: PurchaseOrderDocument? = null,
    var items: List<PurchaseOrderItem>
)
