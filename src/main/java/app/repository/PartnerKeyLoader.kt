/*
 * Requests one organization's partner key through the organization API and returns the raw
 * response body, suspending until the response arrives.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun partnerKeyLoader(repository: OrganizationRepository, organization: Organization): Response<ResponseBody> {
	return repository.organizationApi.getOrganizationPartnerKey(organization.id).await()
}
