/*
 * Passes a clicked receipt line's item, plus its modifiers' items as an array or null, to the
 * adapter; other ListItem types fail the cast.
 */
package app.receipts.retail

import android.view.View
import app.base.ItemClickCallback
import app.base.ListItem

class ReceiptItemClickListener(
    private val adapter: ReceiptsRetailPagerAdapter,
) : ItemClickCallback {
    override fun onItemClick(view: View, item: ListItem) {
        val model = item as ReceiptItemModel
        adapter.onItemsChanged(
            model.item,
            model.modifiers?.map { it.item }?.toTypedArray(),
        )
    }
}
