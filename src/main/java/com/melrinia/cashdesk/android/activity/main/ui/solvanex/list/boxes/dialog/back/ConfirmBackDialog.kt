/*
 * Shows a dialog bound to a printer-actions view model and closes it once that model reports an
 * outcome. A result event posts an empty fragment result under "BACK_KEY" and then navigates up. A
 * message event only navigates up, so a listener on that key hears nothing in that case.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.dialog.back

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogConfirmBackBoxesBinding
import app.confirmback.ConfirmBackDialogBase
import app.confirmback.PrinterActionsViewModel

class ConfirmBackDialog: ConfirmBackDialogBase() {

    /**
     * Scoped to this dialog by viewModels, so the same instance survives configuration changes
     * until the dialog is finally destroyed.
     */
    private val viewModel by viewModels<PrinterActionsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogConfirmBackBoxesBinding.inflate(inflater, container, false)
        binding.setItem(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            // The result is posted before navigateUp so the listener gets it as the dialog closes.
            setFragmentResult("BACK_KEY", bundleOf())
            findNavController().navigateUp()
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })
    }

}
