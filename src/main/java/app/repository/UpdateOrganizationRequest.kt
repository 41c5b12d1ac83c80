/*
 * Sends an organization to the organization API under the given id and returns the response, which
 * has no body.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

class UpdateOrganizationRequest(
    private val organizationRepository: OrganizationRepository,
    private val organizationId: String,
    private val organization: Organization
) {
    suspend operator fun invoke(): Response<Void?> {
        val updateRequest = organizationRepository.organizationApi.updateOrganization(organizationId, organization)
        return updateRequest.await()
    }

}
