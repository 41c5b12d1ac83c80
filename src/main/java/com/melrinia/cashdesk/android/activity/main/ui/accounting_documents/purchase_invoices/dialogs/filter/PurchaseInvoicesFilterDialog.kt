/*
 * The filter view model reads "dateFrom" and "dateTo" from the dialog's arguments and is bound
 * into the layout. When it posts an apply event, the dialog pops and returns the chosen period as
 * two longs under those same two keys.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.PurchaseInvoiceFilterBinding
import app.ui.invoicefilter.HiltDialogFragment
import com.melrinia.cashdesk.android.activity.R

/** Picks the period of the purchase invoice list; the period goes back under "FILTER_RESULT". */
class PurchaseInvoicesFilterDialog : HiltDialogFragment() {
    /**
     * viewModels() gives this dialog its own PurchaseInvoiceFilter, whose SavedStateHandle carries
     * the dialog's arguments.
     */
    private val viewModel: PurchaseInvoiceFilter by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: PurchaseInvoiceFilterBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_purchase_invoices_filter, container, false)
        binding.setFilterState(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so only the current view reacts to the apply event.
        viewModel.applyEvent.observe(viewLifecycleOwner, EventObserver { period ->
            findNavController().navigateUp()
            // Sent after navigateUp; the result is kept until a started listener for
            // "FILTER_RESULT" receives it.
            setFragmentResult("FILTER_RESULT", bundleOf("dateFrom" to period.startDate, "dateTo" to period.endDate))
        })
    }
}
