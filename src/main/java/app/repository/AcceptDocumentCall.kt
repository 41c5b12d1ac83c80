/*
 * Sends one document to the accounting-documents API through createOrUpdateDocument with a fixed
 * true flag and returns the awaited HTTP response unchanged.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.document.Document
import retrofit2.Response

class AcceptDocumentCall(
    private val repository: AccountingDocumentsRepository,
    private val requestBody: Document
) {
    suspend operator fun invoke(): Response<Document> {
        return repository.api.createOrUpdateDocument(
            true,
            requestBody
        ).await()
    }
}
