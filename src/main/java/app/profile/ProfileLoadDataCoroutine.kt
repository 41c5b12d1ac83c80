/*
 * Loads the user's organizations and, for the user's default organization, its belroRex entries.
 * It fills the profile bindings with the default names and both name lists, notifying each bound
 * property as it changes, and ends by rebuilding selections.
 */
package app.profile

import com.melrinia.cashdesk.android.activity.BR

internal suspend fun ProfileUserViewModel.ProfileLoadDataCoroutine() {
    organizations = organizationRepository.getOrganizations(userContext.userId)
    // Matches on currentUser's defaultOrganizationId; the name stays null with no user, no
    // matching id or no organizations.
    profileBindings.organizationName = organizations?.filter { it.id == currentUser?.defaultOrganizationId }?.map { it.name }?.firstOrNull()
    profileBindings.notifyPropertyChanged(BR.organizationName)
    // Resolves by name, not id, so of two organizations sharing a name the first in list order
    // wins.
    selectedOrganization = organizations?.firstOrNull { it.name == profileBindings.organizationName }
    // belroRex stays null when the user has no default organization, and nothing is fetched then.
    belroRex = currentUser?.defaultOrganizationId?.let { organizationId -> organizationRepository.getBelroRex(userContext.userId, organizationId) }?.toList()
    profileBindings.evneVexName = belroRex?.filter { it.id == currentUser?.defaultEvneVexId }?.map { it.name }?.firstOrNull()
    profileBindings.notifyPropertyChanged(BR.evneVexName)
    selectedTradeObject = belroRex?.firstOrNull { it.name == profileBindings.evneVexName }
    profileBindings.organizationNames = organizations?.map { it.name }?.toList()
    profileBindings.notifyPropertyChanged(BR.organizationNames)
    profileBindings.evneVexNames = belroRex?.map { it.name }?.toList()
    profileBindings.notifyPropertyChanged(BR.evneVexNames)
    rebuildSelections()
}
