/*
 * Fetches EGAIS organizations for the current organization id, and the !! makes it throw before
 * sending when no organization is set.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisOrganization
import retrofit2.Response

class OrganizationsByIdsCall(
    private val repository: TareOpeningRepository
) {
    suspend operator fun invoke(): Response<List<EgaisOrganization>> =
        repository.api
            .getOrganizationsByIds(repository.userContext.currentOrganization!!)
            .await()
}
