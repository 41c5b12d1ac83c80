/*
 * The view model is bound into the layout, and the dialog acts only when that view model emits its
 * data event. At that point it hides the keyboard, pops itself off the navigation stack and posts
 * the result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment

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
import app.binding2.CommentBinding
import app.ui.base.InjectedDialogFragment
import app.util.hideKeyboardFromView
import com.melrinia.cashdesk.android.activity.R

/**
 * Edits the comment of a purchase invoice; the text goes back under the "Comment" result key with
 * the invoice number.
 */
class PurchaseInvoiceCommentDialog : InjectedDialogFragment() {
    /**
     * Scoped to this dialog by viewModels(), so its state survives configuration changes and ends
     * with the dialog.
     */
    private val viewModel: PurchaseInvoiceCommentViewModel by viewModels()
    /**
     * Assigned in onCreateView and read later in the event callback to reach the comment input.
     */
    private lateinit var binding: CommentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_purchase_invoice_comment, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and registered
        // again if the view is recreated.
        viewModel.dataEventView.observe(viewLifecycleOwner, EventObserver { data ->
            binding.commentInput.hideKeyboardFromView()
            findNavController().navigateUp()
            // Posted after navigateUp. The fragment result API holds a result until a started
            // listener for its key takes it, so the screen below still receives the text and
            // number.
            setFragmentResult("Comment", bundleOf("Comment" to data.description, "PURCHASE_INVOICE_NUMBER" to data.purchaseInvoiceNumber))
        })
    }
}
