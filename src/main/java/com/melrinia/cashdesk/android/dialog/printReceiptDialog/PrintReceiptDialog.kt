/*
 * Turns three PrintReceiptViewModel event streams into outcomes: printEvents posts YES_PRINT,
 * dismissEvents posts NO_PRINT, and errorEvent only closes. On an error the listeners therefore
 * get neither key. Each result is set before dismiss and carries an empty bundle.
 */
package com.melrinia.cashdesk.android.dialog.printReceiptDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogPrintReceiptBinding
import app.dialog.BaseDialogFragment
import com.melrinia.cashdesk.android.activity.R

/**
 * Asks whether the receipt is printed. The payment screens listen for "YES_PRINT" / "NO_PRINT".
 */
class PrintReceiptDialog : BaseDialogFragment() {

    val viewModel: PrintReceiptViewModel by viewModels()

    lateinit var binding: DialogPrintReceiptBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<DialogPrintReceiptBinding>(inflater, R.layout.dialog_print_receipt, container, false)
        binding.setViewModel(viewModel)
        // Lets LiveData in the layout's expressions follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.printEvents.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("YES_PRINT", bundleOf())
            dismiss()
        })
        viewModel.dismissEvents.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("NO_PRINT", bundleOf())
            dismiss()
        })
        // A screen waiting for YES_PRINT or NO_PRINT gets no answer on this path and must not rely
        // on one arriving.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
