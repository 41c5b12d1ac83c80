/*
 * Callback with no arguments that, when invoked, launches a coroutine in the view model scope and
 * passes the stored receipt item to deleteReceiptItem$lambda$0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import kotlinx.coroutines.launch
import app.receipts.retail.`deleteReceiptItem$lambda$0`

class DeleteReceiptItemConfirmAction(
    private val fragment: ReceiptsRetailFragment,
    private val item: ReceiptItem
) : () -> kotlin.Unit {

    override fun invoke() {
        with(fragment) {
            // Because it runs in viewModelScope, it is cancelled along with the view model.
            viewModel.viewModelScope.launch {
                viewModel.`deleteReceiptItem$lambda$0`(item)
            }
        }
    }

}
