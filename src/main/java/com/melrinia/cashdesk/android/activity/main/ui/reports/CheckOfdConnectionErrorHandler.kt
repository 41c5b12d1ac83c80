/*
 * Handles a failed OFD connection check by logging the dump and stack trace and showing a KKM
 * error snack. It also records the CHECK_OFD_CONNECTION operation with a failure note and clears
 * loading, so the outcome is recorded whichever path runs.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.models.SnackType
import app.base.ErrorData
import app.base.Event
import app.common.log.TextSink.LogUtils

class CheckOfdConnectionErrorHandler(
    val fragment: ReportsFragment,
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        LogUtils.log(fragment.logger, "Ошибка при запросе проверки подкючения к ОФД: $dump")
        LogUtils.log(fragment.logger, error.stackTraceToString())
        // The snack shows the exception message when there is one, and otherwise a string
        // resource.
        fragment.viewModel.errorSnack.postValue(Event(ErrorData(
            SnackType.KKM,
            error.message ?: fragment.getString(R.string.reconciliation_error)
        )))
        fragment.viewModel.registerKktOperation(fragment.viewModel.kktOperationsRepository,
            KktOperationType.CHECK_OFD_CONNECTION,
            "Ошибка. Не удалось проверить связь с ОФД")
        fragment.viewModel.loading.set(false)
    }
}
