/*
 * Wraps one transfer document as a list row with a fixed layout and view type 0; equality, hash
 * and text all come from the wrapped document alone, so two wrappers around equal documents count
 * as the same row.
 */
package app.accounting.newupds

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent

class NewUpdItemModel(
    val upd: EdiDocument<EdiUniversalTransferDocumentContent>
) : ListItem {

    override val layoutId = R.layout.item_layout_new_upd

    override val viewType: Int get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewUpdItemModel) return false
        if (upd != other.upd) return false
        return true
    }

    override fun hashCode(): Int {
        return upd.hashCode()
    }

    override fun toString(): String {
        return "NewUpdItemModel(upd=$upd)"
    }
}
