/*
 * Wraps one purchase order document as a list row with view type 0 and the purchase order item
 * layout.
 */
package app.nav

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity

data class PurchaseOrderItemModel(val purchaseOrder: PurchaseOrderDocumentEntity) : ListItem {
    override val viewType get() = 0
    override val layoutId get() = R.layout.item_layout_purchase_order
}
