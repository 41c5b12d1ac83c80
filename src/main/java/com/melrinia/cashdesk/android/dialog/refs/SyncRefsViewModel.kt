/*
 * Refreshes the reference data of the current organisation when its dialog opens, then reports the
 * outcome. Construction launches syncReferences in viewModelScope. It sets syncStatus to complete
 * and then posts a single Event<Boolean> on result, which the dialog reads through results.
 */
package com.melrinia.cashdesk.android.dialog.refs

import app.base.Event
import app.syncdialog.SyncProgress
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

class SyncRefsViewModel(
    private val userContext: UserContext,
    private val profileRepository: ProfileRepository,
    private val organizationRepository: OrganizationRepository,
    private val referencesRepository: ReferencesRepository,
    prefs: AppPreferences,
    state: SavedStateHandle
) : ViewModel() {
    
    /**
     * An absent "clear" argument means false, so the stored version is kept.
     */
    val clearOnStart: Boolean = state["clear"] ?: false

    @JvmField
    val syncStatus = SyncProgress()

    val result = MutableLiveData<Event<Boolean>>()

    val results: LiveData<Event<Boolean>>
        get() = result

    init {
        // ensures the object is initialized
        DimensionUtils
        viewModelScope.launch {
            syncReferences()
        }
    }

    /**
     * Loads the goods, actions, contractors, joint groups and features of the current
     * organisation; "clear" first forgets the stored version, so every item is loaded again. The
     * outcome is posted once.
     */
    private suspend fun syncReferences() {
        // runCatching turns any exception from requiredOrgId or either sync into false. A failure
        // in one step skips the steps after it, so the other references are not loaded if the
        // nomenclature sync throws.
        val synced = runCatching {
            val organizationId = userContext.requiredOrgId()
            if (clearOnStart) referencesRepository.refsVersionDao.deleteByOrganization(organizationId)
            referencesRepository.syncNomenclature(organizationId)
            referencesRepository.syncOtherRefs(organizationId)
        }.isSuccess
        // The bar is set to full on failure as well as on success, so the dialog always ends at
        // 100% before the result is posted.
        syncStatus.progress = syncStatus.maxProgress
        syncStatus.percentText = "100%"
        syncStatus.notifyChange()
        result.postValue(Event(synced))
    }
}
