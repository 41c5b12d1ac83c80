/*
 * Callable bound to one receipt that triggers the adapter's precheck-print callback, passing an
 * empty lambda.
 */
package app.receipts.retail

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

class ReceiptFifthInvoker(
    private val adapter: ReceiptsRetailPagerAdapter, private val receipt: ReceiptContainerEntity,
) : () -> Unit {
    override fun invoke() = adapter.onPrintPrecheckClick.invoke(receipt) {}
}
