/*
 * Shows the late-delivery dialog with its layout bound to a BradaRiaViewModel, then waits for that
 * view model's result event. When the event arrives, the dialog navigates up and publishes a
 * "LATE_DELIVERY_PROCESS" fragment result. That result carries the order id, external id and
 * status read from the view model, plus the JSON string delivered with the event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog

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
import app.binding2.DialogLateDeliveryBindingImpl
import app.bradaRia.BradaRiaDialogBase
import app.bradaRia.BradaRiaViewModel

class BradaRiaDialog : BradaRiaDialogBase() {

    private val viewModel by viewModels<BradaRiaViewModel>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: DialogLateDeliveryBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_late_delivery, container, false)

        binding.setData(viewModel)
        // Setting the view's lifecycle owner lets LiveData expressions in the layout refresh while
        // the dialog's view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties delivery to the view, so no event is handled
        // after the dialog's view is destroyed.
        viewModel.resultData.observe(viewLifecycleOwner, EventObserver{ orderWithoutChangesJson: String ->
            findNavController().navigateUp()
            // The bundle values are read from the view model when the event fires, after
            // navigating up.
            setFragmentResult("LATE_DELIVERY_PROCESS", bundleOf(
                "ONLINE_ORDER_ID" to viewModel.orderId,
                "EXTERNAL_ID" to viewModel.externalId,
                "ONLINE_ORDER_STATUS" to viewModel.status,
                "ONLINE_ORDER_WITHOUT_CHANGES" to orderWithoutChangesJson
            ))
        })
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
