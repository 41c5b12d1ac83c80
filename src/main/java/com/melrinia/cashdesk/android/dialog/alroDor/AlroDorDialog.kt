/*
 * Waits for the view model's result, then prints the copy by one of two routes: through the KKM
 * service, handing it a print action and a failure action, or through MainViewModel.printDocument
 * with a receipt built by ReceiptPrinter. Only the second route posts AlroDorUiRunnable itself; on
 * the first, what follows is left to the actions given to the service.
 */
package com.melrinia.cashdesk.android.dialog.alroDor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.alrodor.AlroDorUiRunnable
import app.alrodor.AlroDorViewModel
import app.base.EventObserver
import app.common.log.FileLogger
import app.dialog.BaseDialogFragment
import app.main.MainViewModel
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity

/**
 * Prints a copy of a fiscalised receipt: on the KKM when it is ready to print, otherwise on the
 * configured printers; closes itself when done.
 */
class AlroDorDialog : BaseDialogFragment() {

    val viewModel: AlroDorViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Read through the host activity, so it works only while the fragment is attached to a
     * MainActivity; otherwise requireActivity or the cast throws.
     */
    val logger: FileLogger
        get() = (requireActivity() as MainActivity).logger

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dialog_print_copy, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog, so printing is not abandoned
        // midway.
        isCancelable = false
        viewModel.result.observe(viewLifecycleOwner, EventObserver { info ->
            val activity = requireActivity() as MainActivity
            // Both checks must pass, KKM ready and its service able to print; the return then
            // skips the fallback printing below.
            if (activity.isKkmReady2() && activity.getKkmService2().canPrint()) {
                activity.getKkmService2().execute(AlroDorPrintAction(activity, this), AlroDorFailureAction(activity, this))
                return@EventObserver
            }
            mainViewModel.printDocument(
                ReceiptPrinter.buildFiscalReceipt(info.receiptContainerEntity, info.organization),
                activity, AlroDorErrorHandler(activity, this)
            )
            activity.runOnUiThread(AlroDorUiRunnable(this, 0))
        })
    }
}
