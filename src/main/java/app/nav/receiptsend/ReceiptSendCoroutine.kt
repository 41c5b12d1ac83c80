/*
 * Loads closed receipts of the current organization for the chosen period, turns them into CSV
 * text and reports the outcome through the ViewModel. send() reads dateFrom and dateTo from
 * exportColumns, so both must be set before it runs. The loading flag is raised on entry and
 * cleared in finally on every path, including failures.
 */
package app.nav.receiptsend

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptExportViewModel
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus

/**
 * Coroutine: loads closed receipts for the selected period and builds the report in the
 * ViewModel state.
 */
internal class ReceiptSendCoroutine(private val viewModel: ReceiptExportViewModel) {

    suspend fun send(){
        viewModel.loading.set(true)

        try {

            val receipts = viewModel.receiptsRepository.receiptDao.findByOrganizationAndPeriodAndStatus(
                viewModel.exportColumns.dateFrom,
                viewModel.exportColumns.dateTo,
                ReceiptStatus.CLOSED,
                viewModel.userContext.requiredOrgId())

            viewModel.exportColumns.csvText = viewModel.buildCsv(viewModel.userContext.userForCashdesk, receipts, viewModel.columnFlags())

            // Only non-empty text posts exportResult; empty text posts the empty-history message
            // instead, and any exception posts the load-failure message after logging its stack
            // trace.
            if (viewModel.exportColumns.csvText.isNotEmpty()) {

                viewModel.exportResult.postValue(Event(Any()))

            } else {

                viewModel.infoMessage.postValue(Event(viewModel.context.getString(R.string.receipt_history_is_empty)))

            }

        } catch (e: Exception) {

            viewModel.logger.write(e.stackTraceToString())

            viewModel.infoMessage.postValue(Event(viewModel.context.getString(R.string.failed_load_reports)))

        } finally {

            viewModel.loading.set(false)
        }

    }

}
