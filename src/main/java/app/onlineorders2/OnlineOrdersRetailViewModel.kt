/*
 * Keeps the list of retail online orders shown to the user, and loading starts on creation. sync
 * fetches orders on the IO dispatcher, caches them in orders and posts the sorted items. search
 * then refilters that cache by external id without fetching again, and because both paths go
 * through buildSortedOrders, the status filter and grouping also apply to search results.
 */
package app.onlineorders2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.common.text.NullSafeStrings
import app.repository.OnlineOrdersRepository
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineOrdersRetailViewModel(private val userContext: UserContext,
                                  private val onlineOrdersRepository: OnlineOrdersRepository) : BaseViewModel() {

    private val _itemModels = MutableLiveData<List<ListItem>>(emptyList())

    val items: MutableLiveData<List<ListItem>> = _itemModels

    /**
     * Last fetched, unsorted orders; search reads these, so before a sync finishes it posts an
     * empty list.
     */
    var orders: List<OnlineOrder> = emptyList()

    /**
     * A new value takes effect on the next sync or search, and buildSortedOrders keeps only
     * ACCEPTED and DISTRIBUTED orders whatever this holds.
     */
    var statusFilter: List<OnlineOrderStatusType> = listOf(OnlineOrderStatusType.ACCEPTED, OnlineOrderStatusType.DISTRIBUTED)

    val onlineOrdersFilter = MutableLiveData<String>("")

    init {
        sync()
    }

    /**
     * Builds the display order: distributed orders whose responsible login equals the current user
     * come first, then other distributed orders, then accepted ones, with each group sorted newest
     * first by OrderComparator(0).
     */
    private fun buildSortedOrders(orders: List<OnlineOrder>): ArrayList<OnlineOrder> {
        val ordersFiltered = ArrayList<OnlineOrder>()
        for (onlineOrder in orders) {
            if (!statusFilter.contains(onlineOrder.currentStatusType)) {
                continue
            }
            if (onlineOrder.deliveryType == DeliveryType.RETURN) {
                continue
            }
            if (onlineOrder.currentStatusType === OnlineOrderStatusType.ACCEPTED || onlineOrder.currentStatusType === OnlineOrderStatusType.DISTRIBUTED) {
                ordersFiltered.add(onlineOrder)
            }
        }
        val employeeOrders = ArrayList<OnlineOrder>()
        val distributedOrders = ArrayList<OnlineOrder>()
        val acceptedOrders = ArrayList<OnlineOrder>()
        val currentLogin = userContext.login
        for (order in ordersFiltered) {
            if (order.currentStatusType === OnlineOrderStatusType.DISTRIBUTED) {
                // An empty current login puts every distributed order into the second group.
                if (currentLogin!!.isNotEmpty() && currentLogin == order.responsiblePersonLogin) {
                    employeeOrders.add(order)
                } else {
                    distributedOrders.add(order)
                }
            } else {
                acceptedOrders.add(order)
            }
        }
        try {
            val c: Comparator<Any> = OrderComparator(0)
            employeeOrders.sortWith(c)
            distributedOrders.sortWith(c)
            acceptedOrders.sortWith(c)
            employeeOrders.addAll(distributedOrders)
            employeeOrders.addAll(acceptedOrders)
        } catch (e: Exception) {
            errorMessage.postValue(Event(e.message!!))
        }
        return employeeOrders
    }

    fun sync() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            val models = ArrayList<ListItem>()
            // Orders are scoped to the org and, when one is set, to the current trade object;
            // repository errors reach errorMessage through postMessage.
            val managingOrgId = userContext.requiredOrgId()
            val tradingObject: List<String> = if (userContext.currentTradeOject != null) listOf(
                    userContext.currentTradeOject!!) else emptyList()
            orders = onlineOrdersRepository.submitOrders(managingOrgId,
                    tradingObject) {
                postMessage(it, errorMessage)
            }
            val sortedOrders = buildSortedOrders(orders)
            models.addAll(sortedOrders.map { OnlineOrderRetailItemModel(it, userContext) })
            // postValue hands the list to observers on the main thread, which is why it can be
            // called from this IO coroutine.
            _itemModels.postValue(models)
            loading.set(false)
        }
    }

    /**
     * Shows the loaded orders whose external id contains the query, then calls the callback.
     */
    fun search(query: String, callback: () -> Unit) {
        // Runs on the view model scope's main dispatcher, and the callback may run before
        // observers receive the posted list.
        viewModelScope.launch {
            val matches = buildSortedOrders(orders).map { OnlineOrderRetailItemModel(it, userContext) }
                .filter { NullSafeStrings.contains(it.onlineOrder.externalId, query, false) }
            _itemModels.postValue(matches)
            callback()
        }
    }

}
