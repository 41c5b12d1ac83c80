/*
 * Callable bound to one receipt that passes only its id to the adapter's customer-contacts
 * callback.
 */
package app.receipts.retail

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

class ReceiptIdSecondInvoker(
    private val adapter: ReceiptsRetailPagerAdapter, private val receipt: ReceiptContainerEntity,
) : () -> Unit {
    override fun invoke() = adapter.onCustomerContactsClick.invoke(receipt.id)
}
