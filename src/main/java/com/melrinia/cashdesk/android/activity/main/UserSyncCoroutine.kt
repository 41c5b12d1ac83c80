/*
 * Syncs the current user by handing the whole user context to the organization repository.
 */
package com.melrinia.cashdesk.android.activity.main

suspend fun MainViewModel.userSyncCoroutine() {
    organizationRepository.syncUser(userContext)
}
