/*
 * Binds the ItemState view model to the layout as item. Both navigation and refund events go to
 * accept, which closes the dialog and posts ACCEPT, while a close event only dismisses.
 */
package com.melrinia.cashdesk.android.dialog.seldeVo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogDeliveryReturnBindingImpl
import com.melrinia.cashdesk.android.activity.R
import seldevo.ItemState
import seldevo.SeldeVoDialogBase

/**
 * Asks whether to return the order's delivery, or to refund the given payment; a yes goes back as
 * "ACCEPT" with the payment id, and the order card runs the return.
 */
class SeldeVoDialog : SeldeVoDialogBase() {

    private val viewModel: ItemState by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogDeliveryReturnBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_delivery_return, container, false)
        binding.setItem(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both events take the same path; the two answers differ only in the orderPaymentId value
        // the view model holds.
        viewModel.navigationEventsLiveData.observe(viewLifecycleOwner, EventObserver { accept() })
        viewModel.refundEventsLiveData.observe(viewLifecycleOwner, EventObserver { accept() })
        viewModel.closeEventsLiveData.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    private fun accept() {
        dismiss()
        // The id is sent as text. A null orderPaymentId puts null under OrderPaymentId, and the
        // listener must parse a non-null value back to a number.
        setFragmentResult("ACCEPT", bundleOf("OrderPaymentId" to viewModel.orderPaymentId?.toString()))
    }
}
