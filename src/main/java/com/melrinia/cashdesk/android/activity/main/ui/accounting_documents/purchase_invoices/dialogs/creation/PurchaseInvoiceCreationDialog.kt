package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.invoice.PurchaseInvoiceCreationDialogBase
import app.invoice.PurchaseInvoiceCreationViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Number, date and supplier of a purchase invoice, for a new one or an existing one; the entered
 * data goes back to the invoice screen under "PROCESS_DOCUMENT".
 */
class PurchaseInvoiceCreationDialog : PurchaseInvoiceCreationDialogBase() {
    private val viewModel: PurchaseInvoiceCreationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_purchase_invoice_creation, container, false)
        // 617: the view-model variable of the layout
        binding.setVariable(617, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.creationResult.observe(viewLifecycleOwner, EventObserver { document ->
            setFragmentResult("PROCESS_DOCUMENT", bundleOf("DOCUMENT_BUNDLE" to document))
            dismiss()
        })
    }
}
