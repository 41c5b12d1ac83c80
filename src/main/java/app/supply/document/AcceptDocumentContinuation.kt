/*
 * Runs the document through repository.executeDocument, posting an acceptResult or errorMessage
 * event, with progressState expanded during the call.
 */
package app.supply.document

import app.base.Event

suspend fun SupplyDocumentViewModel.acceptDocumentContinuation() {
    progressState.setExpanded(true)
    repository.executeDocument(documentId!!, {
        acceptResult.postValue(Event(Any()))
    }, {
        errorMessage.postValue(Event(it))
    })
    progressState.setExpanded(false)
}
