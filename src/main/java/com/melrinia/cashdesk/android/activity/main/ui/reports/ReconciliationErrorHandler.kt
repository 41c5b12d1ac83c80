/*
 * Handles a failed reconciliation-of-totals request by logging the dump and stack trace, then
 * posting a KKM error snack. The snack text is the exception message, or a fallback string
 * resource. It neither clears loading nor records an operation.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.SnackType
import app.base.ErrorData
import app.base.Event
import app.common.log.TextSink.LogUtils

class ReconciliationErrorHandler constructor(
    val fragment: ReportsFragment,
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        LogUtils.log(fragment.logger, "Ошибка при запросе сверки итогов: $dump")
        LogUtils.log(fragment.logger, error.stackTraceToString())
        fragment.viewModel.errorSnack.postValue(Event(ErrorData(
            SnackType.KKM,
            error.message ?: fragment.getString(R.string.reconciliation_error)
        )))
    }
}
