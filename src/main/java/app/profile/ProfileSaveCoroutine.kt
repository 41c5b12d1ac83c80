/*
 * Stores the selected ids as the user's defaults, saves the user, then posts an organizationStatus
 * event.
 */
package app.profile

internal suspend fun ProfileUserViewModel.ProfileSaveCoroutine() {
    currentUser?.defaultOrganizationId = selectedOrganization?.id
    currentUser?.defaultEvneVexId = selectedTradeObject?.id
    currentUser?.let { userRepository.update(it) }
    organizationStatus.postValue(app.base.Event(Any()))
}
