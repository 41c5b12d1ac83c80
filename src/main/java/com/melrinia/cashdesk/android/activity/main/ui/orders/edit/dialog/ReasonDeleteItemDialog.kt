/*
 * Reason dialog bound to ReasonDeleteViewModel, with the radio group's changes handled by
 * ReasonRadioListener. resultEvent only closes the dialog. errorEvent posts "REASON_DELETE_ITEM"
 * with the counter's value and the "action" argument, then closes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogReasonDeleteBindingImpl
import app.orders.dialog.BaseReasonDeleteItemDialog
import app.orders.dialog.ReasonDeleteViewModel
import app.orders.dialog.ReasonRadioListener
import com.melrinia.cashdesk.android.activity.R

/**
 * Asks why an order line is changed or removed; the chosen reason code goes back as
 * "REASON_DELETE_ITEM" with the action ("apply" / "delete") the dialog was opened for.
 */
class ReasonDeleteItemDialog : BaseReasonDeleteItemDialog() {

    /**
     * Public rather than private, unlike the other dialogs' view models.
     */
    val viewModel: ReasonDeleteViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogReasonDeleteBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_reason_delete, container, false)
        binding.setState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Set here, on the inflated view, before the view is returned.
        binding.optionGroup.setOnCheckedChangeListener(ReasonRadioListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes without posting a reason, so the caller receives nothing.
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            // The reason code is counter.value at the moment of the event, and can be null if
            // counter holds no value. The action is null when the dialog has no arguments or no
            // "action" key.
            setFragmentResult("REASON_DELETE_ITEM", bundleOf(
                "REASON_DELETE_ITEM_KEY" to viewModel.counter.value,
                "REASON_ACTION_KEY" to arguments?.getString("action")
            ))
            dismiss()
        })
    }
}
