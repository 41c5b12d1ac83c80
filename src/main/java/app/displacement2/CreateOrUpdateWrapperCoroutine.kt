/*
 * Adds or updates an item in the current document from a wrapper, then reloads data.
 */
package app.displacement2

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper

internal suspend fun DisplacementDocumentViewModel.createOrUpdate(
    wrapper: CalretecDataWrapper
) {
    // This is the same repository call as createOrUpdateScanned but with false; a null documentId
    // throws here.
    repository.createOrUpdateDisplacementItem(documentId!!, wrapper, false)
    loadData()
}
