package com.melrinia.cashdesk.android.dialog.refs

import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import app.repository.ReferencesRepository
import app.util.AppSettings as DimensionUtils
import kotlinx.coroutines.launch
import r8.SyncState
import r8.syncReferences

class SyncRefsViewModel(
    private val userContext: UserContext,
    private val profileRepository: ProfileRepository,
    private val organizationRepository: OrganizationRepository,
    private val referencesRepository: ReferencesRepository,
    prefs: AppPreferences,
    state: SavedStateHandle
) : ViewModel() {
    
    /**
     * Defaults to false when the "clear" argument is absent.
     */
    val clearOnStart: Boolean = state["clear"] ?: false

    val syncState = SyncState()

    val result = MutableLiveData<Event<Boolean>>()

    val results: LiveData<Event<Boolean>>
        get() = result

    init {
        // ensures the object is initialized
        DimensionUtils
        viewModelScope.launch {
            // Launched once at creation; the outcome is reported through result as a one-shot
            // Event.
            syncReferences()
        }
    }
}
