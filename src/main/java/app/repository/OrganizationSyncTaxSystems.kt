/*
 * Reads the organization's GUIDELINE_TAX_SYSTEM property from the organization API and returns the
 * raw string response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.EntityType
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

class OrganizationSyncTaxSystems(
    private val organizationRepository: OrganizationRepository,
    private val organization: Organization
) {

    suspend operator fun invoke(): Response<String> {
        val propertyName = OrganizationProperty.PropertyName.GUIDELINE_TAX_SYSTEM
        // The enum constant's name is sent as the property key, and a null organization id throws
        // before the request.
        val property = organizationRepository.organizationApi.getOrgProperty(organization.id!!, EntityType.ORGANIZATION, propertyName.name)
        return property.await()
    }
}
