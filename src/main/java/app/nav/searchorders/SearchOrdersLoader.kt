/*
 * Searches the organization's online orders by a query string, wraps each result as an
 * OnlineOrderItemModel and publishes the list to SearchOrdersViewModel, with the loading flag set
 * around the work.
 */
package app.nav.searchorders

import app.database.migrations.ProviderHelper
import app.ui.orders.OnlineOrderItemModel

/**
 * Coroutine loader for [SearchOrdersViewModel].
 */
class SearchOrdersLoader(private val viewModel: SearchOrdersViewModel, private val query: String) {

        suspend fun load() {
            viewModel.loading.set(true)
            val orders = mutableListOf<OnlineOrderItemModel>()

            // When a current trade object is set, the search is limited to that one object;
            // otherwise an empty list is passed. Fetch errors reach errorMessage through the
            // callback.
            orders.addAll(viewModel.ordersRepository.fetchOrderContainers(
                viewModel.userContext.requiredOrgId(),
                if (viewModel.userContext.currentTradeOject != null) listOf(viewModel.userContext.currentTradeOject!!) else emptyList(),query, { ProviderHelper.postMessage(it, viewModel.errorMessage) })
                .map { OnlineOrderItemModel(it, viewModel.errors) })
            viewModel.orders.postValue(orders)
            // An empty result still replaces the previous list before the not-found message is
            // posted.
            if(orders.isEmpty())
                ProviderHelper.postMessage("Заказы с данным номером не найдены",viewModel.errorMessage)
            viewModel.loading.set(false)
        }
}
