/*
 * Closes the purchase invoice screen, first asking the user to confirm when unsaved item changes
 * are detected. Whichever way the screen is left, a "RefreshResult" fragment result is set for the
 * previous screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R

internal class ContinueExitDialogLambda(
    private val fragment: PurchaseInvoiceFragment
) {

    suspend operator fun invoke() {
        // The confirmation is asked only while observable.loading is true and either pendingItems
        // holds entries or the item count differs from the snapshot. In any other case the code
        // falls through to leave at once.
        if (fragment.viewModel.observable.loading) {
            if (fragment.viewModel.pendingItems.isNotEmpty() || fragment.viewModel.checkAddedOrDeletedItems()) {

                AlertDialog.Builder(fragment.requireContext()).apply {
                    setMessage(context.getString(R.string.purchase_invoice_exit_dialog))
                    // "Yes" leaves the same way the unconfirmed path below does, so both routes
                    // send the same refresh result.
                    setPositiveButton(context.getString(R.string.yes)) { _, _ ->
                        fragment.findNavController().navigateUp()
                        fragment.setFragmentResult("RefreshResult", bundleOf())
                    }
                    setNegativeButton(context.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
                }.create().show()

                // Returning here leaves navigation to the dialog's buttons. "No" only dismisses
                // the dialog and keeps the user on the screen.
                return
            }
        }

        fragment.findNavController().navigateUp()
        fragment.setFragmentResult("RefreshResult", bundleOf())
    }

}
