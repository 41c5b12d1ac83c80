/*
 * Resolves a scanned or typed code to matching calretec and acts on the result: in addMode it adds
 * the match to the invoice, otherwise it scrolls to it. Zero matches give a not-found snackbar,
 * sound and vibration. One match is handled inline. Several matches open a chooser whose picks go
 * through NomenclatureChoiceListener, which repeats the single-match rules.
 */
package app.purchaseinvoice

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.displacement2.FragmentDismissListener
import app.util.showMessageSnackbar
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import kotlinx.coroutines.launch

suspend fun processCode(fragment: PurchaseInvoiceFragment, code: String, addMode: Boolean) {
    // Both user context values are forced non-null, so calling this before an organization and
    // trade object are set throws.
    val calretec = fragment.settings.findCalretec(
            code,
            fragment.userContext.currentOrganization!!,
            fragment.userContext.currentTradeOject!!,
            true,
            true)
    if (!calretec.isNullOrEmpty()) {
        if (calretec.size == 1) {
            val nomenclature = calretec[0]
            // A GOODS entry with a parentId is rejected in both modes, with a mode-specific
            // message and the not-found sound.
            if (nomenclature.parentId != null &&
                    nomenclature.type ===GoodsType.GOODS) {
                if (addMode) {
                    fragment.activity?.let { showMessageSnackbar(it, fragment.getString(R.string.add_feature_error)) }
                } else {
                    fragment.activity?.let { showMessageSnackbar(it, fragment.getString(R.string.find_feature_error)) }
                }
                fragment.notFoundPlayer.start()
            } else {
                if (addMode) {
                    fragment.viewModel.createOrUpdateFromNomenclature(PurchaseInvoiceFragment.wrapNomenclature(nomenclature), true)
                    fragment.beepPlayer.start()
                    fragment.activity?.let { showMessageSnackbar(it, "${fragment.getString(R.string.product_added)} $code") }
                } else {
                    fragment.beepPlayer.start()
                    fragment.viewModel.also {
                        // Scrolling is launched on the view model scope rather than awaited here.
                        it.viewModelScope.launch {
                            it.scrollToPosition(nomenclature.id, code)
                        }
                    }
                }
            }
        } else {
            // Each choice reads as name plus formatted selling price, in calretec order, so dialog
            // indexes map straight back onto that list.
            val items = Array(calretec.size) { index: Int ->
                String.format(
                        "%s (%s)",
                        calretec[index].name,
                        PriceFormat.format(calretec[index].sellingPrice)
                )
            }
            AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.message_multi_calretec)
                .setItems(items, NomenclatureChoiceListener(
                    fragment,
                    code,
                    calretec,
                    addMode
                ))
                .setOnDismissListener(FragmentDismissListener(2))
                .create().show()
        }
    } else {
        fragment.activity?.let { showMessageSnackbar(it, "${fragment.getString(R.string.product_not_found)} $code") }
        fragment.notFoundPlayer.start()
        fragment.context?.vibrate2()
    }
}
