/*
 * Error callback for receipt-copy printing: it logs the dump and stack trace, posts the exception
 * message (or the print_receipt_copy_by_fd string), records the failure as a KKT operation and
 * clears the loading flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import app.base.Event
import app.common.log.TextSink.LogUtils
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.KktOperationType

class ReceiptCopyPrintErrorHandler(
    private val fragment: ReportsFragment
) : (Throwable, String) -> Unit {

    override fun invoke(error: Throwable, dump: String) {
        with(fragment.viewModel) {
            LogUtils.write(fragment.logger, "Ошибка при запросе печати копии чека: $dump", false, 6)
            LogUtils.write(fragment.logger, error.stackTraceToString(), false, 6)
            val message = error.message ?: fragment.getString(R.string.print_receipt_copy_by_fd)
            errorMessage.postValue(Event(message))
            // The failure is recorded under KktOperationType.X_REPORT with a fixed error note.
            registerKktOperation(kktOperationsRepository, KktOperationType.X_REPORT, "Ошибка. Не удалось напечатать отчёт")
            loading.set(false)
        }
    }
}
