/*
 * Callback with no arguments that launches a coroutine in the view model scope and passes the
 * stored receipt entity and the fragment's root view to clearDiscountAndLoyalties$lambda$0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch
import app.receipts.retail.`clearDiscountAndLoyalties$lambda$0`

class LoyaltyCancelConfirmAction(
    private val fragment: ReceiptsRetailFragment,
    private val entity: ReceiptContainerEntity
) : () -> kotlin.Unit {

    override fun invoke(): kotlin.Unit {
        with(fragment) {
            // The view is taken before the launch, while the fragment still has one. requireView
            // throws if the view has already been destroyed.
            val view = requireView()
            viewModel.viewModelScope.launch {
                viewModel.`clearDiscountAndLoyalties$lambda$0`(entity, view)
            }
        }
    }

}
