/*
 * Builds an open-shift document from the ShiftDocument's user, organization and receipt session,
 * then prints it on the given connection.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import app.util.ShiftReportBuilder
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

class ReceiptPrintAction(
    private val printData: ReportsViewModel.ShiftDocument,
) : (PrinterInterface) -> Unit {
    override fun invoke(connection: PrinterInterface) {
        val document = ShiftReportBuilder.openShiftDocument(
            printData.userForCashdesk,
            printData.organization,
            printData.receiptSessionEntity!!
        )
        // A null document from the builder means nothing is printed.
        if (document != null) {
            connection.print(document)
        }
    }
}
