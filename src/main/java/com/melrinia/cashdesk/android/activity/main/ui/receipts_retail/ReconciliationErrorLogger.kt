/*
 * Writes the same two log entries as ReconciliationErrorHandler. ReceiptDetailsNavigationHandler
 * passes it as the KKM error callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

class ReconciliationErrorLogger(
    private val fragment: ReceiptsRetailFragment
) : (Throwable, String) -> kotlin.Unit {
    override fun invoke(error: Throwable, dump: String): kotlin.Unit {
        fragment.logger.write("Ошибка при запросе сверки итогов: $dump")
        fragment.logger.write(error.stackTraceToString())
    }
}
