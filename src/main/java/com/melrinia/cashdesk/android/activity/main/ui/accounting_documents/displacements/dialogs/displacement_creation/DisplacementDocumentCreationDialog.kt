/*
 * Shows a dialog that can't be cancelled, binds DisplacementCreationViewModel to its layout and
 * acts on two events from it. A result event hands the document data to the calling screen as a
 * fragment result and closes the dialog. A close event closes the dialog, then navigates according
 * to the view model's isCreate flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.DialogDisplacementDocumentCreationBinding
import app.dialogs.BaseHiltDialog
import app.dialogs.DisplacementCreationViewModel
import com.melrinia.cashdesk.android.activity.R

class DisplacementDocumentCreationDialog : BaseHiltDialog() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: DialogDisplacementDocumentCreationBinding

    private val viewModel: DisplacementCreationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_displacement_document_creation, container, false)
        binding.setViewModel(viewModel)
        // Binding to the view lifecycle lets LiveData-backed expressions in the layout refresh,
        // and stops them once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // With cancel disabled, back presses and outside taps do nothing, so the dialog closes
        // only through the two observers below.
        dialog!!.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.resultState.observe(viewLifecycleOwner, EventObserver { documentData ->
            val data = bundleOf("DOCUMENT_BUNDLE" to documentData)
            // The result is set before dismiss, so a listener registered for PROCESS_DOCUMENT
            // reads the data under DOCUMENT_BUNDLE.
            setFragmentResult("PROCESS_DOCUMENT", data)

            dismiss()
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver { _ ->

            dismiss()

            // A newly created document opens the displacement list, otherwise return to the previous screen
            if (viewModel.isCreate) findNavController().navigate(R.id.displacementDocumentsFragment)
            else findNavController().popBackStack()
        })
    }
}
