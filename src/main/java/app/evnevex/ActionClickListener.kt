/*
 * Dispatches a dialog button press to one of several screens, picking the action by the integer
 * code and casting the untyped viewModel argument to the type that code expects. The caller must
 * pair each code with the matching object, or the cast throws ClassCastException.
 */
package app.evnevex

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegFragment
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientFragment
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.core.beans.OrderAction

class ActionClickListener(private val viewModel: Any, private val code: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (code) {
            0 -> {
                // Code 0 is used after the tax system picker closes: it turns the checks written
                // by TaxSystemChoiceListener into the form text.
                val createViewModel = viewModel as CreateEvneVexViewModel
                createViewModel.formatTaxSystems(createViewModel.taxSystemDescriptions)
                // formatTaxSystems also refills selectedTaxSystems, which save reads to build the
                // mask.
                createViewModel.form.taxSystems = createViewModel.formatTaxSystems(createViewModel.taxSystemDescriptions)
            }
            1 -> {
                (viewModel as NewUpdFragment).viewModel.sendDocument()
            }
            2 -> {
                val fragment = viewModel as PurchaseInvoiceFragment
                fragment
                        .viewModel
                        .removePurchaseInvoice()
                // Leaves the screen first, then posts an empty "RefreshResult" so the listening
                // screen can reload its list without the removed invoice.
                fragment.findNavController().navigateUp()
                fragment.setFragmentResult("RefreshResult", bundleOf())
            }
            3 -> {
                val fragment = (viewModel as OpenedBeerKegFragment)
                fragment.viewModel.closeBeerKeg()
                // The dialog is dismissed before leaving so it is not left attached to a screen
                // that is being popped.
                dialog.dismiss()
                fragment.findNavController().popBackStack()
            }
            4 -> {
                (viewModel as AddLoyaltyClientFragment)
                    .viewModel.saveCardsProceed()
            }
            5 -> {
                (viewModel as EditLoyaltyClientFragment)
                    .viewModel.saveCardsProceed()
            }
            else -> {
                (viewModel as ReceiptsRetailFragment).also {
                    // Every code not matched above lands here, including negative ones, so any
                    // unknown code is treated as a full-payment request.
                    dialog.dismiss()
                    it.doAction(OrderAction.FULL_PAYMENT, false)
                }
            }
        }
    }
}
