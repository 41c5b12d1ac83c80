/*
 * Shows a dialog whose layout is data-bound to a fragment-scoped OfflineRefusedViewModel, and
 * closes the dialog when that view model's refusedOrderResult emits. onCreateView builds and binds
 * the view, and onViewCreated then subscribes for the close.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.activity.R
import app.binding2.DialogOfflineRefusedOrderErrorBindingImpl
import app.base.EventObserver
import app.ui.offlinerefused.HiltOfflineRefusedDialog
import app.ui.offlinerefused.OfflineRefusedViewModel

class OfflineRefusedOrderErrorDialog: HiltOfflineRefusedDialog() {
    private val viewModel: OfflineRefusedViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogOfflineRefusedOrderErrorBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_offline_refused_order_error, container, false)
        binding.setDialogState(viewModel)
        // Setting the view lifecycle owner lets LiveData expressions in the layout observe their
        // values and refresh; without it they do not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.refusedOrderResult.observe(viewLifecycleOwner, EventObserver {
            // The dialog!! call requires the fragment to be showing as a dialog; if it has no
            // dialog, this throws a NullPointerException.
            dialog!!.dismiss()
        })
    }
}
