/*
 * Handles a failed slip print from the KKM service. It logs the dump and stack trace, shows a
 * KKM-type snackbar, and moves the dialog to state 2 on the UI thread.
 */
package com.melrinia.cashdesk.android.dialog.alroDorSlip

import app.dialog.alrodor.AlroDorSlipUiRunnable
import app.util.showErrorTypeSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType

class AlroDorSlipFailureAction(val activity: MainActivity, val dialog: AlroDorSlipDialog) : (Throwable, String) -> Unit {

    override fun invoke(error: Throwable, dump: String) {
        dialog.logger.write(dump)
        dialog.logger.write(error.stackTraceToString())
        // When the throwable has no message, the fallback text is the slip-specific
        // error_print_slip_copy string.
        val errorMessage = error.message ?: dialog.requireContext().getString(R.string.error_print_slip_copy)
        showErrorTypeSnackbar(activity, errorMessage, SnackType.KKM)
        activity.runOnUiThread(AlroDorSlipUiRunnable(dialog, 2))
    }
}
