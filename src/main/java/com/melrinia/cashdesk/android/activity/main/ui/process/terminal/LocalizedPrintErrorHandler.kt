/*
 * Handles a slip printing error by logging the dump and stack trace, setting the view state's
 * printable flag back to true and showing the error's localized message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import app.common.log.TextSink.LogUtils

class LocalizedPrintErrorHandler(val fragment: CardPaymentFragment): (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        LogUtils.write(fragment.logger, dump)
        LogUtils.write(fragment.logger, error.stackTraceToString())
        fragment.viewModel.viewState.apply {
            printable = true
            notifyPropertyChanged(545)
        }
        // When the localized message is null, no error is shown to the user.
        error.localizedMessage?.let {
            fragment.viewModel.showCardPaymentError(it)
        }
    }
}
