/*
 * Dialog bound to CancelDeliveryViewModel through setState. It closes on each result event, and a
 * true result first posts "RefreshResult" to the parent fragment manager.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogOnlineOrderCancelDeliveryBindingImpl
import app.cancel.delivery.CancelDeliveryDialogBase
import app.cancel.delivery.CancelDeliveryViewModel
import com.melrinia.cashdesk.android.activity.R

/** Cancels the delivery of an order (it goes back to accepted); a done cancel refreshes the card. */
class CancelDeliveryOnlineOrderDialog : CancelDeliveryDialogBase() {

    private val viewModel: CancelDeliveryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogOnlineOrderCancelDeliveryBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_online_order_cancel_delivery, container, false)
        binding.setState(viewModel)
        // Needed for the layout's LiveData bindings to update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle carries "refresh" = done, which is true whenever it is posted, because a
        // false result skips the call entirely and only dismisses.
        viewModel.result.observe(viewLifecycleOwner, EventObserver { done ->
            if (done) setFragmentResult("RefreshResult", bundleOf("refresh" to done))
            // Runs for both true and false results, after any result has been set.
            dismiss()
        })
    }
}
