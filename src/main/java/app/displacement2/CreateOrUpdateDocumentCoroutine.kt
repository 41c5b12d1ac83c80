package app.displacement2

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import app.wrapper.DocumentDataWrapper

internal suspend fun DisplacementDocumentViewModel.createOrUpdateDocument(
    wrapper: DocumentDataWrapper
) {
    // Passing a null documentId lets saveDocument create the document; the returned id is kept for
    // later saves.
    documentId = repository.saveDocument(documentId, wrapper, userContext)
    // Reloaded from the database after saving, so the view model holds the stored document rather
    // than the input wrapper.
    displacementDocument = repository.documentDao.loadDisplacementDocument(documentId!!)


    loadData()
}
