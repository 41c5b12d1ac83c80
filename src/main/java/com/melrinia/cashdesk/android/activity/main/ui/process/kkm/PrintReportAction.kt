/*
 * For a given printer connection, builds an open-shift document from the request's user,
 * organization and session and prints it. Nothing is printed when the builder returns null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import app.util.ShiftReportBuilder
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

class PrintReportAction(val request: ReportsViewModel.ShiftDocument) : Function1<PrinterInterface, Unit> {
    override fun invoke(connection: PrinterInterface) {
        // receiptSessionEntity must be set before invoke is called, or this assertion throws.
        val session = request.receiptSessionEntity!!
        val document = ShiftReportBuilder.openShiftDocument(
            request.userForCashdesk,
            request.organization,
            session
        )
        if (document != null) {
            connection.print(document)
        }
    }
}
