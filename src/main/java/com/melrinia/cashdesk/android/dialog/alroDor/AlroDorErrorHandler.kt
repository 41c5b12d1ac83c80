/*
 * Reports a print failure to the user as a printer-type snackbar and takes no other action.
 */
package com.melrinia.cashdesk.android.dialog.alroDor

import app.util.showErrorTypeSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType

class AlroDorErrorHandler(val activity: MainActivity, val dialog: AlroDorDialog) : (Throwable, String) -> Unit {

    override fun invoke(error: Throwable, dump: String) {
        // The throwable's own message wins; only when it is null does the fallback text come from
        // the error_print_copy resource, resolved through the dialog's context.
        val errorMessage = error.message ?: dialog.requireContext().getString(R.string.error_print_copy)
        showErrorTypeSnackbar(activity, errorMessage, SnackType.PRINTER)
    }
}
