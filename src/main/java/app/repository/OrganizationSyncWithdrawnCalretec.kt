/*
 * Reads the organization's SHOW_WITHDRAWN_CALRETEC property from the organization API and returns
 * the raw string response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.EntityType
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

class OrganizationSyncWithdrawnCalretec(
    private val organizationRepository: OrganizationRepository,
    private val organization: Organization
) {

    suspend operator fun invoke(): Response<String> {
        val propertyName = OrganizationProperty.PropertyName.SHOW_WITHDRAWN_CALRETEC
        // The enum constant's name is sent as the property key, and a null organization id throws
        // before the request.
        val property = organizationRepository.organizationApi.getOrgProperty(organization.id!!, EntityType.ORGANIZATION, propertyName.name)
        return property.await()
    }
}
