/*
 * Writes the dump and then the error's stack trace to the fragment's logger, and shows the error's
 * localized message in a snackbar.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import app.util.showMessageSnackbar

class ErrorDumpHandler(private val fragment: EvdaVikFragment) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        fragment.logger.log(dump)
        fragment.logger.log(error.stackTraceToString())
        showMessageSnackbar(fragment.requireActivity(), error.localizedMessage)
    }
}
