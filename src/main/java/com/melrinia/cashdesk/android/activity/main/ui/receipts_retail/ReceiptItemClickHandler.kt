/*
 * Receives a receipt item and looks up the session's current receipt container. A
 * prescription-drug item on a receipt that has no MDLP identifier produces an error snackbar. Any
 * other item opens the recipe entry screen with the container id and the item, but only when a
 * container exists.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import app.util.showErrorSnackbar
import app.receipts.retail.ActionReceiptsRetailFragmentToRecipeEnterFragment

class ReceiptItemClickHandler(
    private val activity: MainActivity,
    private val fragment: ReceiptsRetailFragment
) : (ReceiptItem) -> kotlin.Unit {

    override fun invoke(receiptItem: ReceiptItem): kotlin.Unit {
        val currentReceipt = fragment.receiptsRetailViewModel.sessionStatus.value?.container
        // If no container is present, mdlp is null, so isNullOrEmpty is true. A PRESCRIPTION_DRUG
        // item then shows the error even without a session, while other items fall through to the
        // else branch.
        if (currentReceipt?.receipt?.mdlp.isNullOrEmpty() &&
            receiptItem.markType == MarkType.PRESCRIPTION_DRUG
        ) {
            activity.showErrorSnackbar(
                fragment.getString(R.string.no_mdlp_identifier)
            )
        } else {
            // When the container is null, let does not run and nothing happens.
            currentReceipt?.let {
                fragment.findNavController().navigate(
                    ActionReceiptsRetailFragmentToRecipeEnterFragment(it.id, receiptItem)
                )
            }
        }
    }

}
