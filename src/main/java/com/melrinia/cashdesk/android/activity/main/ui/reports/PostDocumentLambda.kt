/*
 * Wraps each PrintDocument it receives in an Event and posts it to the view model's printDocument
 * live data.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import app.base.Event
import com.melrinia.cashdesk.android.core.beans.PrintDocument

private class PostDocumentLambda(private val viewModel: ReportsViewModel) : Function1<PrintDocument, Unit> {
    override fun invoke(document: PrintDocument) {
        viewModel.printDocument.postValue(Event(document))
    }
}
