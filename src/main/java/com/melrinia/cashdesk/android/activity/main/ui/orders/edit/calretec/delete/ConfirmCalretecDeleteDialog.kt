/*
 * Yes/no dialog on EventsViewModel. Either answer closes it, and only resultEvent also posts the
 * empty "CALRETEC_DELETE" result, which carries no data.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete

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
import app.binding2.DialogConfirmCalretecDeleteBindingImpl
import com.melrinia.cashdesk.android.activity.R
import orders.calretec.confirm.ConfirmCalretecDeleteDialogBase
import orders.calretec.confirm.EventsViewModel

/**
 * Asks whether to delete the goods selected in the goods list; a yes goes back under
 * "CALRETEC_DELETE".
 */
class ConfirmCalretecDeleteDialog : ConfirmCalretecDeleteDialogBase() {
    private val viewModel: EventsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogConfirmCalretecDeleteBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_calretec_delete, container, false)
        // The layout's buttons reach the view model through this binding variable. This binding
        // gets no lifecycleOwner.
        binding.setItem(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // messageEvent only goes back, with no fragment result, so the deletion does not proceed.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            // Navigating up first is fine: a fragment result is kept by the fragment manager until
            // a listener for that key is started.
            findNavController().navigateUp()
            setFragmentResult("CALRETEC_DELETE", bundleOf())
        })
    }
}
