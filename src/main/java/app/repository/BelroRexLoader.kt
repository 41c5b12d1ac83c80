/*
 * Fetches the BelroRex trade objects for one organization through the repository's organization
 * API and returns the response.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import retrofit2.Response

private suspend fun belroRexLoader(repository: NomenclatureRepository, organization: Organization): Response<List<TradeObject>> {
	// Throws if the organization's id is null, and suspends until the response arrives.
	return repository.organizationApi.getBelroRex(organization.getId()!!).await()
}
