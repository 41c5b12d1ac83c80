/*
 * Suspends until the backend answers with one accounting document, looked up by base and document
 * id.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.document.Document
import retrofit2.Response

suspend fun AccountingDocumentsRepository.getDocumentDetails(
    baseId: Long,
    docId: String
): Response<Document> {
    return api.getDocument(baseId, docId).await()
}
