/*
 * Callable bound to one receipt that passes it to the adapter's comment click callback.
 */
package app.receipts.retail

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

class ReceiptInvoker(
    private val adapter: ReceiptsRetailPagerAdapter, private val receipt: ReceiptContainerEntity,
) : () -> Unit {
    override fun invoke() = adapter.onCommentClick.invoke(receipt)
}
