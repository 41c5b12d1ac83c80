/*
 * Shows a dialog for a receipt comment, themed by the receipt type and bound to a screen-scoped
 * comment view model. Its observers close the dialog, either after an initial event or after
 * forwarding a receipt event to the activity-wide view model. A save result only refocuses the
 * input.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.DialogReceiptCommentBinding
import app.base.EventObserver
import app.main.MainViewModel
import app.receipt.comment.ReceiptCommentDialogBase
import app.receipt.comment.ReceiptCommentViewModel
import app.util.ReceiptTypeStyles
import app.util.hideKeyboardFromView
import app.util.requestFocusDelayed

class ReceiptCommentDialog : ReceiptCommentDialogBase() {

    val commentViewModel: ReceiptCommentViewModel by viewModels()

    /**
     * Activity-scoped, so the status posted below goes to the instance other fragments of this
     * activity share.
     */
    val receiptViewModel: MainViewModel by activityViewModels()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The result bundle is empty, so a listener learns only that the dialog ended, not any
        // comment text.
        setFragmentResult("Comment", bundleOf())
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogReceiptCommentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        // Dialog theme depends on the receipt type; no type gives the accent theme
        val themeId = ReceiptTypeStyles[commentViewModel.receiptType]

        // Cloning the inflater applies the theme to these views only, leaving the fragment's own
        // context unchanged.
        binding = DialogReceiptCommentBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(context, themeId)),
            container,
            false
        )
        binding.item = commentViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        commentViewModel.initialLiveData.observe(viewLifecycleOwner, EventObserver {
            // The keyboard is hidden before navigating up, while the input view is still attached.
            binding.inputField.hideKeyboardFromView()
            findNavController().navigateUp()

            setFragmentResult("Comment", bundleOf())
        })

        commentViewModel.receiptEvents.observe(viewLifecycleOwner) {
            // postValue queues the update to the main thread rather than setting it at once.
            receiptViewModel.sessionStatus.postValue(it)

            binding.inputField.hideKeyboardFromView()
            findNavController().navigateUp()
        }

        commentViewModel.saveResult.observe(viewLifecycleOwner) {
            // No navigation here, so the dialog stays open for further edits.
            binding.inputField.requestFocusDelayed()
        }
    }
}
