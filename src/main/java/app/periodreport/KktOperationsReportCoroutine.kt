/*
 * Builds a cash operations report over the view model's period and posts it to reportText. It
 * reads closed receipts for the current trade object within the period and writes a header with
 * the period, creation time and cashier. Each receipt then gets one table row with its time, type
 * letter, status code and total. A date group line is inserted whenever the receipt date changes.
 * An empty result posts an empty message instead of a report.
 */
package app.periodreport

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.StringUtils
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class KktOperationsReportCoroutine(
    private val lineWidth: Int,
    private val viewModel: PeriodReportViewModel
) {
    suspend fun run() {
        val period = viewModel.period
        // This changes the shared period in place, so the end time stays rolled to the end of the
        // day after the report has run.
        if (period.enabled) {
            // Extend the period so that its last day is included completely
            val end = Calendar.getInstance().apply { timeInMillis = period.endTime }
            period.endTime = DateUtils.rollTimeToTheEndOfTheDay(end).timeInMillis
        }
        val containers = viewModel.receiptsRepository.receiptDao.findByTradeObjectAndPeriod(
            period.startTime,
            period.endTime,
            ReceiptStatus.CLOSED,
            viewModel.userContext.requiredToId()
        )
        // With no receipts, an empty string is posted through ProviderHelper and no text is built.
        if (containers.isEmpty()) {
            ProviderHelper.postMessage("", viewModel.reportText)
            return
        }

        val created = Date()
        // Column widths are 8, 3, 6 and the remainder. With lineWidth 32 the last column is 10
        // wide, and the four widths plus five bars fill exactly 32 characters.
        val tpl = MessageFormat.format("|%-{0}s|%-{1}s|%-{2}s|%-{3}s|", 8, 3, 6, lineWidth - 22)
        val format = SimpleDateFormat("dd.MM.yy")
        val textBuilder = TextBuilder(lineWidth)
        textBuilder
            .center("Отчёт по кассовым операциям")
            .center("за период")
            .center(DateUtils.getDateMonthYearFormat().format(Date(period.startTime)) + " - " + DateUtils.getDateMonthYearFormat().format(Date(period.endTime)))
            .lr("Дата создания отчёта:", DateUtils.getDateMonthYearFormat().format(created))
            .lr("Время создания отчёта:", DateUtils.getDateTimeFormat().format(created))
            .lr("Кассир:", viewModel.userContext.userForCashdesk)
            .formatLine(tpl, StringUtils.centeredString("Время", 8), "Тип", "Статус", StringUtils.centeredString("Сумма", lineWidth - 22))

        // Seeds the grouping with the first receipt's date, so the first group line is written
        // before the loop and the loop adds a line only when the date changes.
        var lastFormattedTime = viewModel.formatTime(containers[0].obvimexInfo?.fiscalInfo?.ts, containers[0].changed, format)
        // lineWidth - 2 leaves room for the two border bars.
        textBuilder.line("|" + StringUtils.centeredString("Чеки за $lastFormattedTime", lineWidth - 2) + "|")

        for (container in containers) {
            // A new group header starts whenever the receipt date changes
            val formattedTime = viewModel.formatTime(container.obvimexInfo?.fiscalInfo?.ts, container.changed, format)
            if (formattedTime != lastFormattedTime) {
                textBuilder.line("|" + StringUtils.centeredString("Чеки за $formattedTime", lineWidth - 2) + "|")
                lastFormattedTime = formattedTime
            }
            // The row time comes from the same formatTime call but uses the time-with-seconds
            // format, centred in 8 characters.
            textBuilder.formatLine(
                tpl,
                StringUtils.centeredString(viewModel.formatTime(container.obvimexInfo?.fiscalInfo?.ts, container.changed, DateUtils.getDateTimeSecondsFormat()), 8),
                StringUtils.centeredString(
                    when (container.receipt.type) {
                        ReceiptType.SALE -> "П"
                        ReceiptType.PURCHASE -> "Р"
                        // Sale and purchase returns share one letter, so they look the same in the
                        // report.
                        ReceiptType.SALE_RETURN, ReceiptType.PURCHASE_RETURN -> "В"
                        ReceiptType.ENTRY_CASH -> "Вн"
                        ReceiptType.PAY_CASH -> "Вп"
                        ReceiptType.CORRECTION_SALE, ReceiptType.CORRECTION_PURCHASE, ReceiptType.CORRECTION_SALE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> "К"
                        else -> "X"
                    },
                    3
                ),
                StringUtils.centeredString(
                    when (container.status) {
                        ReceiptStatus.OPEN, ReceiptStatus.CLOSED, ReceiptStatus.POSTPONED -> "OK"
                        ReceiptStatus.QUEUE -> "Q"
                        ReceiptStatus.ON_REGISTRATION -> "R"
                        ReceiptStatus.REJECTED -> "E"
                        else -> "X"
                    },
                    6
                ),
                StringUtils.centeredString(container.receipt.total?.toString() ?: "-", lineWidth - 22)
            )
        }

        viewModel.reportText.postValue(Event(textBuilder.build()))
    }
}
