/*
 * Replaces the summary's receipts with the given groups, resets the summary, then refreshes the
 * data.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import app.statistics.Group as StatisticsGroup

suspend fun DocumentsFragment.setDocuments(documents: List<StatisticsGroup>) {
    statisticsViewModel.summary.receipts = documents
    statisticsViewModel.summary.reset()
    statisticsViewModel.updateData()
}
