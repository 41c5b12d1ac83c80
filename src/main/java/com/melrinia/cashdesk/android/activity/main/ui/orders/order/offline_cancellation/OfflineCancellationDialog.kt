/*
 * Shows the offline-cancellation dialog with its layout bound to a LannoRixViewModel, and reacts
 * to two events from it. A cancel event navigates up and sends an empty "OFFLINE_CANCELLATION"
 * fragment result, so the listener learns only that cancellation happened. A refund event just
 * dismisses the dialog and sends no result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation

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
import app.binding2.DialogOfflineCancellationBindingImpl
import app.lannorix.InjectedDialog
import app.lannorix.LannoRixViewModel

class OfflineCancellationDialog : InjectedDialog() {

    private val viewModel by viewModels<LannoRixViewModel>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: DialogOfflineCancellationBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_offline_cancellation, container, false)

        // The layout receives the view model through its variable named item.
        binding.setItem(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel){
            cancelResult.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigateUp()
                // The bundle is empty, so the request key alone signals the cancellation.
                setFragmentResult("OFFLINE_CANCELLATION", bundleOf())
            })

            refundResult.observe(viewLifecycleOwner, EventObserver {
                // The non-null assertion requires the fragment to be shown as a dialog and throws
                // if it is not.
                dialog!!.dismiss()
            })
        }
    }
}
