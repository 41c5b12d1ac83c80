/*
 * Replaces the working document's items with the items of the copy loaded at startup, undoing
 * appended items, then saves the working document through the repository.
 */
package app.jaldator

import com.melrinia.cashdesk.android.core.documents.document.DocumentItem

class ClearDocumentTask(private val viewModel: JaldaTorViewModel) {

    suspend fun clearDocument() {
        (viewModel.document!!.items as MutableList<DocumentItem>).clear()
        (viewModel.document!!.items as MutableList<DocumentItem>).addAll(viewModel.originalDocument!!.items!!)
        viewModel.accountingDocumentsRepository.updateDocument(viewModel.document!!)
    }
}
