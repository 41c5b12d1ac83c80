/*
 * Dialog bound to CancelOnlineOrderViewModel, whose layout drives the cancellation. The dialog
 * closes on each result event, and only a true result first posts the empty "CanceledKey" fragment
 * result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogOnlineOrderCancelBindingImpl
import cancelorder.CancelOnlineOrderViewModel
import cancelorder.HiltCancelOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.R

/** Refuses an order with the comment typed in; a done cancellation is reported as "CanceledKey". */
class CancelOnlineOrderDialog : HiltCancelOnlineOrderDialog() {

    private val viewModel: CancelOnlineOrderViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogOnlineOrderCancelBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_online_order_cancel, container, false)
        binding.setViewModel(viewModel)
        // Lets LiveData expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A false result still dismisses the dialog but posts nothing, so the caller gets no
        // "CanceledKey" result at all.
        viewModel.result.observe(viewLifecycleOwner, EventObserver { cancelled ->
            if (cancelled) setFragmentResult("CanceledKey", bundleOf())
            // The dialog is dismissed in both cases, after the result has been set.
            dismiss()
        })
    }
}
