/*
 * Shows a dialog for choosing an order cancellation sub-status and reacts to one-shot events from
 * CancelOrderSubStatusViewModel. onCreateView creates the binding, and onViewCreated then
 * subscribes both observers to the view lifecycle. Each close event pops the dialog off the back
 * stack. A true value also shows a refusal snackbar and posts an empty "CanceledKey" result for
 * the screen below. Error events appear as error snackbars and leave the dialog open.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.cancelsubstatus.CancelOrderSubStatusDialogBase
import app.dialog.cancelsubstatus.CancelOrderSubStatusViewModel
import com.melrinia.cashdesk.android.activity.R
import androidx.databinding.DataBindingUtil
import app.binding2.DialogOnlineOrderCancelSubstatusBindingImpl
import app.base.EventObserver
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

/**
 * Диалог для отмены заказа.
 */
class CancelOrderSubStatusDialog : CancelOrderSubStatusDialogBase() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: DialogOnlineOrderCancelSubstatusBindingImpl
    private val viewModel: CancelOrderSubStatusViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the custom style changes the plain Dialog here.
        return Dialog(requireContext(), R.style.CustomDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_online_order_cancel_substatus, container, false)
        binding.setModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        // The dialog already exists when onCreateView runs. Making it non-cancelable leaves the
        // close event as the way out.
        dialog!!.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.closeEventLiveData.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
            if (it) {
                activity?.let { activity -> activity.showMessageSnackbar(getString(R.string.order_refused)) }
                // The bundle is empty because listeners only need to know that the key fired.
                setFragmentResult("CanceledKey", bundleOf())
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { errorMessage ->
            activity?.let { it.showErrorSnackbar(errorMessage) }
        })
    }

}
