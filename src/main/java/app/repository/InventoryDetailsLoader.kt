/*
 * Fetches one inventory document by organization and document id through the repository API and
 * awaits the response.
 */
package app.repository

internal class InventoryDetailsLoader(
    private val documentId: Long,
    private val repository: AccountingDocumentsRepository,
    private val organizationId: String
) {

    suspend operator fun invoke() = repository.api.getInventoryDocument(
        organizationId,
        documentId
    ).await()
}
