/*
 * Takes a receipt id and opens the receipt comment dialog with that id and the view model's
 * current receiptType.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.navigation.fragment.findNavController
import app.receipts.retail.ActionReceiptsRetailFragmentToReceiptCommentDialog

class ReceiptTypeNavigationHandler(
    private val fragment: ReceiptsRetailFragment
) : (Long) -> kotlin.Unit {

    override fun invoke(id: Long): kotlin.Unit {
        fragment.findNavController().navigate(
            ActionReceiptsRetailFragmentToReceiptCommentDialog(id, fragment.viewModel.receiptType)
        )
    }

}
