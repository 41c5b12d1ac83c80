/*
 * Requests EGAIS product links for the given code list within the current organization, and the !!
 * throws before any request when no organization is selected.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisProductLink
import retrofit2.Response

class EgaisProductLinksCall(
    private val repository: TareOpeningRepository,
    private val productIds: List<String>
) {
    suspend operator fun invoke(): Response<List<EgaisProductLink>> =
        repository.api.getProductLinks(
            organizationId = repository.userContext.currentOrganization!!,
            productAlcCodeList = productIds
        ).await()
}
