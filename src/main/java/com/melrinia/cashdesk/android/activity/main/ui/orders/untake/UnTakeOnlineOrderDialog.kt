/*
 * Shows a data-bound dialog whose layout reads its state from a view-model scoped to this
 * fragment, and closes the dialog once that view-model posts a result event. When it closes, it
 * sends a fragment result under "OrdersListRefreshResult" so that a listener registered on that
 * key can decide whether to reload.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.untake

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogOnlineOrderUntakeBinding
import app.ui.untake.UnTakeOnlineOrderBaseFragment
import app.ui.untake.UnTakeOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.R

class UnTakeOnlineOrderDialog : UnTakeOnlineOrderBaseFragment() {

    private val viewModel: UnTakeOnlineOrderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOnlineOrderUntakeBinding>(
            inflater,
            R.layout.dialog_online_order_untake,
            container,
            false
        )

        binding.setState(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.result.observe(viewLifecycleOwner, EventObserver { result ->
            findNavController().navigateUp()
            // A false result sends an empty bundle rather than refresh=false, so the receiver
            // finds the "refresh" key missing in that case.
            val bundle = if (result) bundleOf("refresh" to result) else bundleOf()
            setFragmentResult("OrdersListRefreshResult", bundle)
        })
    }
}
