/*
 * Shows a dialog bound to MarkOrderItemViewModel and waits for its result event. Any result closes
 * the dialog; only a true result also posts a DeleteResult fragment result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction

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
import app.binding2.DialogMarkActionBinding
import app.dialog.BaseDialogFragment
import com.melrinia.cashdesk.android.activity.R
import app.markorder.MarkOrderItemViewModel

class MarkActionDialog : BaseDialogFragment() {

    private val viewModel: MarkOrderItemViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogMarkActionBinding>(inflater, R.layout.dialog_mark_action, container, false)
        // Layout expressions reach the view model through this binding variable.
        binding.setModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultView.observe(viewLifecycleOwner, EventObserver { result ->
            findNavController().navigateUp()

            if (result) {
                // The bundle is empty, so listeners learn of the deletion from the DeleteResult
                // key alone.
                setFragmentResult("DeleteResult", bundleOf())
            }
        })
    }
}
