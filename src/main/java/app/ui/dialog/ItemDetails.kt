/*
 * A view model that signs the user in through the profile repository when it is created. If
 * sign-in succeeds and the user context reports that it is synced, it also syncs the organization.
 * It then publishes the sign-in result as an Event through syncResult.
 */
package app.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import app.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.context.UserContext
import kotlinx.coroutines.launch

class ItemDetails(
    val userContext: UserContext,
    val organizationRepository: OrganizationRepository,
    val profileRepository: ProfileRepository,
    tareOpeningRepository: TareOpeningRepository
) : ViewModel() {
    /**
     * Kept private so that observers see only the read-only syncResult.
     */
    private val mutableSyncResult: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val loadingState: WaitModel = WaitModel()

    val syncResult: LiveData<Event<Boolean>> = mutableSyncResult

    init {
        viewModelScope.launch {
            val authenticatedResult = profileRepository.auth(userContext)

            if (authenticatedResult && userContext.synced()) {
                // Runs only after a successful sign-in, and the !! throws if userId is null.
                organizationRepository.sync(userContext.userId!!)
            }

            // postValue works from any thread. The posted value is the sign-in result, whether or
            // not the sync ran.
            mutableSyncResult.postValue(
                Event(authenticatedResult)
            )
        }
    }
}
