/*
 * Shows the refund dialog bound to RefundViewModel and closes it when either of two view-model
 * events arrives. A payment result is also passed back through the fragment result API as JSON
 * under REFUND_KEY.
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
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.activity.R
import app.binding2.DialogRefundBindingImpl
import com.melrinia.cashdesk.android.core.toJson
import ui.refund.dialogs.BaseRefundDialog
import app.base.EventObserver

class RefundDialog: BaseRefundDialog() {
    val viewModel: RefundViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToParent set to false because the fragment attaches
        // the returned root itself. The view model is set on the binding so layout expressions can
        // reach it.
        val binding = DataBindingUtil.inflate<DialogRefundBindingImpl>(
            inflater, R.layout.dialog_refund, container, false
        ).apply { setReceiptViewModel(this@RefundDialog.viewModel) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it is removed when the dialog's view is
        // destroyed. The dialog is popped first and the result is posted after that. The payment,
        // serialized by toJson, goes under RECEIPT_PAYMENT.
        viewModel.paymentResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            setFragmentResult("REFUND_KEY",
                bundleOf("RECEIPT_PAYMENT" to it.toJson()))
        })

        // This path closes the dialog without a result, so nothing is posted under REFUND_KEY.
        viewModel.dismissEvent.observe(viewLifecycleOwner,
            EventObserver {
                findNavController().navigateUp()
            }
        )
    }
}
