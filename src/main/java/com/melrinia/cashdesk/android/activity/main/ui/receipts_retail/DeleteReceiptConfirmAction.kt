/*
 * Callback with no arguments that, when invoked, launches a coroutine in the fragment's view model
 * scope and passes the stored receipt entity to deleteReceipt$lambda$0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch
import app.receipts.retail.`deleteReceipt$lambda$0`

class DeleteReceiptConfirmAction(
    private val fragment: ReceiptsRetailFragment,
    private val entity: ReceiptContainerEntity
) : () -> kotlin.Unit {

    override fun invoke() {
        with(fragment) {
            // The work runs in viewModelScope, so it is cancelled if the view model is cleared
            // before it finishes.
            viewModel.viewModelScope.launch {
                viewModel.`deleteReceipt$lambda$0`(entity)
            }
        }
    }

}
