/*
 * Binds the comment view model into its layout and waits for one result event from it. On that
 * event it hides the keyboard, closes itself, then posts the text and document number as a
 * fragment result. The screen below picks the result up by key.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment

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
import app.binding2.DisplacementCommentBinding
import app.ui.dialogs.HiltDialogBase
import app.util.hideKeyboardFromView
import com.melrinia.cashdesk.android.activity.R

/**
 * Edits the comment of a displacement document; the text goes back under the "Comment" result key
 * with the document number.
 */
class DisplacementDocumentCommentDialog : HiltDialogBase() {
    private val viewModel: DisplacementDocumentCommentViewModel by viewModels()
    private lateinit var binding: DisplacementCommentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_displacement_comment, container, false)
        binding.setComment(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the dialog's view is
        // destroyed. The keyboard is hidden first, while the input field is still attached to the
        // window.
        viewModel.dataStateView.observe(viewLifecycleOwner, EventObserver { data ->
            binding.inputField.hideKeyboardFromView()
            findNavController().navigateUp()
            // The result is posted after navigateUp. The Fragment Result API holds it until the
            // listener's lifecycle is at least STARTED. Listeners must read exactly "Comment" and
            // "DOCUMENT_ID"; the second key carries documentNumber.
            setFragmentResult("Comment", bundleOf("Comment" to data.description, "DOCUMENT_ID" to data.documentNumber))
        })
    }
}
