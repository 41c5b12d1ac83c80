/*
 * Shows a data-bound warning dialog whose layout reads a ConfirmDialogViewModel. The dialog
 * dismisses itself when that view model emits a close event. The binding is built in onCreateView,
 * and the close observer is attached afterwards in onViewCreated.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.ui.confirm.ConfirmDialogViewModel
import app.ui.confirm.HiltRemainderWarningDialog
import androidx.databinding.DataBindingUtil
import app.binding2.DialogRemainderWarningBinding
import com.melrinia.cashdesk.android.activity.R

class RemainderWarningDialog : HiltRemainderWarningDialog() {

    private val viewModel: ConfirmDialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogRemainderWarningBinding>(inflater, R.layout.dialog_remainder_warning, container, false)
        binding.summary = viewModel
        // Lets LiveData expressions in the layout observe and refresh, bounded by the view's
        // lifetime rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, so a
        // recreated view does not stack a second dismiss observer.
        viewModel.closeEventLiveData.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }
}
