/*
 * Dialog that prints slip copies when the item model emits slip info. If the KKM service is ready
 * and can print, printing goes to it through AlroDorSlipPrintAction and AlroDorSlipFailureAction.
 * Otherwise each slip goes through the activity-scoped MainViewModel with AlroDorSlipErrorHandler.
 * Both paths turn slip strings into documents with toPrintDocument.
 */
package com.melrinia.cashdesk.android.dialog.alroDorSlip

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogPrintSlipCopyBinding
import app.dialog.alrodor.ItemModel
import app.dialog.alrodor.AlroDorSlipBaseDialog
import app.dialog.alrodor.AlroDorSlipUiRunnable
import app.main.MainViewModel
import app.util.AppSettings.decodeBase64Bitmap
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import app.common.log.FileLogger
import java.io.ByteArrayOutputStream

class AlroDorSlipDialog: AlroDorSlipBaseDialog() {

    /**
     * Must be assigned before any slip is converted, because toPrintDocument and the failure
     * action write to it.
     */
    lateinit var logger: FileLogger

    private val viewModel by viewModels<ItemModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated through data binding, and the fragment-scoped view model is set
        // on it before the root view is returned.
        return DataBindingUtil.inflate<DialogPrintSlipCopyBinding>(inflater, R.layout.dialog_print_slip_copy, container, false)
            .also { binding -> binding.setVariable(617, viewModel) }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not dismiss this dialog.
        isCancelable = false

        viewModel.slipInfo.observe(viewLifecycleOwner, EventObserver { printInfo ->
            val activity = activity as MainActivity
            // Only when both checks pass is the whole job handed to the KKM service. The early
            // return skips the fallback path below.
            if (activity.isKkmReady2() && activity.getKkmService2().canPrint()) {
                activity.getKkmService2().execute(AlroDorSlipPrintAction(printInfo, activity, this), AlroDorSlipFailureAction(activity, this))
                return@EventObserver
            }
            val slips = printInfo.data.transactionInfo?.slips
            // A null transactionInfo, a null slip list and an empty list all end in the same
            // no-data message.
            if (slips.isNullOrEmpty()) {
                showMessageSnackbar(activity, "Нет данных для печати")
            } else {
                for (slip in slips) {
                    val doc = toPrintDocument(slip)
                    if (doc != null) {
                        // Slips that fail conversion return null and are skipped; their cause is
                        // already logged.
                        mainViewModel.printDocument(doc, requireContext(), AlroDorSlipErrorHandler(activity, this))
                    }
                }
                // This shows once, after every convertible slip has been passed on, even if some
                // slips were skipped.
                showMessageSnackbar(activity, getString(R.string.operation_done))
            }
            // This runs in both fallback branches, including the no-data case.
            activity.runOnUiThread(AlroDorSlipUiRunnable(this, 0))
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { infoMessage ->
            activity?.let { showMessageSnackbar(it, infoMessage) }
        })
    }

    /**
     * Returns null instead of throwing, so callers can skip one bad slip and keep printing the
     * rest.
     */
    fun toPrintDocument(slip: String): PrintDocument? {
        return try {
            // Slips with the "IMAGE:" prefix are turned into a centered PNG image line
            if (slip.startsWith("IMAGE:")) {
                // For example, "IMAGE:abc" leaves "abc" to be Base64-decoded.
                val value = slip.substring("IMAGE:".length)
                val decoded = decodeBase64Bitmap(value)
                if (decoded != null) {
                    val out = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value of 100 has no effect.
                    decoded.compress(Bitmap.CompressFormat.PNG, 100, out)
                    val png = out.toByteArray()
                    // The bitmap is recycled only after its PNG bytes have been copied out.
                    decoded.recycle()
                    PrintDocument(null, null, listOf(ImageLine(png, TextAlignment.CENTER)))
                } else {
                    logger.write("Не удалось декодировать изображение слипа")
                    null
                }
            } else {
                // Plain text gets two trailing line breaks; "TOTAL 100" becomes "TOTAL 100\n\n".
                PrintDocument(slip + "\n\n")
            }
        } catch (e: Exception) {
            logger.write("Ошибка подготовки слипа: ${e.message}")
            logger.write(e.stackTraceToString())
            null
        }
    }
}
