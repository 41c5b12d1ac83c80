/*
 * Handles a failed fiscal print from the KKM service by logging the details, showing a KKM-type
 * snackbar, and then updating the dialog with state 2 on the UI thread.
 */
package com.melrinia.cashdesk.android.dialog.alroDor

import app.alrodor.AlroDorUiRunnable
import app.util.showErrorTypeSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType

class AlroDorFailureAction(val activity: MainActivity, val dialog: AlroDorDialog) : (Throwable, String) -> Unit {

    override fun invoke(error: Throwable, dump: String) {
        // The raw dump goes to the dialog's file logger before the stack trace, so both stay
        // together in the log.
        dialog.logger.write(dump)
        dialog.logger.write(error.stackTraceToString())
        val errorMessage = error.message ?: dialog.requireContext().getString(R.string.error_print_copy)
        showErrorTypeSnackbar(activity, errorMessage, SnackType.KKM)
        // runOnUiThread makes the dialog update run on the main thread whichever thread invokes
        // this callback.
        activity.runOnUiThread(AlroDorUiRunnable(dialog, 2))
    }
}
