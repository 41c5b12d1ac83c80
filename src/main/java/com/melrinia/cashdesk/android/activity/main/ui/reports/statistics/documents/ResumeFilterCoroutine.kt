/*
 * Copies the filter's dates and note into the summary, resets the summary, then refreshes the
 * data.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import app.ui.period.DocumentsFilter

suspend fun DocumentsFragment.resumeFilter(filter: DocumentsFilter) = this.statisticsViewModel.run summary@{
    summary.dateFrom = filter.dateFrom
    summary.dateTo = filter.dateTo
    summary.note = filter.note
    summary.reset()
    updateData()
}
