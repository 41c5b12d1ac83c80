/*
 * Prints every convertible slip from the given slip info over a ready KKM connection, then reports
 * the outcome and moves the dialog to state 1 on the UI thread.
 */
package com.melrinia.cashdesk.android.dialog.alroDorSlip

import app.alrodor.AlroDorSlipInfo
import app.dialog.alrodor.AlroDorSlipUiRunnable
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

class AlroDorSlipPrintAction(val info: AlroDorSlipInfo, val activity: MainActivity, val dialog: AlroDorSlipDialog) : (KkmInterface, DeviceSetting) -> Unit {

    override fun invoke(connection: KkmInterface, kkmSetting: DeviceSetting) {
        // A missing transactionInfo, a null slip list or an empty list all give the no-data
        // message.
        val slips = info.data.transactionInfo?.slips
        if (slips.isNullOrEmpty()) {
            showMessageSnackbar(activity, "Нет данных для печати")
        } else {
            for (slip in slips) {
                // Conversion uses the dialog's toPrintDocument, so image and text slips are
                // handled the same way as in the fallback path.
                val doc = dialog.toPrintDocument(slip)
                if (doc != null) {
                    // A print that throws stops the remaining slips, and the exception propagates
                    // out of this callback.
                    connection.print(doc)
                }
            }
            showMessageSnackbar(activity, dialog.getString(R.string.operation_done))
        }
        // This runs even when there was nothing to print.
        activity.runOnUiThread(AlroDorSlipUiRunnable(dialog, 1))
    }
}
