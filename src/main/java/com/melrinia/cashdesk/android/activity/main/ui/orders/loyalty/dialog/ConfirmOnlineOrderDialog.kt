/*
 * Shows a confirmation dialog driven by ConfirmOnlineOrderViewModel and turns its events into
 * navigation. onCreateView inflates the data-binding layout and hands it the view model.
 * onViewCreated then subscribes to two event streams. On success it posts an empty "SAVE_KEY"
 * result and closes. On error it pops two destinations.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.confirm.online.ConfirmOnlineOrderDialogBase
import app.confirm.online.ConfirmOnlineOrderViewModel
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.activity.R
import app.binding2.DialogOnlineOrderConfirmBindingImpl

class ConfirmOnlineOrderDialog : ConfirmOnlineOrderDialogBase() {

    /**
     * Created through viewModels, so the instance is scoped to this fragment and survives
     * configuration changes.
     */
    val viewModel by viewModels<ConfirmOnlineOrderViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<DialogOnlineOrderConfirmBindingImpl>(
            inflater,
            R.layout.dialog_online_order_confirm,
            container,
            false
        ).apply {
            // Gives the layout's bindings the view model to read from.
            setData(viewModel)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so events stop arriving once the dialog's view is destroyed.
        viewModel.successEvents.observe(viewLifecycleOwner, EventObserver {
            // The bundle is empty, so a listener on "SAVE_KEY" learns only that confirmation
            // succeeded. The result is set before navigating up so it is waiting when the previous
            // destination resumes.
            setFragmentResult(
                "SAVE_KEY",
                bundleOf()
            )
            findNavController().navigateUp()
        })

        // Leaves this dialog and the destination beneath it
        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            findNavController().navigateUp()
        })
    }
}
