/*
 * Builds the print lines for the current receipt container in a fixed order. The header holds the
 * organization name and INN, a title, the document id, an address, the creation date and time, and
 * the cashier. It is followed by one block per item, then the total, any change and the tax
 * system. The lines are sent as one PrintDocument through mainViewModel.printDocument, and a print
 * error is shown as a printer-type snackbar on the fragment's activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import app.util.showErrorTypeSnackbar
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.SnackType
import java.math.BigDecimal
import java.util.Date

/**
 * Печать нефискального документа по текущему чеку.
 */
fun printReceiptContinuation(fragment: ObvimexFragment) {
    // evneVex must be set before this is called, or the not-null assertion on it throws.
    val mainViewModel = fragment.mainViewModel
    val viewModel = fragment.viewModel
    val container = viewModel.receiptContainer
    val organization = viewModel.organization
    val evneVex = viewModel.evneVex!!

    val lines = ArrayList<TextLine>()

    // пустая строка
    lines.add(TextLine(TextPart("")))

    val orgName = organization.name
    lines.add(TextLine(null, TextPart(orgName)))
    val inn = organization.inn
    lines.add(TextLine(null, TextPart(inn)))
    // The title joins a fixed prefix with the description of the receipt type.
    val title = "\u041d\u0435\u0444\u0438\u0441\u043a\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442 / " + container.receipt.type.description
    lines.add(TextLine(null, TextPart(title)))
    val id = container.id
    lines.add(TextLine(TextPart("Номер документа:"), null, TextPart(id.toString())))

    // The evneVex address takes priority over the organization's address; when both are null, no
    // address line is printed.
    if (evneVex.address != null) {
        val obj = evneVex.address!!
        lines.add(TextLine(TextPart("Адрес:"), null, TextPart(obj)))
    } else if (organization.address != null) {
        val address = organization.address!!
        lines.add(TextLine(TextPart("Адрес:"), null, TextPart(address)))
    }

    // документ
    container.receiptHistory.find { it.actionType == ReceiptActionType.CREATE }?.let { receiptHistory ->
        receiptHistory.actionTime?.let { timestampMs ->
            Date(timestampMs).let { date ->
                lines.add(TextLine(TextPart("Дата:"), null, TextPart(DateUtils.getDateMonthYearFormat().format(date))))
                // The date and the time format the same instant. Both lines are added only when
                // the first CREATE history entry has a non-null actionTime in milliseconds;
                // otherwise both are left out.
                lines.add(TextLine(TextPart("Время:"), null, TextPart(DateUtils.getDateTimeFormat().format(date))))
            }
        }
    }
    val cashierFio = container.cashierFio
    lines.add(TextLine(TextPart("Кассир:"), null, TextPart(cashierFio)))

    // детализация
    for (item in container.receipt.items) {
        // Each item starts with a separator line whose "-" sits in the fourth slot of TextLine.
        lines.add(TextLine(null, null, null, TextPart("-")))
        val shouldUseFeatures = container.receipt.printFeature
        val nameWithFeatures = item.nameWithFeatures
        // The name with features is used only when printFeature is on and that name is non-empty,
        // and it is cut to its first 128 characters. Otherwise a non-empty shortName is used, and
        // the full name is used as a last resort. For example, with printFeature off and shortName
        // "", the label is item.name.
        val shouldUseShortName = shouldUseFeatures && nameWithFeatures != null && nameWithFeatures.isNotEmpty()
        val label = when {
            shouldUseShortName -> nameWithFeatures!!.take(128)
            else -> item.shortName
                    ?.takeIf { it.isNotEmpty() } ?: item.name
        }
        lines.add(TextLine(TextPart(label)))
        val quantity = item.quantity
        val price = item.price
        // Quantity and price are joined by their string forms with " * " between them, so quantity
        // 2 and price 15.50 print as "2 * 15.50".
        lines.add(TextLine(null, null, TextPart(quantity.toString() + " * " + price)))
    }

    // пустая строка
    lines.add(TextLine(TextPart("")))

    // ИТОГ
    val total = container.receipt.total

    lines.add(TextLine(TextPart("Итог:"), null, TextPart(total.toString())))

    val change = container.receipt.change
    // The change line appears only for a strictly positive change; a zero or negative change is
    // omitted.
    if (change > BigDecimal.ZERO) {
        lines.add(TextLine(TextPart("Сдача:"), null, TextPart(change.toString())))
    }

    // пустая строка
    lines.add(TextLine(TextPart("")))

    val taxSystem = container.receipt.taxSystem
    // No tax-system line is printed when taxSystem is null.
    if (taxSystem != null) {
        val taxSystemDescription = taxSystem.description
        lines.add(TextLine(TextPart("СНО:"), null, TextPart(taxSystemDescription)))
    }

    // Shtrich builds get three extra empty lines at the end of the document.
    if (BuildUtils.isShtrich()) {
        lines.add(TextLine(TextPart("")))
        lines.add(TextLine(TextPart("")))
        lines.add(TextLine(TextPart("")))
    }

    val request = PrintDocument(null, null, lines)

    // The dump argument is ignored here; only error.message reaches the snackbar.
    mainViewModel.printDocument(request, fragment.requireContext()) { error: Throwable, dump: String ->
        val activity = fragment.requireActivity()
        activity.showErrorTypeSnackbar(error.message, SnackType.PRINTER)
    }
}
