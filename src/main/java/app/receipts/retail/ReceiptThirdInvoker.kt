/*
 * Callable bound to one receipt that passes it to the adapter's send-on-kitchen click callback.
 */
package app.receipts.retail

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

class ReceiptThirdInvoker(
    private val adapter: ReceiptsRetailPagerAdapter, private val receipt: ReceiptContainerEntity,
) : () -> Unit {
    override fun invoke() = adapter.onSendOnKitchenClick.invoke(receipt)
}
