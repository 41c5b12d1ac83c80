/*
 * Sets up an expandable view for each statistics group in order, then copies totals, turning any
 * exception into an error snackbar.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import app.statistics.Group as StatisticsGroup
import app.util.showErrorSnackbar

suspend fun DocumentsFragment.loadDocuments(documents: List<StatisticsGroup>) {
    try {
        documents.forEach {
            setupExpandableView(it)
        }

        DocumentsFragment.copyTotals(this)
    }
    catch (e: Exception) {
        // Shown only while the fragment has an activity.
        activity?.let {
            showErrorSnackbar(it, "Ошибка загрузки: ${e.message}")
        }
    }
    finally {
        // Runs on success or failure, so the loading flag is always cleared.
        statisticsViewModel.loading.set(false)
    }
}
