/*
 * Wraps one displacement document entity as a row for the item_layout_displacement layout.
 * Equality, hash code and text form all come from the wrapped entity, so two items holding equal
 * entities count as the same row.
 */
package app.displacement3

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import app.base.ListItem

class DisplacementListItem(val displacementDocument: DisplacementDocumentEntity): ListItem {
    override val layoutId = R.layout.item_layout_displacement

    override val spanSize: Int get() {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplacementListItem) return false
        if (displacementDocument != other.displacementDocument) return false
        return true
    }

    override fun hashCode(): Int {
        return displacementDocument.hashCode()
    }

    override fun toString(): String {
        return "DisplacementItemModel(displacementDocument=$displacementDocument)"
    }
}
