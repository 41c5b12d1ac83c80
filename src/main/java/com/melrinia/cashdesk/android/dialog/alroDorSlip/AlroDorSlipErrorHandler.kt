/*
 * Shows a failed print as a printer-type error snackbar on the main activity, using the error's
 * own message or, if it has none, a localized string from the dialog's context.
 */
package com.melrinia.cashdesk.android.dialog.alroDorSlip

import app.util.showErrorTypeSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType

internal class AlroDorSlipErrorHandler(
    private val activity: MainActivity,
    private val dialog: AlroDorSlipDialog,
) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {

        showErrorTypeSnackbar(
            activity,
            error.message ?: dialog.requireContext().getString(R.string.error_print_slip_copy),
            SnackType.PRINTER,
        )
    }
}
