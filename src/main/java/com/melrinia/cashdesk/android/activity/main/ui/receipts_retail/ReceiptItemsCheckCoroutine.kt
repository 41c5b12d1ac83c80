/*
 * Loads features for every item of the event's receipt through the view model; it must be called
 * from a coroutine.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import app.receipts.retail.ReceiptEvent

class ReceiptItemsCheckCoroutine(
    private val fragment: ReceiptsRetailFragment,
    private val viewModelState: ReceiptEvent
) {
    suspend operator fun invoke() {
        val itemList = viewModelState.receipt.receipt.items
        fragment.viewModel.loadFeaturesByNomenclatureFeature(itemList)
    }
}
