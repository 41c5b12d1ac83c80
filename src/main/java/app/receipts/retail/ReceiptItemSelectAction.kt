/*
 * Forwards one bound receipt item to the adapter's nullable item-click callback, skipping it when
 * unset.
 */
package app.receipts.retail

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

class ReceiptItemSelectAction(
    private val adapter: ReceiptsRetailPagerAdapter, private val item: ReceiptItem,
) : () -> Unit {
    override fun invoke() {
        adapter.onItemClick?.invoke(item)
    }
}
