/*
 * Pairs a receipt item with a count as a list entry that always reports view type 0 and the
 * removal row layout. Two entries are equal only when both the item and the count match.
 */
package app.receipts.remove

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import app.base.ListItem

class RemovedItemModel(
    val receiptItem: ReceiptItem,
    val count: Int
) : ListItem{

    override val viewType: Int get() {
        return 0
    }

    override val layoutRes: Int get() {
        return R.layout.item_layout_item_for_remove
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemovedItemModel) return false

        if (receiptItem != other.receiptItem) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with the factor 31, matching the fields that equals compares.
        var result = receiptItem.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "RemovedItemModel(receiptItem=$receiptItem, count=$count)"
    }


}
