/*
 * Sends the current document for the current organization and shows progress while the call runs.
 */
package app.displacement2

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage

internal suspend fun DisplacementDocumentViewModel.sendDocument() {
    summary.setShowProgress(true)
    // On success, an event wrapping a bare Object goes to actionEvents; on error, postMessage
    // sends the message to toastMessages.
    repository.sendDisplacement(
        documentId!!,
        userContext.currentOrganization!!,
        onSuccess = {
            actionEvents.postValue(Event(Object()))
        },
        onError = {
            postMessage(it, toastMessages)
        }
    )

    // Progress is hidden only once sendDisplacement returns normally.
    summary.setShowProgress(false)
}
