/*
 * Shows a full-width dialog that can't be cancelled and prints an external-link receipt when its
 * view model asks. The layout is inflated and bound to PrintLinkViewModel. When loadStates emits,
 * the receipt is built from the view model's receipt and organization and passed to the
 * activity-scoped MainViewModel, with PrintLinkErrorHandler as the failure callback. The dialog
 * then dismisses itself.
 */
package com.melrinia.cashdesk.android.dialog.printLink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.dialog.BaseDialogFragment
import com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel
import app.main.MainViewModel
import app.util.ReceiptPrinter
import app.binding2.DialogPrintLinkBindingImpl
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity

class PrintLinkDialog : BaseDialogFragment() {
    private val viewModel: PrintLinkViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DialogPrintLinkBindingImpl(inflater.inflate(R.layout.dialog_print_link, container, false), null)
        binding.setVariable(617, viewModel)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then; the window fills the
        // screen width and its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps can't close the dialog, so it stays open until the print
        // step dismisses it.
        isCancelable = false
        // Prints the link receipt when the view model requests it
        viewModel.loadStates.observe(viewLifecycleOwner, EventObserver {
            // The host must be MainActivity; any other host makes this cast throw
            // ClassCastException.
            val activity = requireActivity() as MainActivity
            mainViewModel.printDocument(
                ReceiptPrinter.buildExternalLinkReceipt(viewModel.receipt, viewModel.organization),
                requireContext(),
                PrintLinkErrorHandler(this),
            )
            // Dismissal is posted through runOnUiThread once printDocument returns; later failures
            // reach PrintLinkErrorHandler, which checks whether the dialog still has an activity.
            activity.runOnUiThread { dismiss() }
        })
    }
}
