/*
 * Shows a dialog bound to an action-result view model and dismisses it when that model emits. An
 * event on results posts an empty fragment result under "CONFIRM_KEY" and then navigates up. An
 * event on errors only navigates up, so a caller listening on that key reacts just to success.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.dialog.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogConfirmAcceptBoxesBinding
import app.printers.state.ActionResultViewModel
import app.printers.state.ConfirmAcceptBaseDialog

class ConfirmAcceptDialog: ConfirmAcceptBaseDialog() {

    /**
     * Created through viewModels, so it belongs to this dialog and outlives configuration changes.
     */
    private val viewModel by viewModels<ActionResultViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogConfirmAcceptBoxesBinding.inflate(inflater, container, false)
        binding.setItem(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.results.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("CONFIRM_KEY", bundleOf())
            findNavController().navigateUp()
        })
        viewModel.errors.observe(viewLifecycleOwner, EventObserver {
            // No fragment result is sent here, which is how the caller tells an error from a
            // confirmation.
            findNavController().navigateUp()
        })
    }

}
