/*
 * Reads the current session's receipt container, not the passed entity, and builds a bundle from
 * it. The bundle holds the container id as a string and the receipt type, which defaults to SALE.
 * With no container, the id entry becomes the text "null".
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.core.os.bundleOf
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

class ReceiptDetailsNavigator(
    private val activity: MainActivity,
    private val fragment: ReceiptsRetailFragment
) : (ReceiptContainerEntity) -> Unit {
    override fun invoke(it: ReceiptContainerEntity) {
        val receipt = fragment.receiptsRetailViewModel.sessionStatus.value?.container
        bundleOf(
            "receipt_id" to receipt?.id.toString(),
            "receiptType" to (receipt?.receipt?.type ?: ReceiptType.SALE)
        )
        (activity as MainActivity)
    }
}
