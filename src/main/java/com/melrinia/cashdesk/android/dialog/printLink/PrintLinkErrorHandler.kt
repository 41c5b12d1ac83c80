/*
 * Shows a print error's message in a snackbar if the dialog still has an activity; otherwise
 * nothing is shown.
 */
package com.melrinia.cashdesk.android.dialog.printLink

import app.util.showErrorSnackbar

internal class PrintLinkErrorHandler(
    private val dialog: PrintLinkDialog,
) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        dialog.activity?.let { showErrorSnackbar(it, error.message) }
    }
}
