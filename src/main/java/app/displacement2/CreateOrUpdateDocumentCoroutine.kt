/*
 * Saves the document through the repository, keeps the id it returns, then reads that document
 * back and reloads the screen data.
 */
package app.displacement2

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import model.DataWrapper

internal suspend fun DisplacementDocumentViewModel.createOrUpdateDocument(
    wrapper: DataWrapper
) {
    documentId = repository.createOrUpdateDisplacementDocument(documentId, wrapper, userContext)
    // The !! expects the repository to have returned an id; reading by that id keeps
    // displacementDocument in step with it.
    displacementDocument = repository.displacementDocumentDao.getById(documentId!!)


    loadData()
}
