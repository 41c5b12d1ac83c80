/*
 * Looks up nomenclature by code for the current organization and trade object, then acts on how
 * many matches there are. A single match is added to the purchase order with a sound and a
 * snackbar. Several matches open a chooser dialog whose taps are handled by OptionClickListener
 * kind 0. No match gives a not-found snackbar, a sound and a vibration.
 */
package app.purchaseorder

import androidx.appcompat.app.AlertDialog
import app.displacement2.FragmentDismissListener
import app.util.showMessageSnackbar
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderFragment
import com.melrinia.cashdesk.android.core.utils.PriceFormat

suspend fun PurchaseOrderFragment.processCode(code: String) {
    // A null or empty result still reaches the not-found branch
    // below.
    val calretec = nomenclatureRepository.findCalretec(code, userContext.currentOrganization!!, userContext.currentTradeOject!!, true, includeEgais = true)
    if (!calretec.isNullOrEmpty()) {
        if (calretec.size == 1) {
            val nomenclature = calretec[0]
            viewModel.createOrUpdate(toDataWrapper(nomenclature), forcePurchase = true)
            okSound.start()
            val activity = activity
            if (activity != null) {
                activity.showMessageSnackbar(getString(R.string.product_added) + " " + code)
            }
        } else {
            // Several matches: let the user pick one, each shown as "name (price)"
            val items = arrayOfNulls<CharSequence>(calretec.size).apply {
                val size = calretec.size
                for (i in 0 until size) {
                    val nomenclature = calretec[i]
                    // Each row pairs the name with the selling price formatted by PriceFormat.
                    this[i] = String.format("%s (%s)", nomenclature.name, PriceFormat.format(nomenclature.sellingPrice))
                }
            }
            // Row i of the dialog is calretec[i], which OptionClickListener kind 0 relies on
            // to pick the tapped item.
            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.message_multi_calretec)
                    .setItems(items, OptionClickListener(calretec, this, code, 0))
                    .setOnDismissListener(FragmentDismissListener(3))
                    .create()
                    .show()
        }
    } else {
        val activity2 = activity
        if (activity2 != null) {
            activity2.showMessageSnackbar(getString(R.string.product_not_found) + " " + code)
        }
        // The sound always plays, while the snackbar and vibration each need the fragment to still
        // be attached.
        notFoundSound.start()
        val context = context
        if (context != null) {
            context.vibrate2()
        }
    }
}
