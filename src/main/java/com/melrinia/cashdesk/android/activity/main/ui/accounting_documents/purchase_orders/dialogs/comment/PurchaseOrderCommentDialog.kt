/*
 * Shows a purchase order comment dialog backed by PurchaseOrderCommentViewModel and returns its
 * outcome under the fragment result key "Comment". The view model's savedEvent, its result and a
 * cancel each end the dialog with a different bundle, so the listener tells them apart by which
 * keys the bundle holds.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import app.base.EventObserver
import app.binding2.PurchaseCommentBinding
import app.hilt.dialog.HiltDialogFragment
import app.util.hideKeyboardFromView

class PurchaseOrderCommentDialog : HiltDialogFragment() {
    private val viewModel: PurchaseOrderCommentViewModel by viewModels()
    private lateinit var binding: PurchaseCommentBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the dialog fragment attaches the
        // returned root itself.
        binding = PurchaseCommentBinding.inflate(
                inflater, container, false
        ).apply {
            setComment(this@PurchaseOrderCommentDialog.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = viewModel

        viewModel.savedEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    binding.commentField.hideKeyboardFromView()
                    findNavController().navigateUp()
                    // Sends an empty bundle, so neither the Comment nor the OrderNumber key is
                    // present.
                    setFragmentResult("Comment", bundleOf())
                }
        )
        viewModel.result.observe(viewLifecycleOwner, EventObserver { data ->
            findNavController().navigateUp()
            // OrderNumber can be null here, since PurchaseOrderData allows a null order number.
            setFragmentResult("Comment", bundleOf("Comment" to data.description,
                "OrderNumber" to data.orderNumber))
        })
    }

    /**
     * Runs when the user cancels the dialog, for example with the back button; orderNumber is
     * still null if the order has not finished loading.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Report only the order number when the dialog is dismissed without saving
        setFragmentResult("Comment", bundleOf("OrderNumber" to viewModel.orderNumber))
    }
}
