/*
 * Opens the Calretec destination from the retail receipts screen with navReceipts set to true and
 * the view model's receiptType.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.navigation.fragment.findNavController
import app.receipts.retail.ActionReceiptsRetailFragmentToCalretecFragment

class ReceiptsListNavigationHandler(
    private val fragment: ReceiptsRetailFragment
) : (Long) -> kotlin.Unit {

    override fun invoke(i: Long): kotlin.Unit {
        fragment.findNavController().navigate(
            ActionReceiptsRetailFragmentToCalretecFragment().apply {
                setNavReceipts(true)
                setReceiptType(fragment.viewModel.receiptType)
            }
        )
    }

}
