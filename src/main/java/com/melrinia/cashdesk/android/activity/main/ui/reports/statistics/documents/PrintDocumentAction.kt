/*
 * Wraps a PrinterInterface as a plain (PrintDocument) -> Unit function, so callers can print a
 * document through it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

class PrintDocumentAction(
    private val printer: PrinterInterface
) : (PrintDocument) -> Unit {

    override fun invoke(document: PrintDocument) {
        printer.print(document)
    }

}
