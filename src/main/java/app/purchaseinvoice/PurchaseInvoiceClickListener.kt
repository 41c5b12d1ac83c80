/*
 * One click listener class serves several buttons of the purchase invoice screen and branches on
 * the action value it was built with. Each branch either navigates away or starts adding an item.
 * The fragment's binding, view model and nav controller are read at click time.
 */
package app.purchaseinvoice

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.util.hideKeyboard
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.AddPurchaseInvoiceItemLambda
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment
import kotlinx.coroutines.launch

// action selects which of the fragment's buttons this listener serves
internal class PurchaseInvoiceClickListener(
        private val fragment: PurchaseInvoiceFragment,
        private val action: Int
 ) : View.OnClickListener {

    /**
     * action 0 opens multi-scan for this document, 1 opens the goods picker, and any other
     * value opens single barcode scanning.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.binding.fab.collapseImmediately()
                // The current invoice id is passed as text, so a still-null id arrives as the
                // string "null".
                fragment.findNavController().navigate(
                    ActionPurchaseInvoiceFragmentToElreLiaBarcodeFragment(
                        R.id.purchaseInvoiceFragment.toString(),
                        fragment.viewModel.purchaseInvoiceId.toString()
                    )
                )
            }
            1 -> {
                fragment.binding.fab.collapseImmediately()
                // The add-item lambda is suspending, so it runs on the view model scope, which
                // outlives this click.
                fragment.viewModel.viewModelScope.launch { AddPurchaseInvoiceItemLambda(fragment.viewModel)() }
            }
            else -> {
                fragment.activity?.hideKeyboard()
                fragment.findNavController().navigate(
                    PurchaseInvoiceToScanBarcodeDirections()
                )
            }
        }
    }
}
