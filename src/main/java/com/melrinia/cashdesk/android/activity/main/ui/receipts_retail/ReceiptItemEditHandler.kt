/*
 * Callback for a receipt item that launches a coroutine in the view model scope and passes the
 * item to duplicateReceiptItem$lambda$0. No confirmation dialog is shown first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import kotlinx.coroutines.launch
import app.receipts.retail.`duplicateReceiptItem$lambda$0`

class ReceiptItemEditHandler(
    private val fragment: ReceiptsRetailFragment
) : (ReceiptItem) -> kotlin.Unit {

    override fun invoke(receiptItem: ReceiptItem) {
        with(fragment) {
            viewModel.viewModelScope.launch {
                viewModel.`duplicateReceiptItem$lambda$0`(receiptItem)
            }
        }
    }

}
