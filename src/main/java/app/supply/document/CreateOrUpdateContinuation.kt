/*
 * Applies the chosen calretec wrapper to a document item, identified by its temporalId, then
 * reloads the rows; document and temporalId must be non-null.
 */
package app.supply.document

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem

suspend fun SupplyDocumentViewModel.createOrUpdateContinuation(
        itemData: DocumentItem,
        nomenclature: CalretecDataWrapper) {
    repository.applyCalretecToDocument(itemData.temporalId!!,
            document!!, nomenclature, false)
    loadDocument()
}
