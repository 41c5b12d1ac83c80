/*
 * Shows a non-cancelable dialog that waits for price info from its own view model. It builds a
 * document from that info and prints it through the activity-scoped view model. Failures are
 * reported as printer snackbars. Once price info arrives, whether or not printing was attempted,
 * the dialog posts an empty fragment result and closes itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.DialogPrintPriceBindingImpl
import app.main.MainViewModel
import app.printprice.PrintPriceHiltBase
import app.printprice.PrintPriceViewModel
import app.util.showErrorTypeSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType

class PrintPriceDialog : PrintPriceHiltBase() {

    private val printViewModel: PrintPriceViewModel by viewModels()
    private val nomenclatureViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<DialogPrintPriceBindingImpl>(inflater, R.layout.dialog_print_price, container, false).apply {
            refresh()
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it stays open until the
        // price-info observer dismisses it.
        isCancelable = false
        printViewModel.priceInfo.observe(viewLifecycleOwner, EventObserver { priceInfo ->
            val activity = this.activity as MainActivity
            // With no printers known, nothing is printed and the same fallback text used by
            // PrintErrorHandler is shown instead.
            if (nomenclatureViewModel.printers.isNotEmpty()) {
                val doc = printViewModel.createPriceDocument(priceInfo)
                // Print errors come back through PrintErrorHandler, which uses this dialog only to
                // look up the fallback error string.
                nomenclatureViewModel.printDocument(doc, requireContext(), PrintErrorHandler(activity, this@PrintPriceDialog))
            } else {
                showErrorTypeSnackbar(activity, requireContext().getString(R.string.error_print_price_info), SnackType.PRINTER)
            }
            // Sent in both branches with an empty bundle, so listeners on this key learn only that
            // the dialog finished.
            setFragmentResult("NomenclatureCreateFragmentResult", bundleOf())
            activity.runOnUiThread { dismiss() }
        })
        // Info messages are shown only while the dialog has an activity; when it is detached, the
        // message is dropped.
        printViewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { showMessageSnackbar(it, message) }
        })
    }
}
