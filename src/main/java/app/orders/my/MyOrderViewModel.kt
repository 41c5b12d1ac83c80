/*
 * Loads one page of the user's online orders for the current organisation on the IO dispatcher.
 * When SHOW_ACTUAL_ORDERS is set, it drops orders whose delivery time has passed. It then tags
 * each order with payment and block flags from receipts and publishes the page through pageResult.
 * refresh resets paging and clears the list before syncing again. A static helper opens an order's
 * details screen.
 */
package app.orders.my

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.base.Event
import app.base.ItemClickCallback
import app.ui.orders.OnlineOrderItemModel
import app.pagination.OrdersSearchResult
import app.pagination.PagedViewModel
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import app.ui.orders.ActionNavOnlineOrdersToOnlineOrderFragment
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyOrderViewModel(
    private val userContext: UserContext,
    val onlineOrdersRepository: OnlineOrdersRepository,
    private val receiptsRepository: ReceiptsRepository,
) : PagedViewModel() {
    var offset: Long = 0
    /**
     * Sent as the page size, with currentPage as the page number, so page 2 asks for orders 51 to
     * 100.
     */
    val pageSize = 50L

    private val mutableOrdersState = MutableLiveData<OrdersSearchResult>()
    val ordersState: MutableLiveData<OrdersSearchResult> = mutableOrdersState

    val pageResult = MutableLiveData<Event<Page<OnlineOrderContainer>>>()

    /**
     * Set on every successful sync; true when an order on the loaded page has an endLockTime later
     * than now.
     */
    val hasLockedOrders: ObservableBoolean = ObservableBoolean(false)

    val toastMessage = MutableLiveData<Event<String>>()
    val reloadEvent = MutableLiveData<Event<Any>>()

    init {
        // The first page loads as soon as the view model is built, with the loading flag shown.
        sync(true)
    }

    fun refresh() {
        // Paging goes back to page 1 before the reload, so sync fetches the first page again.
        currentPage = 1
        offset = 0
        reloadEvent.postValue(Event(Any()))
        // An empty result is posted first, so observers clear the old rows before the new page
        // arrives.
        mutableOrdersState.postValue(OrdersSearchResult(ArrayList<Any>(), true))
        sync(true)
    }

    fun sync(showLoading: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (showLoading) loading.set(true)
            try {
                var onlineOrdersPage = onlineOrdersRepository.loadOnlineOrders(
                    userContext.requiredOrgId(),
                    pageSize,
                    currentPage.toLong(),
                    { postMessage(it, errorMessage) },
                    { postMessage(it, infoMessage) },
                    userContext.login
                )
                // With deliveryTime 1000 and a clock of 2000, the order is dropped; orders with a
                // null deliveryTime are always kept.
                if (userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) {
                    // Keep only orders without a delivery time or with one still in the future
                    val filteredList: List<OnlineOrderContainer> =
                        onlineOrdersPage.items.filter { ordersContainer ->
                            (ordersContainer.onlineOrder.deliveryTime == null || ordersContainer.onlineOrder.deliveryTime!! > System.currentTimeMillis())
                        }
                    // copy swaps only the item list and keeps the page's other fields.
                    onlineOrdersPage = onlineOrdersPage.copy(items = filteredList)
                }

                onlineOrdersPage.items.forEach {
                    // Two repository lookups per order, run on the IO thread before the page is
                    // published.
                    it.hasPayment = receiptsRepository.hasPaymentForOrder(it.onlineOrder.id)
                    it.blocked = receiptsRepository.isOrderBlocked(it.onlineOrder.id)

                }
                hasLockedOrders.set(onlineOrdersPage.items.any { it.onlineOrder.endLockTime != null && it.onlineOrder.endLockTime!! > System.currentTimeMillis() })
                pageResult.postValue(Event(onlineOrdersPage))
            } catch (th: Throwable) {
                // Any throwable, including one from the filter or the receipt lookups, ends in
                // this fixed message and no pageResult post.
                postMessage("Ошибка загрузки заказов", errorMessage)
            }
            // Because the catch absorbs failures, this line still runs after an error, so the
            // loading flag is cleared.
            if (showLoading) loading.set(false)
        }
    }

    companion object {
        @JvmStatic
        fun navigateToDetails(view: View, container: OnlineOrderContainer) {
            // The destination receives the order's id, its externalId and the description of its
            // current status.
            view.findNavController()
                .navigate(
                    ActionNavOnlineOrdersToOnlineOrderFragment(
                        container.onlineOrder.id,
                        container.onlineOrder.externalId,
                        container.onlineOrder.currentStatusType.description
                    )
                )
        }

        /** A tap on an order row of the orders' tabs opens its card. */
        val openDetailsOnClick = ItemClickCallback { row, item -> (item as OnlineOrderItemModel).orderContainer?.let { navigateToDetails(row, it) } }
    }
}
