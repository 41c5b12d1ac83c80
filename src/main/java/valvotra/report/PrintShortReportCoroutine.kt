/*
 * Builds and posts a one-page summary of today's payments and refunds for the required
 * organization. The repository summary is forced non-null with !!, so a null result throws
 * NullPointerException inside the coroutine and nothing is posted. Unlike the full report, there
 * is no empty check, so a summary with zero counts is still printed.
 */
package valvotra.report

import app.base.Event
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat

internal suspend fun ValvotraReportViewModel.printShortReportCoroutine() {
    // The period bounds and the organization id are obtained in the same way as in the full
    // report, so both reports cover the same day.
    val report = valvotraRepository.orders.getOrdersSummary(
        startOfDay = DateUtils.getStartOfTheDay().timeInMillis,
        endOfDay = DateUtils.getEndOfTheDay(),
        organizationId = valvotraRepository.userContext.requiredOrgId()
    )!!

    printDocuments.postValue(Event(PrintDocument(
        lines = buildList {
            addAll(ReceiptPrinter.buildServiceHeader(shortVersion = true))

            // The short service header is followed by a blank spacer and a bold Operations and
            // Values heading row, and then another spacer.
            add(TextLine(TextPart("")))
            add(
                TextLine(
                    TextPart("Операции", TextSize.MEDIUM, TextStyle.BOLD),
                    right = TextPart("Значения", TextSize.MEDIUM, TextStyle.BOLD)
                )
            )

            add(TextLine(TextPart("")))
            // Counts are printed as plain integers, while the two sums go through PriceFormat, in
            // the order payments count, payments sum, refunds count, refunds sum.
            add(
                TextLine(
                    TextPart("Количество оплат", TextSize.MEDIUM),
                    right = TextPart(report.completedOrdersCount.toString(), TextSize.MEDIUM)
                )
            )
            add(
                TextLine(
                    TextPart("Сумма оплат", TextSize.MEDIUM),
                    right = TextPart(PriceFormat.formatPrice(report.completedOrdersSum), TextSize.MEDIUM)
                )
            )
            add(
                TextLine(
                    TextPart("Количество возвратов", TextSize.MEDIUM),
                    right = TextPart(report.refundedOrdersCount.toString(), TextSize.MEDIUM)
                )
            )
            add(
                TextLine(
                    TextPart("Сумма возвратов", TextSize.MEDIUM),
                    right = TextPart(PriceFormat.formatPrice(report.refundedOrdersSum), TextSize.MEDIUM)
                )
            )

            addAll(ReceiptPrinter.buildFooter())
        }
    )))
}
