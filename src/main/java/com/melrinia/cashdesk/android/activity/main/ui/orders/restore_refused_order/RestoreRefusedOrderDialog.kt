/*
 * Dialog bound to RestoreRefusedOrderViewModel. It closes on each restore result, and only a true
 * result first posts "RefreshResult" with "refresh" set to true.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogRestoreRefusedOrderBindingImpl
import app.orders.restore.RestoreRefusedOrderDialogBase
import app.orders.restore.RestoreRefusedOrderViewModel
import com.melrinia.cashdesk.android.activity.R

/** Brings a refused order back into work; a done restore refreshes the order card. */
class RestoreRefusedOrderDialog : RestoreRefusedOrderDialogBase() {

    private val viewModel: RestoreRefusedOrderViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogRestoreRefusedOrderBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_restore_refused_order, container, false)
        binding.setViewModel(viewModel)
        // Lets the layout's LiveData bindings follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A false result only dismisses. Because the call is skipped on false, the posted
        // "refresh" value is always true.
        viewModel.restoreResultData.observe(viewLifecycleOwner, EventObserver { restored ->
            if (restored) setFragmentResult("RefreshResult", bundleOf("refresh" to restored))
            // The dialog is dismissed in both cases, after any result has been set.
            dismiss()
        })
    }
}
