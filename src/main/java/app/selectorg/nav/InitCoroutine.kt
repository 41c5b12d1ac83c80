/*
 * Builds the list of organizations the current user belongs to, pairing each with the user's role,
 * then publishes it to two LiveData holders. After that it posts an empty event when the list is
 * empty, or selects the organization straight away when there is exactly one. run is a suspend
 * function; results are delivered with postValue.
 */
package app.selectorg.nav

import app.base.Event
import app.util.AppSettings

class InitCoroutine(private val viewModel: SelectOrganizationViewModel) {
    suspend fun run() {
        val organizations = arrayListOf<OrganizationItemModel>()
        val organizationRepository = viewModel.organizationRepository
        val userId = userIdOf(viewModel.userContext)
        val organizationEntities = organizationRepository.organizationDao.getOrganizations(userId)

        // In the web-server flavor, when the user has a default organization, only that
        // organization is kept. If no entity has that id, the list is empty and the empty event
        // fires.
        if (AppSettings.isWebServerFlavor()) {
            val user = viewModel.userContext.getUserId()?.let {
                viewModel.userRepository.getUser(it)
            }
            // Only the user's default organization is offered when one is set
            val defaultId = user?.defaultOrganizationId
            val filteredOrgs = if (defaultId != null) {
                organizationEntities.filter { it.id == defaultId }
            } else {
                organizationEntities
            }
            for (organization in filteredOrgs) {
                val member = organizationRepository.fetchMemberEntity(userId, organization.id)
                organizations.add(
                    OrganizationItemModel(
                        organizationEntity = organization,
                        role = member.userRole
                    )
                )
            }
        } else {
            for (organization in organizationEntities) {
                val member = organizationRepository.fetchMemberEntity(userId, organization.id)
                organizations.add(
                    OrganizationItemModel(
                        organizationEntity = organization,
                        role = member.userRole
                    )
                )
            }
        }

        // postValue hands the value over to the main thread, so run may be called from a
        // background coroutine.
        viewModel.organizationsLiveData.postValue(organizations)
        viewModel.selectableOrganizations.postValue(organizations)

        if (organizations.isEmpty()) {
            viewModel.emptyEvent.postValue(Event(true))
        }
        // With two or more organizations nothing is selected, and the choice is left to the user.
        if (organizations.size == 1) {
            viewModel.selectOrganization(organizations[0])
        }
    }
}
