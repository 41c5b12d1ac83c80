/*
 * Shows a data-bound dialog backed by its own OrderViewModel and reacts to two LiveData results
 * from it. A receipt result passes the order id from the navigation arguments, the nav controller
 * and the host activity's kkmService2 to the MainViewModel, and an order result closes the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.OnlineOrderGiveDialogBinding
import com.melrinia.cashdesk.android.activity.R
import app.main.MainViewModel
import app.order.viewmodel2.GiveOnlineOrderDialogArgs
import app.order.viewmodel2.GiveOnlineOrderDialogBase
import app.order.viewmodel2.OrderViewModel
import com.melrinia.cashdesk.android.activity.main.MainActivity

class GiveOnlineOrderDialog : GiveOnlineOrderDialogBase() {
    private val viewModel: OrderViewModel by viewModels()
    /**
     * activityViewModels returns the instance scoped to the host activity, so this MainViewModel
     * is shared with that activity and its other fragments.
     */
    private val orderViewModel: MainViewModel by activityViewModels()
    private val navArgs: GiveOnlineOrderDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val binding: OnlineOrderGiveDialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_online_order_give, container, false)
        binding.setItem(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the order over to the activity-wide process once the dialog reports its status
        viewModel.receiptResult.observe(viewLifecycleOwner, EventObserver {
            // The cast requires the dialog to be hosted by MainActivity.
            orderViewModel.resumeGiveOrderProcess(
                orderId = navArgs.orderId,
                contr = findNavController(),
                kkmService = (activity as MainActivity).kkmService2
            )
        })
        // Popping the back stack removes this dialog from navigation.
        viewModel.orderResultLive.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }

}
