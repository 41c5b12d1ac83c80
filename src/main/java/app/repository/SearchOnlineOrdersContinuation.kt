/*
 * Runs an online-order search on the API with the given text, status list and filter, suspending
 * until matching order containers return.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import retrofit2.Response

class SearchOnlineOrdersContinuation(
    val repository: OnlineOrdersRepository,
    val searchText: String,
    val statusList: List<String>,
    val filter: String,
) {
    suspend fun execute(): Response<List<OnlineOrderContainer>> =
        repository.api.search(searchText, statusList, filter).await()
}
