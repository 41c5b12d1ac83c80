package com.melrinia.cashdesk.android.activity.main.ui.reports

import app.base.Event
import com.melrinia.cashdesk.android.core.beans.PrintDocument

/**
 * Hands each report the terminal prints during reconciliation to the reports screen for printing.
 */
class ReconciliationReportListener(private val viewModel: ReportsViewModel) : (PrintDocument) -> Unit {
    override fun invoke(document: PrintDocument) = viewModel.printDocument.postValue(Event(document))
}
