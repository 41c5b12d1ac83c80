/*
 * Failure callback for a KKM print job. It writes the dump and stack trace to the fragment's
 * logger, posts the error message, and clears the loading flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import com.melrinia.cashdesk.android.activity.R
import app.base.Event

internal class PrintErrorHandler(
    private val fragment: IntroductionPaymentFragment
) : (Throwable, String) -> Unit {

    override fun invoke(error: Throwable, dump: String) {
        fragment.logger.write(dump)
        fragment.logger.write(error.stackTraceToString())
        // If the throwable has no message, the generic report print error string is posted
        // instead.
        fragment.viewModel.errorMessage.postValue(
            Event(error.message ?: fragment.getString(R.string.report_print_error))
        )
        fragment.viewModel.loading.set(false)
    }

}
