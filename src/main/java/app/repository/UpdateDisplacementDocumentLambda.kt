/*
 * Packages an update of an existing displacement document as a suspending function value, sending
 * the document's id, the organization and a fresh DocumentContainer of header and items, and
 * returning the server's Response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import retrofit2.Response

class UpdateDisplacementDocumentLambda(
    private val document: DisplacementDocument,
    private val repository: AccountingDocumentsRepository,
    private val organizationId: String,
    private val items: List<DisplacementItem>,
) : suspend () -> Response<DocumentContainer<DisplacementDocument, DisplacementItem>> {

    override suspend fun invoke(): Response<DocumentContainer<DisplacementDocument, DisplacementItem>> {
        // checkNotNull throws IllegalStateException when the document has no id yet, so no request
        // is made for an unsaved document.
        return repository.api
            .updateDisplacementDocument(
                checkNotNull(document.id),
                organizationId,
                DocumentContainer(document, items),
            )
            .await()
    }
}
