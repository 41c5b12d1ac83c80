/*
 * Wraps one online order item as a list entry that is drawn with the edit-item layout and has view
 * type 0.
 */
package app.orders.edit

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import app.base.ListItem

class EditOrderItemViewModel(val item: OnlineOrderItem) : ListItem {

    override val layoutId: Int get() =
        R.layout.item_layout_edit_online_order_item

    override val viewType: Int get() = 0

    /**
     * Equality and the hash both rest only on item, so two wrappers of equal items count as the
     * same entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditOrderItemViewModel) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "EditOnlineOrderItemViewModel(item=$item)"
    }


}
