package app.purchaseinvoice

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import kotlinx.coroutines.launch

/**
 * Handles a pick from the dialog shown when one code matches several calretec; applies the
 * same rules as the single-match path in processCode.
 */
internal class NomenclatureChoiceListener(
        private val fragment: PurchaseInvoiceFragment,
        private val code: String,
        private val calretec: List<NomenclatureEntity>,
        private val addMode: Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, selectedItemIndex: Int) {
        // selectedItemIndex follows the order of calretec, since the dialog items were built
        // from that list in order.
        val nomenclature = calretec[selectedItemIndex]
        // A GOODS entry with a parent cannot be added or found directly; the message depends on
        // addMode and no item is added.
        if (nomenclature.parentId != null &&
                nomenclature.type===GoodsType.GOODS) {
            if (addMode) {
                fragment.activity?.let { showMessageSnackbar(it, fragment.getString(R.string.add_feature_error)) }
            } else {
                fragment.activity?.let { showMessageSnackbar(it, fragment.getString(R.string.find_feature_error)) }
            }
            fragment.notFoundPlayer.start()
            return
        }
        if (addMode) {
            // The item is added before the sound and snackbar, so the feedback follows the change.
            fragment.viewModel.createOrUpdateFromNomenclature(PurchaseInvoiceFragment.wrapNomenclature(nomenclature), true)
            fragment.beepPlayer.start()
            fragment.activity?.let { showMessageSnackbar(it, "${fragment.getString(R.string.product_added)} $code") }
        } else {
            fragment.beepPlayer.start()
            fragment.viewModel.also {
                it.viewModelScope.launch {
                    // Scrolling runs in the view model scope so it is not tied to the dialog's
                    // lifetime.
                    it.scrollToPosition(nomenclature.id, code)
                }
            }
        }
    }
}
