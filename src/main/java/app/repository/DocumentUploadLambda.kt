/*
 * Sends one document to the API to create or update it, suspending until the response comes back.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.document.Document
import retrofit2.Response

internal class DocumentUploadLambda(private val repository: AccountingDocumentsRepository, private val document: Document) {
    suspend operator fun invoke(): Response<Document> =
            repository.api.createOrUpdateDocument(false, document).await()
}
