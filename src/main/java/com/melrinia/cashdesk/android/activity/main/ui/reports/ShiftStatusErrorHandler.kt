/*
 * Handles a failed shift-status request by logging the dump and stack trace, then clearing
 * loading. It then posts a KKM error snack with the exception message or a generic error string.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.SnackType
import app.base.ErrorData
import app.base.Event
import app.common.log.TextSink.LogUtils

class ShiftStatusErrorHandler constructor(
    val fragment: ReportsFragment,
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        LogUtils.log(fragment.logger, "Ошибка при запросе статуса смены: $dump")
        LogUtils.log(fragment.logger, error.stackTraceToString())
        fragment.viewModel.loading.set(false)
        fragment.viewModel.errorSnack.postValue(Event(ErrorData(
            SnackType.KKM,
            error.message ?: fragment.requireContext().getString(R.string.error)
        )))
    }
}
