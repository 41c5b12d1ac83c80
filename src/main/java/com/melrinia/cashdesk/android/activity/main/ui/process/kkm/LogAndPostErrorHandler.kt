/*
 * Logs the dump and then the error's stack trace through the fragment's logger, and posts a
 * printer-type ErrorData event to the view model's errorSnack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import app.base.ErrorData
import app.base.Event
import com.melrinia.cashdesk.android.models.SnackType

/**
 * Обработка каждой ошибки при печати.
 */
class LogAndPostErrorHandler(val fragment: ObvimexFragment) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        fragment.logger.log(dump)
        fragment.logger.log(error.stackTraceToString())
        // A null localized message is replaced by an empty string.
        fragment.viewModel.errorSnack.postValue(
            Event(
                ErrorData(
                    SnackType.PRINTER,
                    error.localizedMessage ?: ""
                )
            )
        )
    }
}
