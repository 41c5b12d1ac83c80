/*
 * Prints the fiscal receipt through the KKM connection when invoked with a ready connection, then
 * reports success and moves the dialog to state 1 on the UI thread.
 */
package com.melrinia.cashdesk.android.dialog.alroDor

import app.alrodor.AlroDorUiRunnable
import app.util.ReceiptPrinter
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

class AlroDorPrintAction(val activity: MainActivity, val dialog: AlroDorDialog) : (KkmInterface, DeviceSetting) -> Unit {

    override fun invoke(connection: KkmInterface, kkmSetting: DeviceSetting) {
        // The receipt is built from the dialog view model's receiptContainer and organization. If
        // print throws, the exception propagates, and neither the success snackbar nor the state
        // change happens.
        connection.print(ReceiptPrinter.buildFiscalReceipt(dialog.viewModel.receiptContainer, dialog.viewModel.organization))
        showMessageSnackbar(activity, dialog.getString(R.string.operation_done))
        activity.runOnUiThread(AlroDorUiRunnable(dialog, 1))
    }
}
