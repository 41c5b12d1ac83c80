/*
 * Binds ChooseOrderSubStatusViewModel to the layout and reacts to its three event streams. An
 * error shows a snackbar on the host activity and leaves the dialog open. A plain result closes
 * it, and a selected-id event closes it and posts the result.
 */
package com.melrinia.cashdesk.android.dialog.chooseSubStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogChooseOrderSubstatusBindingImpl
import app.ui.radio.ChooseOrderSubStatusBaseDialog
import app.ui.radio.ChooseOrderSubStatusViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R

/**
 * Before a shift closes, refuses the cashier's open orders with the chosen sub-status; once they
 * are refused the shift closing goes on ("CLOSE_SHIFT_KEY").
 */
class ChooseOrderSubStatusListDialog : ChooseOrderSubStatusBaseDialog() {

    private val viewModel: ChooseOrderSubStatusViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogChooseOrderSubstatusBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_order_substatus, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity is null once the fragment is detached; the safe call then drops the message
        // instead of throwing.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver { dismiss() })
        viewModel.selectedIdLiveData.observe(viewLifecycleOwner, EventObserver {
            // Only this path sets the fragment result; the resultLiveData path just closes. The
            // bundle is empty, so the key alone is the signal.
            dismiss()
            setFragmentResult("CLOSE_SHIFT_KEY", bundleOf())
        })
    }
}
