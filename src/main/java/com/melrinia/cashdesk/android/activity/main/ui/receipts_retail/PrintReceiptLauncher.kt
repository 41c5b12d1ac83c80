/*
 * Prints a pre-check for a stored receipt and then reports back through onCompletion. The work
 * runs in the view model's coroutine scope. It first builds the pre-check lines from the receipt
 * items. It then sends them to the first configured printer if the printer list is non-empty, and
 * otherwise to the KKM through the activity's service. The success path, the failure path and the
 * nothing-printed path all end by posting onCompletion to the UI thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.sdk.PrinterService
import kotlinx.coroutines.launch

class PrintReceiptLauncher(
    private val activity: MainActivity,
    private val fragment: ReceiptsRetailFragment
) : (ReceiptContainerEntity, () -> Unit) -> Unit {
    override fun invoke(receiptContainer: ReceiptContainerEntity, onCompletion: () -> Unit) {
        // viewModelScope ties this work to the view model, so it is cancelled when the view model
        // is cleared.
        fragment.viewModel.viewModelScope.launch {
            val receiptItems = receiptContainer.receipt.items
            // The lines are built once, before the branch, and both device paths print the same
            // value.
            val generatePrecheck = fragment.viewModel.generatePrecheck(receiptItems)

            // если настроен принтер, печатаем на нём, иначе на ККМ
            if (fragment.receiptsRetailViewModel.printers.isNotEmpty()) {
                // Only the first returned setting is used. The list is read again here
                // rather than reusing the emptiness check's result.
                val printerSetting = fragment.receiptsRetailViewModel.printers[0]
                // The stored printer entry is copied into a DeviceSetting. The id is converted
                // with toLong(), and a missing settings value is replaced by orEmpty().
                val receiptPrinterSetting = DeviceSetting(
                    id = printerSetting.id.toLong(),
                    info = printerSetting.info,
                    artifactId = printerSetting.artifactId,
                    settings = printerSetting.settings.orEmpty()
                )
                // The task prints and then posts onCompletion. onFail writes the error message and
                // stack trace to the fragment logger. It then shows a snackbar with the localized
                // message, falling back to toString(), and still posts onCompletion, so the caller
                // is released on failure as well.
                PrinterService.execute(
                    config = receiptPrinterSetting,
                    context = fragment.requireActivity(),
                    task = { printerInterface ->
                        printerInterface.print(PrintDocument(lines = generatePrecheck))

                        activity.runOnUiThread { onCompletion() }
                    },
                    onFail = { t, errMsg ->
                        fragment.logger.write(errMsg)
                        fragment.logger.write(t.stackTraceToString())
                        showMessageSnackbar(
                            fragment.requireActivity(),
                            t.localizedMessage ?: t.toString()
                        )
                        activity.runOnUiThread { onCompletion() }
                    }
                )
            } else {
                // When no printer is configured and the KKM is not ready, nothing is printed and
                // onCompletion is called at once.
                if (activity.isKkmReady2()) {
                    // This uses the same print and failure handling as the printer path; the
                    // task's second argument is ignored.
                    activity.kkmService2.execute(
                        task = { kkmInterface, _ ->
                            kkmInterface.print(PrintDocument(lines = generatePrecheck))

                            activity.runOnUiThread { onCompletion() }
                        },
                        onFail = { t, errMsg ->
                            fragment.logger.write(errMsg)
                            fragment.logger.write(t.stackTraceToString())
                            showMessageSnackbar(
                                fragment.requireActivity(),
                                t.localizedMessage ?: t.toString()
                            )
                            activity.runOnUiThread { onCompletion() }
                        }
                    )
                } else {
                    activity.runOnUiThread { onCompletion() }
                }
            }
        }
    }
}
