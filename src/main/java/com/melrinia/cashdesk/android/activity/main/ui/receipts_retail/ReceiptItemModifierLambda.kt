/*
 * Passes a receipt item and its optional modifiers to the activity's new-free-item navigation. The
 * receipt id and type come from the current session container, not from the item, and both are
 * null in the bundle when there is no container.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.core.os.bundleOf
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

class ReceiptItemModifierLambda(
    private val activity: MainActivity,
    private val fragment: ReceiptsRetailFragment
) : (ReceiptItem, Array<ReceiptItem>?) -> Unit {
    override fun invoke(receiptItem: ReceiptItem, modifiers: Array<ReceiptItem>?) {
        val receipt = fragment.receiptsRetailViewModel.sessionStatus.value?.container
        val args = bundleOf(
            "receiptId" to receipt?.id,
            "receiptType" to receipt?.receipt?.type,
            "receiptItem" to receiptItem,
            "modifiers" to modifiers
        )
        (activity as MainActivity).navigateToNewFreeItem(args)
    }
}
