package app.displacement2

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage

/**
 * Requires an existing document and a current organization; throws otherwise.
 */
internal suspend fun DisplacementDocumentViewModel.sendDocument() {
    progressState.update(true)
    repository.sendDocument(
        documentId!!,
        userContext.getCurrentOrganization()!!,
        onSuccess = {
            actionEvents.postValue(Event(Object()))
        },
        onFailure = {
            postMessage(it, messageEvents)
        }
    )

    // Reached only if sendDocument returns normally; an exception leaves progress shown.
    progressState.update(false)
}
