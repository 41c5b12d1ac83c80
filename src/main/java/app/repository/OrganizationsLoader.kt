/*
 * Fetches the list of organizations through the repository's organization API, suspending until
 * the response arrives.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

private suspend fun organizationsLoader(repository: NomenclatureRepository): Response<List<Organization>> {
	return repository.organizationApi.organizations.await()
}
