/*
 * Wraps an inventory document as a list item shown with the inventory item layout. Equality and
 * hashCode depend only on the wrapped document, so two wrappers around equal documents are equal.
 */
package app.inventories

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity

class InventoryItemModel(
    val inventoryDocument: InventoryDocumentEntity
) : ListItem {

    override val layoutRes: Int
        get() = R.layout.item_layout_inventory
    /**
     * Every item reports the same view type, 0.
     */
    override val viewType: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InventoryItemModel) return false
        if(inventoryDocument != other.inventoryDocument) return false
        return true
    }

    override fun hashCode(): Int {
        return inventoryDocument.hashCode()
    }

    override fun toString(): String {
        return "InventoryItemModel(inventoryDocument=${this.inventoryDocument})"
    }
}
