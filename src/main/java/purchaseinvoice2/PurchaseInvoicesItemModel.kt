/*
 * List item that wraps a purchase invoice entity and is rendered with the purchase invoice item
 * layout.
 */
package purchaseinvoice2

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import app.base.ListItem

data class PurchaseInvoicesItemModel(val purchaseInvoiceEntity: PurchaseInvoiceEntity) : ListItem {
    /**
     * A constant 0, so every item of this type reports the same view type.
     */
    override val viewType: Int get() = 0
    override val layoutRes: Int get() {
        return R.layout.item_layout_purchase_invoice
    }
}
