/*
 * Warning dialog bound to OfflineRefuseViewModel. resultLiveData closes the dialog and posts the
 * empty "OFFLINE_REFUSE" result. errorLiveData only closes it, so a failure leaves the caller
 * without a result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogOfflineRefuseBindingImpl
import app.orders.refuse.OfflineRefuseDialogBase
import app.orders.refuse.OfflineRefuseViewModel
import com.melrinia.cashdesk.android.activity.R

/** Warns that a refusal made offline is only sent later; a yes is reported as "OFFLINE_REFUSE". */
class OfflineRefuseDialog : OfflineRefuseDialogBase() {

    private val viewModel: OfflineRefuseViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogOfflineRefuseBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_offline_refuse, container, false)
        binding.setModel(viewModel)
        // Lets the layout's LiveData bindings follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver {
            // dismiss comes before setFragmentResult. The result still reaches the parent fragment
            // manager, which holds it until a listener for that key is started.
            dismiss()
            setFragmentResult("OFFLINE_REFUSE", bundleOf())
        })
        // Closing without a result means the caller does not go on with the refusal.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
