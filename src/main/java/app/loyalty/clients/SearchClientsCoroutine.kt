/*
 * Searches loyalty cards for the current organization and publishes the rows, or an empty list
 * plus a not-found message when there are none.
 */
package app.loyalty.clients

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun LoyaltyClientsViewModel.searchClients(query: String) {
    loading.set(true)
    // A suspension point: if the coroutine is cancelled during these 600 ms, the repository is
    // never queried.
    delay(600L)
    try {
        val result = loyaltyRepository.searchLoyaltyCards(query, userContext.currentOrganization!!) {
            postMessage(it, errorMessage)
        }
        val list = ArrayList<LoyaltyClientItemModel>()
        if (!result.isNullOrEmpty()) {
            list.addAll(result.map {
                LoyaltyClientItemModel(it)
            })
            clientsLiveData.postValue(list)
        } else {
            clientFilterState.infoMessage = context.getString(R.string.client_not_found)
            clientFilterState.notifyPropertyChanged(BR.infoMessage)
            clientsLiveData.postValue(list)
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorMessage.postValue(Event(e.message ?: context.getString(R.string.unknown_error)))
    }
    loading.set(false)
}
