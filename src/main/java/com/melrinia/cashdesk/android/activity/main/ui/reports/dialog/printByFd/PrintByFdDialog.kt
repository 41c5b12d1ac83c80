/*
 * Binds the fragment-scoped PrintByFdViewModel to the dialog layout and closes on either of its
 * one-shot events. Only the result event sets a fragment result, so an error closes the dialog
 * with nothing sent back.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd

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
import app.binding2.DialogPrintByFdBinding
import app.printdialog.PrintByFdDialogBase
import app.printdialog.PrintByFdViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Asks for a fiscal document number and hands it to the reports screen under PRINT_FD_KEY
 * (FD_NUMBER), which prints the document on the KKM.
 */
class PrintByFdDialog : PrintByFdDialogBase() {

    private val viewModel by viewModels<PrintByFdViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogPrintByFdBinding>(inflater, R.layout.dialog_print_by_fd, container, false)
        binding.setForm(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            // The value sent as FD_NUMBER is the current value of errorMessage2, which may be
            // null, so the receiver must handle a missing number.
            setFragmentResult("PRINT_FD_KEY", bundleOf("FD_NUMBER" to viewModel.errorMessage2.value))
            findNavController().navigateUp()
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            // Closes without setting PRINT_FD_KEY, so the reports screen's listener is not called.
            findNavController().navigateUp()
        })
    }
}
