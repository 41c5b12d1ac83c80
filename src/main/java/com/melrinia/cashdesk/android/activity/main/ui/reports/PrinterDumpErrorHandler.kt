/*
 * Handles a printer failure by logging the raw dump and the stack trace, then posting a PRINTER
 * error snack whose text is the exception's localized message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.SnackType
import app.base.ErrorData
import app.base.Event
import app.common.log.TextSink.LogUtils

class PrinterDumpErrorHandler constructor(
    val fragment: ReportsFragment
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        LogUtils.log(fragment.logger, dump)
        LogUtils.log(fragment.logger, error.stackTraceToString())
        fragment.viewModel.errorSnack.postValue(Event(ErrorData(SnackType.PRINTER, error.localizedMessage)))
    }
}
