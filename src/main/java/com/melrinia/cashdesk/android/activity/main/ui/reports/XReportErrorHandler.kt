/*
 * Handles a failed X report print by logging the dump and stack trace and showing a KKM error
 * snack. It then records an X_REPORT operation with a failure note and clears loading, so the
 * operation log gets an entry whether printing succeeds or fails.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.models.SnackType
import app.base.ErrorData
import app.base.Event
import app.common.log.TextSink.LogUtils

class XReportErrorHandler constructor(
    val fragment: ReportsFragment,
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        LogUtils.log(fragment.logger, "Ошибка при запросе печать X-отчета: $dump")
        LogUtils.log(fragment.logger, error.stackTraceToString())
        // Falls back to a string resource when the exception has no message.
        fragment.viewModel.errorSnack.postValue(Event(ErrorData(
            SnackType.KKM,
            error.message ?: fragment.getString(R.string.report_x_error)
        )))
        fragment.viewModel.registerKktOperation(fragment.viewModel.kktOperationsRepository,
            KktOperationType.X_REPORT,
            "Ошибка. Не удалось напечатать отчёт")
        fragment.viewModel.loading.set(false)
    }
}
