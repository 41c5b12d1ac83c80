/*
 * Handles clicks on the displacement document's action menu: every click collapses the menu, then
 * the action code fixed at construction picks what follows.
 */
package app.displacement2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment

class DisplacementClickListener(
    private val fragment: DisplacementDocumentFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Code 0 opens the barcode screen, passing this fragment's destination id and the
            // document id as strings; a null id becomes the text "null".
            0 -> {
                DisplacementDocumentFragment.RESULT_CODE
                fragment.binding.actionsMenu.collapseImmediately()
                fragment.findNavController().navigate(
                    ActionDisplacementDocumentFragmentToElreLiaBarcodeFragment(
                        R.id.displacementDocumentFragment.toString(),
                        fragment.documentViewModel.documentId.toString()
                    )
                )
            }

            else -> {
                DisplacementDocumentFragment.RESULT_CODE
                fragment.binding.actionsMenu.collapseImmediately()
                // Any code other than 0 adds a displacement item.
                fragment.documentViewModel.addDisplacementItem()
            }
        }
    }
}
