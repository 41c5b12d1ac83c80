/*
 * Hosts a modal dialog whose layout is bound to the creation view model, then reacts to two
 * one-shot events from that model. A saved document goes back to the caller as a fragment result,
 * and then the dialog closes. The loading event closes the dialog and then either opens the supply
 * documents screen or pops the back stack, depending on the model's create flag. The binding is
 * built in onCreateView, and the observers are added in onViewCreated, both tied to the view's
 * lifecycle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation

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
import app.binding2.DialogSupplyDocumentCreationBinding
import app.dialog.BaseDialogFragment
import app.receipts2.SupplyDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper

class SupplyDocumentCreationDialog : BaseDialogFragment() {

    private lateinit var binding: DialogSupplyDocumentCreationBinding

    private val viewModel: SupplyDocumentCreationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_supply_document_creation, container, false)
        binding.setState(viewModel)
        // Data-bound expressions in the layout follow the view's lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Turning off cancel means a back press cannot close the dialog, so it closes only through
        // the dismiss calls below.
        dialog!!.setCancelable(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.saveResultLiveData.observe(viewLifecycleOwner, EventObserver { wrapper: SupplyDocumentWrapper ->
            setFragmentResult("PROCESS_DOCUMENT", bundleOf("DOCUMENT_BUNDLE" to wrapper))
            dismiss()
        })

        // The Boolean payload is ignored, and only the event's arrival matters; the dialog is
        // dismissed before the navigation call.
        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver { _: Boolean ->
            dismiss()
            if (viewModel.create)
                findNavController().navigate(R.id.supplyDocumentsFragment)
            else
                findNavController().popBackStack()
        })
    }
}
