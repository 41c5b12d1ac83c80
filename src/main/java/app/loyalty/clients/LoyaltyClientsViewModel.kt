/*
 * Holds state for the loyalty client search: the searchClients extension uses the context, user
 * context and repository here and fills clientsLiveData, which starts as an empty list.
 */
package app.loyalty.clients

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.context.UserContext
import kotlinx.coroutines.Job

class LoyaltyClientsViewModel(
    val context: Context,
    val userContext: UserContext,
    val loyaltyRepository: LoyaltyRepository,
) : BaseViewModel() {

    var searchJob: Job? = null

    val clientsLiveData = MutableLiveData<List<LoyaltyClientItemModel>>(emptyList())

    /**
     * This is the same object as clientsLiveData.
     */
    val clients = clientsLiveData

    /**
     * Carries the info message that a search sets when nothing is found.
     */
    val clientFilterState = ClientInfo()
}
