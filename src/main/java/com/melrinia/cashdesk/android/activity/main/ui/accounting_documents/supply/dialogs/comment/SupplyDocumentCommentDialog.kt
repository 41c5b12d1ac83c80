/*
 * The view model is bound into the layout, and the dialog acts only when that view model emits its
 * comment result. At that point it hides the keyboard, pops itself off the navigation stack and
 * posts the result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment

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
import app.binding2.DialogSupplyDocumentCommentBinding
import app.util.hideKeyboardFromView
import com.melrinia.cashdesk.android.activity.R
import welmevex.WelmeVexDialogBase

/**
 * Edits the comment of a supply document; the text goes back under the "Comment" result key with
 * the document number.
 */
class SupplyDocumentCommentDialog : WelmeVexDialogBase() {
    /**
     * Scoped to this dialog by viewModels(), so its state survives configuration changes and ends
     * with the dialog.
     */
    private val viewModel: SupplyDocumentCommentViewModel by viewModels()
    /**
     * Assigned in onCreateView and read later in the event callback to reach the comment field.
     */
    private lateinit var binding: DialogSupplyDocumentCommentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_supply_document_comment, container, false)
        binding.setComment(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and registered
        // again if the view is recreated.
        viewModel.commentResult.observe(viewLifecycleOwner, EventObserver { data ->
            binding.commentField.hideKeyboardFromView()
            findNavController().navigateUp()
            // Posted after navigateUp. The fragment result API holds a result until a started
            // listener for its key takes it, so the screen below still receives the text and
            // number.
            setFragmentResult("Comment", bundleOf("Comment" to data.description, "DOCUMENT_NUMBER" to data.documentNumber))
        })
    }
}
