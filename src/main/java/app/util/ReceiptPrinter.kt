/*
 * Turns receipt and order entities into PrintDocument objects made of TextLine and BarcodeLine
 * rows, and answers a few display questions about receipts. Each build method fills a fresh list
 * from top to bottom, so the order of the add calls is the printed order. buildValvotraReceipt
 * appends buildValvotraHeader, which in turn appends buildFooter. The fiscal builder either prints
 * a ready receipt text with a QR code or assembles the receipt from its items, payments and fiscal
 * fields. isHorecaReceipt combines a boolean preference with the receipt type and drives both
 * isReceiptSettled and getPayButtonLabel, and the object keeps no state of its own.
 */
package app.util

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.AppPreferences
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ReceiptPrinter {

    /**
     * A receipt counts as settled unless it is a horeca receipt that has been fiscalized but not
     * yet paid. Example: with the horeca preference on, a SALE receipt with isFiscalizedForHoreca
     * true and isPaidForHoreca false gives false. Setting isPaidForHoreca to true, or using a type
     * other than SALE or SALE_RETURN, gives true.
     */
    fun isReceiptSettled(container: ReceiptContainerEntity, prefs: AppPreferences): Boolean {
        return !isHorecaReceipt(prefs, container.receipt.type) || !container.isFiscalizedForHoreca || container.isPaidForHoreca
    }

    /**
     * Builds the order block for a Valvotra payment: identifiers, receipt type (return or income)
     * and payment method, ending with the common footer.
     */
    fun buildValvotraHeader(order: ValvotraOrderEntity, isReturn: Boolean): ArrayList<Line> {
        val lines = ArrayList<Line>()

        // A filler-only line opens the block and separates it from whatever precedes it in the
        // document.
        lines.add(TextLine(filler = TextPart("-")))
        lines.add(TextLine(left = TextPart("")))
        lines.add(TextLine(left = TextPart("Идентификатор заказа:", TextSize.MEDIUM)))
        lines.add(TextLine(left = TextPart(order.id, TextSize.MEDIUM)))
        lines.add(TextLine(left = TextPart("Идентификатор терминала (TID):", TextSize.MEDIUM)))
        lines.add(TextLine(left = TextPart(order.terminalId, TextSize.MEDIUM)))
        lines.add(TextLine(left = TextPart("Идентификатор субпартнёра (MID):", TextSize.MEDIUM)))
        lines.add(TextLine(left = TextPart(order.subPartnerLogin, TextSize.MEDIUM)))

        // isReturn only switches the label in the receipt type row; the payment method row is
        // fixed text.
        val headerType = if (isReturn) "Возврат" else "Приход"
        lines.add(TextLine(
            left = TextPart("Тип чека:", TextSize.MEDIUM),
            right = TextPart(headerType, TextSize.MEDIUM)
        ))
        lines.add(TextLine(
            left = TextPart("Способ оплаты:", TextSize.MEDIUM),
            right = TextPart("Подели", TextSize.MEDIUM)
        ))

        // The footer is appended here, so every document built through buildValvotraReceipt ends
        // with its blank lines and closing greeting.
        lines.addAll(buildFooter())

        return lines
    }

    /**
     * Builds a Valvotra receipt headed by a failure title: a refused return when isServiceReport is
     * true, otherwise a refused payment. isServiceReport is also passed on as isReturn to the
     * header block.
     */
    fun buildValvotraReceipt(valvotraOrder: ValvotraOrderEntity, receiptItems: List<ReceiptItem>, isServiceReport: Boolean): PrintDocument {
        val lines = ArrayList<Line>()

        lines.add(TextLine(left = TextPart("")))
        val title = if (isServiceReport) {
            "ВОЗВРАТ НЕ ВЫПОЛНЕН!"
        } else {
            "ОПЛАТА НЕ ПРОШЛА!"
        }
        lines.add(TextLine(center = TextPart(title, TextSize.LARGE)))
        lines.add(TextLine(left = TextPart("")))
        lines.add(TextLine(center = TextPart("КАССОВЫЙ ЧЕК / ПОКУПКА", TextSize.LARGE)))
        // The order date is read as milliseconds since the epoch and formatted with the device's
        // default locale. A new formatter per call keeps SimpleDateFormat, which is not
        // thread-safe, unshared.
        val dateString = SimpleDateFormat("dd.MM.yyyy | HH:mm:ss", Locale.getDefault()).format(Date(valvotraOrder.date))
        lines.add(TextLine(center = TextPart(dateString, TextSize.LARGE)))

        // Each item takes four rows: a blank spacer, the name, price times quantity with its cost,
        // and a card share of 100%. An empty item list leaves only the heading and the totals.
        for (item in receiptItems) {
            lines.add(TextLine(left = TextPart("")))
            lines.add(TextLine(left = TextPart(item.name)))

            // Each line cost is price times quantity. Example: 150.00 x 2 = 300.00. The total
            // below is taken from valvotraOrder.amount, not from the sum of these costs, so the two
            // can differ.
            val cost = item.price * item.quantity
            val costString = PriceFormat.formatPrice(cost)
            lines.add(TextLine(
                    left = TextPart(
                            text = PriceFormat.formatPrice(item.price) + " x " + PriceFormat.formatQuantity(item.quantity),
                            size = TextSize.LARGE
                    ),
                    right = TextPart(
                            text = "=$costString",
                            size = TextSize.LARGE
                    )
            ))

            lines.add(TextLine(
                    left = TextPart("Картой", TextSize.MEDIUM),
                    right = TextPart("100%", TextSize.MEDIUM)
            ))
        }

        lines.add(TextLine(left = TextPart("")))
        lines.add(TextLine(
                left = TextPart("ИТОГ", TextSize.LARGE, TextStyle.BOLD),
                right = TextPart("=${PriceFormat.formatPrice(valvotraOrder.amount)}", TextSize.LARGE, TextStyle.BOLD)
        ))
        // The cash amount is fixed at zero and the card amount repeats the order amount, so the
        // payment split always puts the full amount on card.
        lines.add(TextLine(
                left = TextPart("Наличными", TextSize.MEDIUM),
                right = TextPart("0,00", TextSize.MEDIUM)
        ))
        lines.add(TextLine(
                left = TextPart("Картой", TextSize.MEDIUM),
                right = TextPart(PriceFormat.formatPrice(valvotraOrder.amount), TextSize.MEDIUM)
        ))
        lines.add(TextLine(left = TextPart("")))

        // The block named header is appended after the totals, so in print it sits at the bottom,
        // with the buildFooter rows last.
        lines.addAll(buildValvotraHeader(valvotraOrder, isServiceReport))

        return PrintDocument(lines = lines)
    }

    /**
     * Header for a Valvotra service report; shortVersion picks the short or full title. The date is
     * the current device time, not the time of any order.
     */
    fun buildServiceHeader(shortVersion: Boolean): ArrayList<Line> {
        // Returns only the heading lines. Unlike buildValvotraHeader it does not add buildFooter,
        // so the caller supplies whatever follows.
        val lines = ArrayList<Line>()

        val versionName = if (shortVersion) "КРАТКИЙ" else "ПОЛНЫЙ"

        // Example: shortVersion true gives a centered title starting with КРАТКИЙ, and false gives
        // one starting with ПОЛНЫЙ. Both are followed by a second fixed title line.
        lines.add(TextLine(center = TextPart("$versionName ОТЧЁТ ПО СЕРВИСУ", TextSize.LARGE)))
        lines.add(TextLine(center = TextPart("«ПОДЕЛИ»", TextSize.LARGE)))
        lines.add(TextLine(left = TextPart("")))

        val dateString = SimpleDateFormat("dd.MM.yyyy | HH:mm:ss", Locale.getDefault())
                .format(Date(System.currentTimeMillis()))
        lines.add(TextLine(center = TextPart(dateString, TextSize.LARGE)))
        lines.add(TextLine(left = TextPart("")))

        return lines
    }

    /**
     * Shared closing block: two blank lines, a centered large greeting and one trailing blank
     * line.
     */
    fun buildFooter(): ArrayList<Line> {
        val lines = ArrayList<Line>()
        lines.add(TextLine(left = TextPart("")))
        lines.add(TextLine(left = TextPart("")))
        lines.add(TextLine(center = TextPart("ЖДЁМ ВАС СНОВА!", TextSize.LARGE)))
        lines.add(TextLine(left = TextPart("")))
        return lines
    }

    /**
     * Has two paths. When obvimexInfo carries non-empty receipt text, that text is printed as
     * given with a single QR line. Otherwise the receipt is assembled row by row from the
     * container and the organization, and each optional field is skipped when it is null.
     */
    fun buildFiscalReceipt(container: ReceiptContainerEntity, organization: OrganizationEntity): PrintDocument {
        var rawReceipt = container.obvimexInfo?.receipt
        
        // A ready receipt text is printed as is, followed only by its QR code
        if (rawReceipt != null && rawReceipt.isNotEmpty()) {
            val lines = ArrayList<Line>()
            val processedInfo = container.obvimexInfo?.fiscalInfo!!
            // The raw text is copied into fiscalInfo.receipt before url() is called for the QR
            // content.
            processedInfo.receipt = container.obvimexInfo?.receipt
            lines.add(BarcodeLine(processedInfo.url(), BarcodeType.QR))
            // The text goes in as the first argument of PrintDocument, and the QR code is the only
            // entry in lines.
            return PrintDocument(container.obvimexInfo!!.receipt, lines = lines)
        }

        val lines = ArrayList<Line>()

        lines.add(TextLine(left = TextPart("")))
        lines.add(TextLine(center = TextPart("Кассовый чек")))
        lines.add(TextLine(center = TextPart(container.receipt.type.description)))
        lines.add(TextLine(left = TextPart(organization.name)))
        lines.add(TextLine(left = TextPart(organization.inn)))

        lines.add(TextLine(
                left = TextPart("Номер документа:"),
                right = TextPart(container.id.toString())
        ))

        // The address row appears only when the organization has one. The date and time rows below
        // appear only when the fiscal timestamp is set, and both are formatted from the same Date.
        if (organization.address != null) {
            lines.add(TextLine(
                    left = TextPart("Адрес:"),
                    right = TextPart(organization.address!!)
            ))
        }
        if (container.obvimexInfo?.fiscalInfo?.ts != null) {
            val date = Date(container.obvimexInfo!!.fiscalInfo!!.ts!!)
            lines.add(TextLine(
                    left = TextPart("Дата:"),
                    right = TextPart(DateUtils.getDateMonthYearFormat().format(date))
            ))
            lines.add(TextLine(
                    left = TextPart("Время:"),
                    right = TextPart(DateUtils.getDateTimeFormat().format(date))
            ))
        }

        lines.add(TextLine(
                left = TextPart("Кассир:"),
                right = TextPart(container.cashierFio)
        ))

        // Each item starts with a dashed separator. Quantity and price are printed with their
        // plain toString, while the item's total VAT, when present, goes through PriceFormat.
        for (item in container.receipt.items) {
            lines.add(TextLine(filler = TextPart("-")))
            lines.add(TextLine(left = TextPart(item.name)))
            lines.add(TextLine(right = TextPart("${item.quantity} * ${item.price}")))
            lines.add(TextLine(left = TextPart(item.vat.description)))
            if (item.totalVat != null) {
                lines.add(TextLine(right = TextPart(PriceFormat.formatPrice(item.totalVat!!))))
            }
        }

        lines.add(TextLine(filler = TextPart("-")))

        // Payment rows come from paymentAmountsInfo, keyed by plain strings, only when the
        // payments map is empty and that info exists. Otherwise each payment type's description is
        // printed with its amount, so an empty payments map with no info prints no payment rows.
        if (container.receipt.payments.isEmpty() && container.receipt.paymentAmountsInfo != null) {
            container.receipt.paymentAmountsInfo?.forEach {
                lines.add(TextLine(
                        left = TextPart(it.key),
                        right = TextPart(it.value.toString()))
                )
            }
        } else {
            container.receipt.payments.forEach {
                lines.add(TextLine(
                        left = TextPart(it.key.description),
                        right = TextPart(it.value.toString()))
                )
            }
        }


        lines.add(TextLine(
                left = TextPart("Итог:"),
                right = TextPart(container.receipt.total.toString()))
        )

        // Buyer name and address are each optional. Each one that is present takes a label row
        // followed by a right-aligned value row.
        if (container.receipt.client != null) {
            if (container.receipt.client?.name != null) {
                lines.add(TextLine(left = TextPart("Покупатель:")))
                lines.add(TextLine(right = TextPart(container.receipt.client?.name!!)))
            }

            if (container.receipt.client?.address != null) {
                lines.add(TextLine(left = TextPart("Эл. Адр. Покупателя:")))
                lines.add(TextLine(right = TextPart(container.receipt.client?.address!!)))
            }
        }

        // Sums the amounts in the payments map starting from zero, so an empty map gives zero; a
        // null total is also treated as zero. Example: payments of 300 and 200 give a paid sum of
        // 500.
        val paidSum = container.receipt.payments.map { it.value }.fold(BigDecimal.ZERO, BigDecimal::add)
        val receiptTotal = container.receipt.total ?: BigDecimal.ZERO
        val change = MathUtils.subtract(2, paidSum, receiptTotal)
        // The change row is printed only when the result is above zero, so a zero or negative
        // result adds nothing.
        if (change > BigDecimal.ZERO) {
            lines.add(TextLine(
                    left = TextPart("Сдача:"),
                    right = TextPart(change.toString())
            ))
        }

        // The shift number and the fiscal fields FN, FD and FP each add a row only when non-null,
        // in this fixed order.
        if (container.obvimexInfo?.shiftNumber != null) {
            lines.add(TextLine(
                    left = TextPart("Смена:"),
                    right = TextPart(container.obvimexInfo?.shiftNumber.toString())
            ))
        }

        if (container.obvimexInfo?.fiscalInfo?.fn != null) {
            lines.add(TextLine(
                    left = TextPart("ФН:"),
                    right = TextPart(container.obvimexInfo?.fiscalInfo?.fn.toString())
            ))
        }

        if (container.obvimexInfo?.fiscalInfo?.fd != null) {
            lines.add(TextLine(
                    left = TextPart("ФД:"),
                    right = TextPart(container.obvimexInfo?.fiscalInfo?.fd.toString())
            ))
        }

        if (container.obvimexInfo?.fiscalInfo?.fp != null) {
            lines.add(TextLine(
                    left = TextPart("ФП:"),
                    right = TextPart(container.obvimexInfo?.fiscalInfo?.fp.toString())
            ))
        }

        if (container.receipt.taxSystem != null) {
            lines.add(TextLine(
                    left = TextPart("СНО:"),
                    right = TextPart(container.receipt.taxSystem!!.description)
            ))
        }

        // The verification heading is always printed. The QR code below prefers fiscalInfo.url()
        // and falls back to externalLink; with neither, the heading stands without a code.
        lines.add(TextLine(center = TextPart("Проверка чека в ФНС")))
        lines.add(TextLine(center = TextPart("по QR-коду:")))
        lines.add(TextLine(left = TextPart("")))

        if (container.obvimexInfo?.fiscalInfo != null) {
            lines.add(BarcodeLine(container.obvimexInfo?.fiscalInfo!!.url(), BarcodeType.QR))
        } else if (container.obvimexInfo?.externalLink != null) {
            lines.add(BarcodeLine(container.obvimexInfo?.externalLink!!, BarcodeType.QR))
        }

        return PrintDocument(lines = lines)
    }

    /**
     * Builds the same top section as buildFiscalReceipt but a shorter body: items without VAT
     * rows, only the payments map, no buyer or fiscal-number rows, and a QR code of externalLink
     * under a link heading. The QR line is added only when the link is neither null nor empty.
     */
    fun buildExternalLinkReceipt(container: ReceiptContainerEntity, organization: OrganizationEntity): PrintDocument {
        val lines = ArrayList<Line>()

        lines.add(TextLine(left = TextPart("")))
        lines.add(TextLine(center = TextPart("Кассовый чек")))
        lines.add(TextLine(center = TextPart(container.receipt.type.description)))
        lines.add(TextLine(left = TextPart(organization.name)))
        lines.add(TextLine(left = TextPart(organization.inn)))

        lines.add(TextLine(
            left = TextPart("Номер документа:"),
            right = TextPart(container.id.toString())
        ))

        if (organization.address != null) {
            lines.add(TextLine(
                left = TextPart("Адрес:"),
                right = TextPart(organization.address!!)
            ))
        }
        if (container.obvimexInfo?.fiscalInfo?.ts != null) {
            val date = Date(container.obvimexInfo!!.fiscalInfo!!.ts!!)
            lines.add(TextLine(
                left = TextPart("Дата:"),
                right = TextPart(DateUtils.getDateMonthYearFormat().format(date))
            ))
            lines.add(TextLine(
                left = TextPart("Время:"),
                right = TextPart(DateUtils.getDateTimeFormat().format(date))
            ))
        }

        lines.add(TextLine(
            left = TextPart("Кассир:"),
            right = TextPart(container.cashierFio)
        ))

        for (item in container.receipt.items) {
            lines.add(TextLine(filler = TextPart("-")))
            lines.add(TextLine(left = TextPart(item.name)))
            lines.add(TextLine(right = TextPart("${item.quantity} * ${item.price}")))
        }

        lines.add(TextLine(filler = TextPart("-")))

        container.receipt.payments.forEach {
            lines.add(TextLine(
                left = TextPart(it.key.description),
                right = TextPart(it.value.toString()))
            )
        }

        lines.add(TextLine(left = TextPart("")))

        lines.add(TextLine(
            left = TextPart("Итог:"),
            right = TextPart(container.receipt.total.toString()))
        )

        // Change is computed as in buildFiscalReceipt: the paid sum is folded from zero, a null
        // total counts as zero, and the row appears only for a positive result.
        val paidSum = container.receipt.payments.map { it.value }.fold(BigDecimal.ZERO, BigDecimal::add)
        val receiptTotal = container.receipt.total ?: BigDecimal.ZERO
        val change = MathUtils.subtract(2, paidSum, receiptTotal)
        if (change > BigDecimal.ZERO) {
            lines.add(TextLine(
                left = TextPart("Сдача:"),
                right = TextPart(change.toString())
            ))
        }

        lines.add(TextLine(left = TextPart("")))

        lines.add(TextLine(center = TextPart("Ссылка на кассовый чек:")))

        val linkToCashReceipt = container.obvimexInfo?.externalLink
        if (!linkToCashReceipt.isNullOrEmpty()) {
            lines.add(BarcodeLine(linkToCashReceipt, BarcodeType.QR))
        }

        return PrintDocument(lines = lines)
    }

    /**
     * Two centered rows: a label, then the order id in large size.
     */
    fun buildOrderNumberDocument(id: String): PrintDocument {
        val lines = ArrayList<Line>()
        lines.add(TextLine(center = TextPart("Номер заказа:")))
        lines.add(TextLine(center = TextPart(id, TextSize.LARGE)))
        return PrintDocument(lines = lines)
    }

    /**
     * Shows the fiscal receipt label while a horeca receipt has not been fiscalized, and the pay
     * label otherwise. That includes fiscalized horeca receipts that are still unpaid, which
     * isReceiptSettled reports as not settled.
     */
    fun getPayButtonLabel(receiptData: ReceiptContainerEntity, context: Context, prefs: AppPreferences): String {
        return if (isHorecaReceipt(prefs, receiptData.receipt.type) && !receiptData.isFiscalizedForHoreca) {
            context.getString(R.string.fiscal_receipt)
        } else {
            context.getString(R.string.pay)
        }
    }

    /**
     * Both arguments may be null. A null receipt type shows as null through string templating. The
     * payment part is skipped when there is no payments map or it is empty, and the terminal row
     * is added only for a non-null provider.
     */
    fun buildReceiptSummary(receiptData: ReceiptContainerEntity?, cardTerminalProvider: CardTerminalProvider?): String {
        val sb = StringBuilder()
        sb.append("Тип чека: ${receiptData?.receipt?.type?.description}")
        sb.append("\nСумма чека: ${PriceFormat.format(receiptData?.receipt?.totalWithDiscount())}")
        val paymentTypesSize = receiptData?.receipt?.payments?.size
        if (paymentTypesSize == 1) {
            sb.append("\nТип оплаты: ${receiptData!!.receipt.payments.keys.first().description}")
        } else if (paymentTypesSize != null && paymentTypesSize > 1) {
            sb.append("\nТипы оплат: ")
            // Commas go only between names. With three payment types, commas follow indexes 0 and
            // 1 but not 2, since paymentTypesSize is the map size and matches the key count.
            receiptData!!.receipt.payments.keys.forEachIndexed { index, paymentType ->
                sb.append(paymentType.description)
                if (index < paymentTypesSize - 1) {
                    sb.append(", ")
                }
            }
        }

        if (cardTerminalProvider != null) {
            sb.append("\nТерминал: ${cardTerminalProvider.description}")
        }

        return sb.toString()
    }

    /**
     * True only when the USED_FOR_HORECA preference is on and the type is SALE or SALE_RETURN. No
     * other receipt type is ever horeca, whatever the preference.
     */
    fun isHorecaReceipt(prefs: AppPreferences, receiptType: ReceiptType): Boolean {
        return prefs.getBoolean(BoolPref.USED_FOR_HORECA) && (receiptType == ReceiptType.SALE || receiptType == ReceiptType.SALE_RETURN)
    }
}
