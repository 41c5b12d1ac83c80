/*
 * Adds or updates a scanned item in the current document, then reloads data.
 */
package app.displacement2

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper

internal suspend fun DisplacementDocumentViewModel.createOrUpdateScanned(
    wrapper: CalretecDataWrapper
) {
    // Passing true marks the item as scanned, unlike createOrUpdate, which passes false;
    // documentId must already be set or !! throws.
    repository.createOrUpdateDisplacementItem(documentId!!, wrapper, true)
    loadData()
}
