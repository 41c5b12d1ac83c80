/*
 * Wraps one DocumentEntity as a list row with a single view type and the supply item layout.
 * equals and hashCode delegate to the document, so two rows are equal exactly when their documents
 * are equal.
 */
package app.supply

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.DocumentEntity

class SupplyItemModel(val document: DocumentEntity) :
    ListItem {
    override val viewType: Int = 0
    override val layoutId: Int = R.layout.item_layout_supply


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupplyItemModel) return false

        if (document != other.document) return false

        return true
    }  

    override fun hashCode(): Int {
        return document.hashCode()
    }

    override fun toString(): String {
        return "SupplyItemModel(document=$document)"
    }
}
