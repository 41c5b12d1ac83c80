/*
 * Implements the (Throwable, String) callback type. It logs the dump and the stack trace, then
 * shows the error's localized message in a snackbar on the fragment's activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import app.util.showMessageSnackbar

class OismDumpErrorHandler(
    private val fragment: RetailEvdaVikFragment
) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        fragment.logger.log(dump)
        fragment.logger.log(error.stackTraceToString())
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().showMessageSnackbar(error.localizedMessage)
    }
}
