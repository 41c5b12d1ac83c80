/*
 * Deletes the document through the repository, then reloads the full, unfiltered list.
 */
package app.supply

import com.melrinia.cashdesk.android.db.entity.DocumentEntity

suspend fun SupplyDocumentsViewModel.deleteProceed(document: DocumentEntity) {
    repository.deleteDocument(document.id, DeleteProceedCallback(this))
    load(null)
}
