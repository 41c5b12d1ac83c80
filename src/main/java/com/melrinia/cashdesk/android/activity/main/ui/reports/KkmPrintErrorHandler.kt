/*
 * Error callback for KKM print requests: it logs the dump and stack trace, posts a KKM-type error
 * snack holding the exception message or a fixed fallback text, and clears the view model's
 * loading flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import app.base.ErrorData
import app.base.Event
import app.common.log.TextSink.LogUtils
import com.melrinia.cashdesk.android.models.SnackType

class KkmPrintErrorHandler(
    private val fragment: ReportsFragment
) : (Throwable, String) -> Unit {

    override fun invoke(error: Throwable, dump: String) {
        with(fragment.viewModel) {
            LogUtils.write(fragment.logger, "Ошибка при запросе печати: $dump", false, 6)
            LogUtils.write(fragment.logger, error.stackTraceToString(), false, 6)
            errorSnack.postValue(Event(ErrorData(SnackType.KKM, error.message ?: "Ошибка при запросе печати")))
            loading.set(false)
        }
    }
}
