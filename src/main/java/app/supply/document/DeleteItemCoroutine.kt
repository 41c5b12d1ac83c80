/*
 * Removes an item and all items related to it from the current document, saves the document
 * through the repository and reloads it.
 */
package app.supply.document

import com.melrinia.cashdesk.android.core.documents.document.DocumentItem

internal suspend fun SupplyDocumentViewModel.deleteItem(documentItem: DocumentItem) {
    val mutableList = document!!.items!!.toMutableList()
    // Drops the item itself and every item related to it
    mutableList.removeAll { item ->
        item.temporalId == documentItem.temporalId || item.relatedId == documentItem.temporalId
    }

    // The filtered list replaces the items before updateDocument, so the saved document no longer
    // holds the removed entries.
    document!!.items = mutableList
    val repository = repository
    val supplyDocumentInfo = document!!
    repository.updateDocument(supplyDocumentInfo)

    loadDocument()
}
