/*
 * Saves the view model's working document, then posts createResult as createOrUpdate does.
 */
package app.jaldator

import app.base.Event

class SaveDocumentTask(private val viewModel: JaldaTorViewModel) {

    suspend fun save() {
        viewModel.accountingDocumentsRepository.updateDocument(viewModel.document!!)
        viewModel.createResult.postValue(Event(Any()))
    }
}
