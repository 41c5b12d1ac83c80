/*
 * Packages the creation of a displacement document as a suspending function value: invoking it
 * builds a DocumentContainer from the stored header and items and posts it for the given
 * organization.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import retrofit2.Response

class CreateDisplacementDocumentLambda(
    private val document: DisplacementDocument,
    private val repository: AccountingDocumentsRepository,
    private val organizationId: String,
    private val items: List<DisplacementItem>,
) : suspend () -> Response<DocumentContainer<DisplacementDocument, DisplacementItem>> {

    /**
     * Suspends until the call completes and returns its Response unchanged; a new container is
     * built on every invocation.
     */
    override suspend operator fun invoke() =
        repository.api
            .createDisplacementDocument(
                organizationId,
                DocumentContainer(document, items),
            )
            .await()
}
