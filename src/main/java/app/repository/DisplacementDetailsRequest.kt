/*
 * Fetches one displacement document at a given revision from the accounting documents API and
 * waits for the reply.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import retrofit2.Response

class DisplacementDetailsRequest(
    private val documentsRepository: AccountingDocumentsRepository,
    private val documentId: String,
    private val revision: Long) {

    /**
     * The raw Retrofit response is returned unchecked, so the caller must inspect its status
     * before reading the document container.
     */
    suspend operator fun invoke(): Response<DocumentContainer<DisplacementDocument, DisplacementItem>> {
        val displacementDocument = documentsRepository.api.getDisplacementDocument(documentId, revision)
        return displacementDocument.await()
    }
}
