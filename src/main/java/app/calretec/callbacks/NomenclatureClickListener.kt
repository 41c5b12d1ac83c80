/*
 * Turns clicks on the nomenclature screen's action controls into navigation or search, choosing
 * the branch from the fixed action code given at construction. Codes 0 and 1 open the create
 * screen for a plain item or a group, 2 expands the search field, and every other code opens the
 * barcode scanner.
 */
package app.calretec.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.hideKeyboard
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment

class NomenclatureClickListener(val fragment: CalretecFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Only the action value picks the branch; the clicked view itself is never read.
        when (action) {
            0 -> {
                // Codes 0 and 1 run the same steps and differ only in the grouped argument.
                fragment.binding.actionMenu.collapseImmediately()
                fragment.findNavController().navigate(
                    NomenclatureToCreateAction().apply {
                        // parentId is the id, as a string, of the group on top of groupStack; it
                        // is null when the stack is empty or that group or id is null.
                        arguments["parentId"] =
                            fragment.viewModel.groupStack.lastOrNull()?.group?.id?.toString()
                        arguments["grouped"] = false
                    }
                )
            }

            1 -> {
                fragment.binding.actionMenu.collapseImmediately()
                fragment.findNavController()
                    .navigate(NomenclatureToCreateAction().apply {
                        arguments["parentId"] =
                            fragment.viewModel.groupStack.lastOrNull()?.group?.id?.toString()
                        arguments["grouped"] = true
                    })
            }

            2 -> {
                fragment.searchMenuItem.expandActionView()
            }

            else -> {
                fragment.requireActivity().hideKeyboard()
                fragment.findNavController()
                    .navigate(GlobalDirections.ActionGlobalScanBarcodeFragment().apply {
                        // A null receiptType throws here, so the scanner screen is not opened.
                        arguments["receiptType"] = fragment.viewModel.receiptType
                            ?: throw IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.")
                    })
            }
        }
    }
}
