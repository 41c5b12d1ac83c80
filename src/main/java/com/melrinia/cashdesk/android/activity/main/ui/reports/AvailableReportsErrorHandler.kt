/*
 * Logs a failed fetch of available reports, first a fixed message with the dump, then the stack
 * trace. No snack is shown and loading is not reset.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import app.common.log.TextSink.LogUtils

class AvailableReportsErrorHandler constructor(
    val fragment: ReportsFragment,
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        LogUtils.log(fragment.logger, "Ошибка при получении доступных отчетов $dump")
        LogUtils.log(fragment.logger, error.stackTraceToString())
    }
}
