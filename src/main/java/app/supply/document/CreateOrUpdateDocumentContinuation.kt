/*
 * Creates or updates the supply document, keeps the returned id and entity, then reloads;
 * documentId may start null.
 */
package app.supply.document

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper

suspend fun SupplyDocumentViewModel.createOrUpdateDocumentContinuation(wrapper: SupplyDocumentWrapper) {
    documentId = repository.createOrUpdateSupplyDocument(documentId, wrapper, userContext)
    document = repository.getDocument(documentId!!)
    loadDocument()
}
