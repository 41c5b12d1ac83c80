/*
 * Shows a non-cancelable inventory-creation dialog bound to CreateDocumentViewModel and reacts to
 * two events from that view model. A document result is handed back to the caller under the
 * "PROCESS_DOCUMENT" request key, and then the dialog closes. A create-result event closes the
 * dialog and then either opens the inventories screen or pops the back stack, depending on the
 * view model's create flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.datebinding.CreateDocumentViewModel
import app.datebinding.HiltInventoryCreationDialog
import androidx.databinding.DataBindingUtil
import app.binding2.DialogInventoryCreationBinding

class InventoryCreationDialog : HiltInventoryCreationDialog() {

    private lateinit var binding: DialogInventoryCreationBinding

    private val viewModel: CreateDocumentViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding =
                DataBindingUtil.inflate<DialogInventoryCreationBinding>(inflater, R.layout.dialog_inventory_creation, container, false)
                        .apply {
                            setModel(viewModel)
                            // Gives the layout's bindings the view lifecycle so their observed
                            // values update only while the view exists.
                            lifecycleOwner = viewLifecycleOwner
                        }

        // Back presses and outside taps no longer close the dialog, so the observers below are
        // what call dismiss().
        dialog!!.setCancelable(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed.
        viewModel.documentResult.observe(viewLifecycleOwner, EventObserver { documentResult ->

            setFragmentResult("PROCESS_DOCUMENT", bundleOf("DOCUMENT_BUNDLE" to documentResult))
            dismiss()
        })

        viewModel.createResultView.observe(viewLifecycleOwner, EventObserver {
            dismiss()
            if (viewModel.create) {
                findNavController().navigate(R.id.inventoriesFragment)
            } else findNavController().popBackStack()
        })


    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
