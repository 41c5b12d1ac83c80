/*
 * Shows the open-shift dialog with a data-bound layout backed by OpenShiftViewModel. A result
 * event posts an empty OPEN_SHIFT_KEY fragment result and closes the dialog, while a message event
 * closes it without posting anything.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift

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
import app.binding2.DialogOpenShiftBinding
import com.melrinia.cashdesk.android.activity.R
import app.ui.openshift.OpenShiftHiltDialogBase
import app.ui.openshift.OpenShiftViewModel

class OpenShiftDialog: OpenShiftHiltDialogBase() {

    /**
     * Scoped to this dialog, so it survives configuration changes but not the dialog's removal.
     */
    private val viewModel by viewModels<OpenShiftViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding =
            DataBindingUtil.inflate<DialogOpenShiftBinding>(inflater, R.layout.dialog_open_shift, container, false)
        dataBinding.viewModel = viewModel
        // The view lifecycle owner stops layout LiveData updates once the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("OPEN_SHIFT_KEY", bundleOf())
            findNavController().navigateUp()
        })

        viewModel.messageLiveData.observe(viewLifecycleOwner, EventObserver {
            // No result is set here, so a listener on OPEN_SHIFT_KEY hears nothing from this path.
            findNavController().navigateUp()
        })
    }
}
