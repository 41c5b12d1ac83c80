/*
 * Shows a loyalty save dialog backed by LoyaltySaveViewModel and reacts to its outcome events. The
 * binding is inflated in onCreateView with the view model and view lifecycle attached.
 * onViewCreated then observes two streams. A result event reports success under "SAVE_KEY" and
 * pops one destination. An error event pops two.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save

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
import app.binding2.DialogLoyaltySaveBindingImpl
import app.dialog.loyaltysave.LoyaltySaveDialogBase
import app.dialog.loyaltysave.LoyaltySaveViewModel

class LoyaltySaveDialog : LoyaltySaveDialogBase() {

    /**
     * Obtained through viewModels, so the instance belongs to this fragment and survives
     * configuration changes.
     */
    val viewModel by viewModels<LoyaltySaveViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<DialogLoyaltySaveBindingImpl>(
            inflater,
            R.layout.dialog_loyalty_save,
            container,
            false
        ).apply {
            setDetail(viewModel)
            // With a lifecycle owner set, LiveData used in the layout's expressions refreshes the
            // views while the dialog's view is alive.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the subscription when the view is destroyed.
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            // No payload is sent. The listener registered for "SAVE_KEY" treats the result's
            // arrival as the signal, and it is delivered when that listener's destination becomes
            // active again.
            setFragmentResult(
                "SAVE_KEY",
                bundleOf()
            )
            findNavController().navigateUp()
        })

        // Leaves this dialog and the destination beneath it
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            findNavController().navigateUp()
        })
    }
}
