/*
 * Error dialog bound to OfflineCancelledOrderErrorViewModel through setViewModel. The dialog
 * closes when errorLiveData emits an event. It posts no fragment result, so the caller learns
 * nothing from it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogOfflineCancelledOrderErrorBindingImpl
import app.ui.cancelledorder.OfflineCancelledOrderErrorHiltBase
import app.ui.cancelledorder.OfflineCancelledOrderErrorViewModel
import com.melrinia.cashdesk.android.activity.R

/** Tells that an order cancelled offline could not be sent; closes on its button. */
class OfflineCancelledOrderErrorDialog : OfflineCancelledOrderErrorHiltBase() {

    private val viewModel: OfflineCancelledOrderErrorViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogOfflineCancelledOrderErrorBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_offline_cancelled_order_error, container, false)
        binding.setViewModel(viewModel)
        // Lets the layout's LiveData bindings follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This event only dismisses the dialog; it carries no result and sends nothing back to the
        // caller.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
