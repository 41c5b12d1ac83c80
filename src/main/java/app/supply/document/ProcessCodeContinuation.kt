/*
 * Resolves a scanned code on the supply document screen against the current organization and trade
 * object. A single match is handed to the view model, several matches are offered in a dialog
 * whose item clicks DialogClickHandler handles, and no match is reported to the user. The code
 * arrives in an ObjectRef, and its element is read both for the lookup and for the snackbar text.
 */
package app.supply.document

import androidx.appcompat.app.AlertDialog
import app.displacement2.FragmentDismissListener
import app.enter.DialogClickHandler
import app.util.showMessageSnackbar
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Looks up calretec by the scanned code. One match is added directly, several open a picker
 * dialog, and no match shows a snackbar and vibrates.
 */
suspend fun SupplyDocumentFragment.processCodeContinuation(query: ObjectRef<String>) {
    val calretec = nomenclatureRepository.findCalretec(
            query.element,
            userContext.currentOrganization!!,
            userContext.currentTradeOject!!,
            true,
            true
    )
    if (calretec.isNotEmpty()) {
        if (calretec.size == 1) {
            val nomenclature = calretec[0]
            // A single match that has a parent and is of type GOODS is refused with an error
            // snackbar, and nothing is added.
            if (nomenclature.parentId != null && nomenclature.type == GoodsType.GOODS) {
                activity?.showMessageSnackbar(getString(R.string.add_feature_error))
                return
            }

            viewModel.createOrUpdateScanned(nomenclatureWrapperOf(nomenclature))
            activity?.showMessageSnackbar(getString(R.string.product_added) + " " + query.element)
        } else {
            // Builds one label per match, made of the name followed by the formatted selling price
            // in parentheses. The labels keep the order of calretec, so a tapped index refers back
            // to the same match.
            val data = arrayOfNulls<String>(calretec.size)
            for (i in data.indices) {
                data[i] = String.format("%s (%s)",
                        calretec[i].name,
                        PriceFormat.format(calretec[i].sellingPrice)
                )
            }
            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.message_multi_calretec)
                    .setItems(data, DialogClickHandler(calretec, this@processCodeContinuation, 11))
                    .setOnDismissListener(FragmentDismissListener(4)).create().show()
        }
    } else {
        activity?.showMessageSnackbar(getString(R.string.product_not_found) + " " + query.element)
        context?.vibrate2()
    }
}
