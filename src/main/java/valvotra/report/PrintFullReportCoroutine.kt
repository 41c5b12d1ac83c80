/*
 * Builds and posts a printable list of the organization's orders between the start and end of the
 * current day. If the query finds no orders, it posts an info message instead of a document.
 * Otherwise it places one block of rows per order between the full service header and the footer.
 * Both results are posted with postValue, which can be called from a coroutine off the main
 * thread.
 */
package valvotra.report

import app.base.Event
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun ValvotraReportViewModel.printFullReportCoroutine() {
    val mOrders = valvotraRepository.orders.findOrdersByPeriod(
        startOfDay = DateUtils.getStartOfTheDay().timeInMillis,
        endOfDay = DateUtils.getEndOfTheDay(),
        organizationId = valvotraRepository.userContext.requiredOrgId()
    )

    // An empty result produces only the report_data_not_found message, and nothing is sent to the
    // printer.
    if (mOrders.isEmpty()) {
        infoMessage.postValue(Event(context.getString(R.string.report_data_not_found)))
    } else {
        printDocuments.postValue(Event(PrintDocument(
            lines = buildList {
                addAll(ReceiptPrinter.buildServiceHeader(shortVersion = false))

                // Each order adds six lines: a blank spacer, then identifier, creation time,
                // status, order amount and refund amount, each a label with its value on the
                // right. For example, three orders give eighteen lines between the header and the
                // footer.
                mOrders.forEach { order ->
                    add(TextLine(TextPart("")))
                    add(
                        TextLine(
                            TextPart("Идентификатор", TextSize.MEDIUM),
                            right = TextPart(order.id, TextSize.MEDIUM)
                        )
                    )
                    // A new formatter is created per order; it renders order.date as
                    // day.month.year and 24-hour time, using the device's default locale and time
                    // zone.
                    add(
                        TextLine(
                            TextPart("Создан", TextSize.MEDIUM),
                            right = TextPart(
                                SimpleDateFormat(
                                    "dd.MM.yyyy HH:mm",
                                    Locale.getDefault()
                                ).format(
                                    Date(order.date)
                                ),
                                TextSize.MEDIUM
                            )
                        )
                    )
                    add(
                        TextLine(
                            TextPart("Статус", TextSize.MEDIUM),
                            right = TextPart(order.status.description, TextSize.MEDIUM)
                        )
                    )
                    add(
                        TextLine(
                            TextPart("Сумма заказа", TextSize.MEDIUM),
                            right = TextPart(PriceFormat.formatPrice(order.amount), TextSize.MEDIUM)
                        )
                    )
                    add(
                        TextLine(
                            TextPart("Сумма возврата", TextSize.MEDIUM),
                            right = TextPart(
                                PriceFormat.formatPrice(order.refundAmount),
                                TextSize.MEDIUM
                            )
                        )
                    )
                }

                // The footer is appended once, after the last order block.
                addAll(ReceiptPrinter.buildFooter())
            }
        )))
    }
}
