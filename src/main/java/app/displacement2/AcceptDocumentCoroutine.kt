/*
 * Executes the current displacement document while the summary shows progress: success posts a
 * fresh Event to actionEvents, and an error message goes to toastMessages through postMessage.
 */
package app.displacement2

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel

suspend fun DisplacementDocumentViewModel.acceptDocumentCoroutine() {
    summary.setShowProgress(true)
    repository.executeDisplacementDocument(documentId!!,
        userContext.currentOrganization!!,
        { actionEvents.postValue(Event(Any())) },
        { postMessage(it, toastMessages) })
    summary.setShowProgress(false)
}
