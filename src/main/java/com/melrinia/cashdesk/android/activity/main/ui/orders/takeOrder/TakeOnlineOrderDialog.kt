/*
 * Shows the take-order dialog, bound to its own view model, and closes it when the view model
 * emits its result event. The outcome goes back through a single fragment result. Unlike the work
 * dialog, it posts no orders-list result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.databinding.DataBindingUtil
import app.binding2.DialogOnlineOrderTakeBindingImpl
import com.melrinia.cashdesk.android.activity.R
import app.base.EventObserver
import app.ui.takeorder.HiltTakeOnlineOrderDialog
import app.ui.takeorder.TakeOnlineOrderViewModel

class TakeOnlineOrderDialog : HiltTakeOnlineOrderDialog() {

    private val viewModel by viewModels<TakeOnlineOrderViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DataBindingUtil
            .inflate<DialogOnlineOrderTakeBindingImpl>(inflater, R.layout.dialog_online_order_take, container, false).run {
                // The layout reads from this view model, so it is set on the binding before root
                // becomes the dialog's view.
                setViewModel(viewModel)
                root
            }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so events stop being handled once the view
        // is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver { result ->
            findNavController().navigateUp()
            // A result of true yields {refresh=true} and false yields an empty bundle, so
            // listeners check for the key rather than for its value.
            setFragmentResult("RefreshResult", if (result) bundleOf("refresh" to result) else bundleOf())
        })
    }

}
