/*
 * Shows a late-delivery dialog bound to CancelableBradaRiaViewModel and, when the view model
 * signals that it is done, closes itself and hands the order's id, external id and status back
 * through a fragment result under the key LATE_DELIVERY_PROCESS. Both observers are tied to
 * viewLifecycleOwner, so events are only handled while the dialog's view exists.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.activity.R
import app.binding2.DialogCancelableLateDeliveryBindingImpl
import orders.bradaria.CancelableBradaRiaDialogBase
import orders.bradaria.CancelableBradaRiaViewModel

class CancelableBradaRiaDialog : CancelableBradaRiaDialogBase() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Scoped to this dialog, so the same instance outlives configuration changes and is shared by
     * the binding and the observers.
     */
    val viewModel: CancelableBradaRiaViewModel by viewModels<CancelableBradaRiaViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<DialogCancelableLateDeliveryBindingImpl>(inflater, R.layout.dialog_cancelable_late_delivery, container, false).apply {
            setItem(viewModel)
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.closeEvent3.observe(viewLifecycleOwner, EventObserver { _ ->
            this.findNavController().navigateUp()
            setFragmentResult(
                    requestKey = "LATE_DELIVERY_PROCESS",
                    result = bundleOf(
                            "ONLINE_ORDER_ID" to viewModel.orderId,
                            "EXTERNAL_ID" to viewModel.externalId,
                            "ONLINE_ORDER_STATUS" to viewModel.status
                    )
            )

        })
        // Sends the same result as closeEvent3 plus the event's content under
        // ONLINE_ORDER_WITHOUT_CHANGES, so a listener can tell the two closings apart by that key.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            this.findNavController().navigateUp()
            setFragmentResult(
                    requestKey = "LATE_DELIVERY_PROCESS",
                    result = bundleOf(
                            "ONLINE_ORDER_ID" to viewModel.orderId,
                            "EXTERNAL_ID" to viewModel.externalId,
                            "ONLINE_ORDER_STATUS" to viewModel.status,
                            "ONLINE_ORDER_WITHOUT_CHANGES" to it
                    )
            )
        })
    }

}
