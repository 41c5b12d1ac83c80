package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import app.util.ShiftReportBuilder
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

class PrintReceiptAction(
    private val reportData: ReportsViewModel.ShiftDocument,
) : (PrinterInterface) -> Unit {
    override fun invoke(connection: PrinterInterface) {
        // Requires receiptSessionEntity to be set; a null value throws here. Nothing is printed when the
        // builder returns null.
        val document = ShiftReportBuilder.openShiftDocument(reportData.userForCashdesk, reportData.organization, reportData.receiptSessionEntity!!)
        document?.let { connection.print(it) }
    }
}
