/*
 * Handles the supply document screen's menu buttons: each click collapses the fab menu immediately
 * and navigates to one of two destinations. The current document id is passed as a string argument
 * only when one exists.
 */
package app.supply.document

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment

class DocumentClickListener(
        val fragment: SupplyDocumentFragment,
        val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A kind of 0 goes to the JaldaTor action; any other value goes to the add-box action.
        when (kind) {
            0 -> {
                fragment.binding.fabMenu.collapseImmediately()
                fragment.findNavController().navigate(
                        ActionSupplyDocumentToJaldaTor().apply { fragment.viewModel.documentId?.let { arguments["document_id"] = "$it" } })
            }
            else -> {
                fragment.binding.fabMenu.collapseImmediately()
                fragment.findNavController().navigate(
                        ActionSupplyDocumentToAddBox().apply { fragment.viewModel.documentId?.let { arguments["document_id"] = "$it" } })
            }
        }
    }
}
