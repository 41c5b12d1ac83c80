/*
 * Handles an organization picked from the list: it resolves it by name, reloads its belroRex
 * entries, resets the evneVex binding to the first entry, updates the organization bindings, then
 * rebuilds selections, marks them ready and posts a tradeObjectStatus event.
 */
package app.profile

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.BR

internal suspend fun ProfileUserViewModel.ProfileSelectOrganizationCoroutine(item: ListItem) {
    // Throws ClassCastException for any item that is not a ProfileOrgItem.
    val organizationItem = item as ProfileOrgItem
    selectedOrganization = organizations?.firstOrNull { it.name == organizationItem.name }
    // An unknown name leaves selectedOrganization null and all bindings untouched.
    if (selectedOrganization == null) return
    // The !! relies on the null check above.
    belroRex = organizationRepository.getBelroRex(userContext.userId, selectedOrganization!!.id).toList()
    profileBindings.evneVexNames = belroRex?.map { it.name }?.toList()
    profileBindings.notifyPropertyChanged(BR.evneVexNames)
    // firstOrNull() leaves the name null when an organization has no trade objects.
    profileBindings.evneVexName = profileBindings.evneVexNames?.firstOrNull()
    profileBindings.notifyPropertyChanged(BR.evneVexName)
    profileBindings.selectedEvneVexName = profileBindings.evneVexName
    selectedTradeObject = belroRex?.firstOrNull { it.name == profileBindings.evneVexName }
    profileBindings.organizationName = selectedOrganization!!.name
    profileBindings.selectedOrganizationName = selectedOrganization!!.name
    profileBindings.notifyPropertyChanged(BR.organizationName)
    rebuildSelections()
    // Set only after rebuildSelections has run.
    profileBindings.selectionsReady = true
    profileBindings.notifyPropertyChanged(BR.selectionsReady)
    tradeObjectStatus.postValue(app.base.Event(Any()))
}
