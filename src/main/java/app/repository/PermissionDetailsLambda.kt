/*
 * Requests the OrganizationMember permission details for one organization through the repository's
 * organizationApi, suspending on await() until the Response is available.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.OrganizationMember
import retrofit2.Response

internal class PermissionDetailsLambda(
    private val repository: CalretecRepository,
    private val organization: Organization
) {
    suspend operator fun invoke(): Response<OrganizationMember> =
        with(repository) {
            // organization.id must be non-null; a null id throws NullPointerException before any
            // request is made.
            organizationApi.getPermissionDetails(organization.id!!)
        }.await()
}
