/*
 * Asks the user to confirm a refund through a layout bound to ConfirmRefundViewModel. When
 * paymentResult emits a receipt, the dialog navigates up and passes the receipt back as JSON,
 * under request key "CONFIRM_REFUND_KEY" and bundle key "RECEIPT_PAYMENT". When closeSignal emits,
 * it only navigates up and sends no result. Both subscriptions follow the view lifecycle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.core.toJson
import ui.refund.dialogs.BaseConfirmRefundDialog
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.activity.R
import app.binding2.DialogConfirmRefundBindingImpl
import app.base.EventObserver

class ConfirmRefundDialog : BaseConfirmRefundDialog() {
    private val viewModel: ConfirmRefundViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogConfirmRefundBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_refund, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.paymentResult.observe(viewLifecycleOwner, EventObserver { receipt ->
            findNavController().navigateUp()
            // The result is set after navigateUp and still reaches the caller, because the
            // fragment manager keeps a result until a listener for that key is started.
            setFragmentResult(
                requestKey = "CONFIRM_REFUND_KEY",
                result = bundleOf("RECEIPT_PAYMENT" to receipt.toJson())
            )
        })
        // A close sends no fragment result, so a caller listening on "CONFIRM_REFUND_KEY" receives
        // nothing.
        viewModel.closeSignal.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })
    }

}
