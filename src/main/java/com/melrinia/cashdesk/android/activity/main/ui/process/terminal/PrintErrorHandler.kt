/*
 * Handles a slip printing error by logging the dump and stack trace, setting the view state's
 * printable flag back to true, and always showing an error, falling back to the print_slip_error
 * string when the throwable has no message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import com.melrinia.cashdesk.android.activity.R
import app.common.log.TextSink.LogUtils

class PrintErrorHandler(val fragment: CardPaymentFragment): (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        LogUtils.write(fragment.logger, dump)
        LogUtils.write(fragment.logger, error.stackTraceToString())
        fragment.viewModel.viewState.apply {
            printable = true
            notifyPropertyChanged(545)
        }
        fragment.viewModel.showCardPaymentError(error.message ?: fragment.requireContext().getString(R.string.print_slip_error))
    }
}
