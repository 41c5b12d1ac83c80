package app.receipts.retail

import androidx.recyclerview.widget.DiffUtil
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

/**
 * Compares the adapter's current receipts against a new list; identity is the id, content is full
 * equality of two different objects.
 */
class ReceiptDiffCallback(
    private val adapter: ReceiptsRetailPagerAdapter,
    private val newReceipts: List<ReceiptContainerEntity>,
) : DiffUtil.Callback() {

    /**
     * Reads the adapter's live list, so it must not be replaced before the diff is computed.
     */
    override fun getOldListSize(): Int = adapter.receipts.size

    override fun getNewListSize(): Int = newReceipts.size

    /**
     * Two receipt's items are the same if their IDs are equal.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ):Boolean = adapter.receipts[oldItemPosition].id == newReceipts[newItemPosition].id

    /**
     * Two receipt's contents are the same if they're equal. A receipt changed in place (an item
     * added to it) is the same object in both lists, so it is drawn again.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ):Boolean = adapter.receipts[oldItemPosition].let { it !== newReceipts[newItemPosition] && it == newReceipts[newItemPosition] }
}
