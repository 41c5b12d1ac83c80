/*
 * Replaces a receipt in the pager adapter's list by id and redraws only that page; ids [5, 7, 9]
 * with receipt 7 update index 1.
 */
package app.receipts.retail

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

fun updateReceiptCoroutine(fragment: ReceiptsRetailFragment, receipt: ReceiptContainerEntity) {
    fragment.run {
        val adapter = binding.pager.adapter as ReceiptsRetailPagerAdapter
        val index = adapter.receipts.indexOfFirst { i ->
            i.id == receipt.id
        }
        // An unknown id is ignored; nothing is added.
        if (index != -1) {
            adapter.receipts[index] = receipt
            adapter.notifyItemChanged(index)
        }
    }
}
