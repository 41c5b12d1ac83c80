/*
 * Sends a displacement document with its items to the accounting API as an update for the given
 * organization id.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import retrofit2.Response

class AcceptDisplacementDocumentCall(
    val document: DisplacementDocument,
    val repository: AccountingDocumentsRepository,
    val organizationId: String,
    val items: List<DisplacementItem>
) {
    /**
     * Throws NullPointerException before any request if the document has no id; otherwise wraps
     * document and items in one container and suspends on await.
     */
    suspend fun execute(): Response<DocumentContainer<DisplacementDocument, DisplacementItem>> =
        repository.api.updateDisplacementDocument(
            document.id !!,
            organizationId,
            DocumentContainer(document, items)
        ).await()
}
