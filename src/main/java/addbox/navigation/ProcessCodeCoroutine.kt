/*
 * Looks up a code among the goods of the current organization and trade object, then acts on the
 * number of matches. No match shows a not-found message, plays a sound and vibrates. One match is
 * added to the document unless it is a GOODS item with a parent. Several matches open a dialog to
 * pick one.
 */
package addbox.navigation

import androidx.appcompat.app.AlertDialog
import app.displacement2.FragmentDismissListener
import app.enter.DialogClickHandler
import app.util.showMessageSnackbar
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import kotlin.jvm.internal.Ref

suspend fun AddBoxFragment.processCodeCoroutine(code: Ref.ObjectRef<String>) {
    // Both the current organization and the trade object must be set, because !! throws otherwise.
    val calretec = nomenclatureRepository.findCalretec(
        code.element,
        userContext.currentOrganization!!,
        userContext.currentTradeOject!!,
        true,
        true
    )
    if (!calretec.isNullOrEmpty()) {
        if (calretec.size == 1) {
            val nomenclature = calretec[0]
            // A single match of type GOODS with a parentId is refused with add_feature_error and
            // the not-found sound, instead of being added.
            if (nomenclature.parentId != null && nomenclature.type == GoodsType.GOODS) {
                activity?.showMessageSnackbar(getString(R.string.add_feature_error))
                notFoundPlayer.start()
            } else {
                viewModel.createOrUpdate(toCalretecWrapper(calretec[0]))
                activity?.apply {
                    showMessageSnackbar(
                        getString(R.string.product_added) + " " + code.element
                    )
                }
            }
        } else {
            // Entries keep the order of calretec and show each name with its formatted selling
            // price, so dialog item i corresponds to calretec[i] for DialogClickHandler.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.message_multi_calretec)
                .setItems(
                    calretec.map { item ->
                        "${item.name} (${PriceFormat.format(item.sellingPrice)})"
                    }.toTypedArray(),
                    DialogClickHandler(calretec, this, 13)
                )
                .setOnDismissListener(FragmentDismissListener(5))
                .create()
                .show()
        }
    } else {
        activity?.apply {
            showMessageSnackbar(getString(R.string.product_not_found) + " " + code.element)
        }
        // The sound also plays for a refused single match, but vibration happens only here.
        notFoundPlayer.start()
        context?.vibrate2()
    }
}
