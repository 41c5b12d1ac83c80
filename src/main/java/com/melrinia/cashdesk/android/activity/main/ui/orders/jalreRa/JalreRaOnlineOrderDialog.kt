/*
 * Shows a dialog whose data-bound layout is driven by a fragment-scoped view model, and waits for
 * that view model's one-shot event. When the event arrives, the dialog closes itself and posts two
 * fragment results so that screens listening for them can refresh.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.jalreRa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.databinding.DataBindingUtil
import app.binding2.DialogOnlineOrderTakeToWorkBindingImpl
import com.melrinia.cashdesk.android.activity.R
import app.base.EventObserver
import app.jalreRa.JalreRaDialogBase
import app.jalreRa.JalreRaOnlineOrderViewModel

class JalreRaOnlineOrderDialog : JalreRaDialogBase() {
    private val viewModel by viewModels<JalreRaOnlineOrderViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DataBindingUtil.inflate<DialogOnlineOrderTakeToWorkBindingImpl>(inflater, R.layout.dialog_online_order_take_to_work, container, false).run {
            // Binds the layout to the view model before the inflated root is returned as the
            // dialog's view.
            setViewModel(viewModel)
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner detaches the handler when the dialog's view is
        // destroyed.
        viewModel.jalreRaEvent.observe(viewLifecycleOwner, EventObserver { result ->
            findNavController().navigateUp()
            // This result's bundle is always empty, so only its arrival carries meaning.
            setFragmentResult("OrdersListRefreshResult", bundleOf())
            // Listeners tell the cases apart by the presence of the key: true sends
            // {refresh=true}, while false sends an empty bundle.
            setFragmentResult("RefreshResult", if (result) bundleOf("refresh" to result) else bundleOf())
        })
    }
}
