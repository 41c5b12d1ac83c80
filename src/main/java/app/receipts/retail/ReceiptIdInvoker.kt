package app.receipts.retail

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

/**
 * Binds one receipt so the adapter's delete callback receives that receipt when invoked.
 */
class ReceiptIdInvoker(
    private val adapter: ReceiptsRetailPagerAdapter, private val receipt: ReceiptContainerEntity,
) : () -> Unit {
    override fun invoke() = adapter.onDeleteReceipt.invoke(receipt)
}
