/*
 * Builds either a shift-open or a shift-close document, chosen by params.open, and prints it on
 * the printer. Only the close document also takes the receipts and the msposFactoryNumber.
 * receiptSessionEntity must be non-null in both branches or !! throws. A null document prints
 * nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import app.util.ShiftReportBuilder.closeShiftDocument
import app.util.ShiftReportBuilder.openShiftDocument

class ReportPrintAction constructor(
    val params: ReportsViewModel.ShiftDocument
) : Function1<PrinterInterface, Unit> {
    override fun invoke(pi: PrinterInterface) {
        val doc = if (params.open) {
            openShiftDocument(
                params.userForCashdesk,
                params.organization,
                params.receiptSessionEntity!!
            )
        } else {
            closeShiftDocument(
                params.userForCashdesk,
                params.organization,
                params.receiptSessionEntity!!,
                params.receipts,
                params.msposFactoryNumber
            )
        }
        doc?.let(pi::print)
    }
}
