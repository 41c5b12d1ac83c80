package app.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.create.OrganizationWithTradeObject

internal class CreateOrganizationIdFunction(
    private val repository: OrganizationRepository,
    private val organization: Organization,
    private val partnerKey: String,
) {
    /**
     * Two different tokens are sent: the organization's own partnerKey identifies the
     * organization, while the constructor's partnerKey goes as the reCAPTCHA token.
     */
    suspend operator fun invoke() = repository.organizationApi.createOrganizationWithTradeObject(
        info = OrganizationWithTradeObject(organization, null),
        partnerKey = organization.partnerKey,
        recaptchaToken = partnerKey
    ).await()
}
