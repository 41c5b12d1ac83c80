/*
 * Sends the document for documentId through the repository, posting acceptResult on success or
 * routing the error message through ProviderHelper, with progressState expanded around the call.
 */
package app.supply.document

import app.base.Event
import app.database.migrations.ProviderHelper

internal suspend fun SupplyDocumentViewModel.sendDocument() {
    progressState.setExpanded(true)
    repository.sendDocument(
        documentId!!,
        {
            acceptResult.postValue(Event(Any()))
        },  // onSuccess
        { message: String ->
            ProviderHelper.postMessage(message, errorMessage)
        } // onError
    )
    progressState.setExpanded(false)
}
