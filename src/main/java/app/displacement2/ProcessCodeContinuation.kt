/*
 * Looks up a scanned or typed code among the goods of the current organization and trade object,
 * then branches on the match count. None shows a not-found snackbar and vibrates; one is added to
 * the document unless it is a child goods entry; several open a picker dialog whose
 * DialogClickHandler gets the whole list.
 */
package app.displacement2

import androidx.appcompat.app.AlertDialog
import app.enter.DialogClickHandler
import app.util.showMessageSnackbar
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.utils.PriceFormat

suspend fun DisplacementDocumentFragment.processCodeContinuation(searchCode: String) {
    val repository = helper
    // Both the organization and the trade object must be set; !! throws NullPointerException
    // otherwise.
    val organization = userContext.currentOrganization!!
    val evneVex = userContext.currentTradeOject!!
    val calretec = repository.findCalretec(
        searchCode,
        organization,
        evneVex,
        true, true
    )
    if (!calretec.isNullOrEmpty()) {
        if (calretec.size == 1) {
            val entity = calretec[0]
            // A GOODS entry with a parent is refused, while a GOODS entry with no parent, or a
            // child of any other type, is added.
            if (entity.parentId != null && entity.type == GoodsType.GOODS) {
                // The lookup suspends, so the fragment may be detached by now; requireActivity
                // would throw then, which is why each snackbar checks activity first.
                if (activity != null) {
                    showMessageSnackbar(requireActivity(), getString(R.string.add_feature_error))
                }
                return
            }
            documentViewModel
                .createOrUpdateScanned(toCalretecWrapper(entity))
            if (activity != null) {
                showMessageSnackbar(
                    requireActivity(),
                    getString(R.string.product_added) + " " + searchCode
                )
            }
        } else {
            DisplacementDocumentFragment.RESULT_CODE
            // Several matches: let the user pick one from a list
            val products = arrayOfNulls<String>(calretec.size)
            for (i in products.indices) {
                // Rows keep the order of calretec, so a tapped index maps back to its entity.
                products[i] = String.format(
                    "%s (%s)",
                    calretec[i].name,
                    PriceFormat.format(calretec[i].sellingPrice)
                )
            }
            // A detached fragment skips the dialog entirely, since requireContext would throw.
            if (context == null) return
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.message_multi_calretec)
                .setItems(
                    products,
                    DialogClickHandler(calretec, this, 2)
                )
                .setOnDismissListener(FragmentDismissListener(0))
                .create().show()
        }
    } else {
        if (activity != null) {
            showMessageSnackbar(requireActivity(), getString(R.string.product_not_found) + " " + searchCode)
        }
        if (context != null) {
            requireContext().vibrate2()
        }
    }
}
