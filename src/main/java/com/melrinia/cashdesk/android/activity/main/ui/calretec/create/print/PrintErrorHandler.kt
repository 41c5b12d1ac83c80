/*
 * Shows a print failure as a printer-type error snackbar on the main activity, and serves as the
 * error callback when a price document is printed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print

import app.util.showErrorTypeSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType

class PrintErrorHandler(private val activity: MainActivity,
                        private val dialog: PrintPriceDialog
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        showErrorTypeSnackbar(
            activity,
            error.message ?: dialog.requireContext().getString(R.string.error_print_price_info),
            SnackType.PRINTER
        )
    }
}
