/*
 * Printer callback that sends its stored text to the printer connection as one PrintDocument.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

class ReceiptTextPrintAction(
    private val text: String
) : (PrinterInterface) -> Unit {

    override fun invoke(connection: PrinterInterface) {
        connection.print(PrintDocument(text))
    }
}
