/*
 * Starts a synchronisation as soon as the sync dialog's view model is created. syncState is the
 * dialog's display state, and result holds one-shot Event<Boolean> values that the dialog reads
 * through results.
 */
package com.melrinia.cashdesk.android.dialog.sync

import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import app.repository.TareOpeningRepository
import kotlinx.coroutines.launch
import u8.SyncDialogState
import u8.synchronize

class SyncViewModel(
    private val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val profileRepository: ProfileRepository,
    tareOpeningRepository: TareOpeningRepository
) : ViewModel() {

    val syncState = SyncDialogState()

    val result = MutableLiveData<Event<Boolean>>()

    val results: LiveData<Event<Boolean>>
        get() = result

    init {
        // synchronize runs in viewModelScope, so clearing the view model cancels it.
        viewModelScope.launch {
            synchronize()
        }
    }
}
