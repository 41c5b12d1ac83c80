/*
 * Loads unassigned online orders for the user's organisation one page at a time and publishes each
 * page as a one-shot event. Construction triggers the first load. reload rewinds to page one,
 * tells observers to clear through resetEvent and an empty list state, then loads again. Each load
 * runs on the IO dispatcher with the loading flag set around the repository call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.prefs.BoolPref
import app.base.Event
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.OnlineOrdersRepository
import i4.ListState
import i4.PagedListViewModel
import app.database.migrations.ProviderHelper.postMessage as postError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnassignedOrdersViewModel(
    private val userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    prefs: AppPreferences
) : PagedListViewModel() {

    var cursor = 0L
    /**
     * Number of orders requested per page, passed unchanged to the repository together with the
     * current pageNumber.
     */
    val pageSize = 50L

    val orders = MutableLiveData<Event<Page<OnlineOrderContainer>>>()
    val listState = MutableLiveData<ListState>()
    val listStateView: MutableLiveData<ListState> = listState

    val resetEvent = MutableLiveData<Event<Any>>()

    init {
        sync()
    }

    fun reload() {
        pageNumber = 1
        cursor = 0

        resetEvent.postValue(Event(Any()))
        // An empty list is posted ahead of the new load, so stale rows are gone before page one
        // arrives.
        listState.postValue(ListState(arrayListOf(), true))

        sync()
    }

    fun sync() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // Repository errors go to one of two callbacks, each forwarding the message to either
            // primaryError or secondaryError.
            var order = onlineOrdersRepository.loadUnassignedOrders(userContext.requiredOrgId(),
                pageNumber, pageSize, { postError(it, primaryError) }, { postError(it, secondaryError) })
            // with the preference on, the page is posted with the filtered list
            if (userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) {
                order = order.copy(items = order.items.filter {
                    // An order stays only if it has a delivery time that is later than now or
                    // falls on today's date. For example, one due earlier today is kept, and one
                    // due yesterday or with no time is dropped.
                    it.onlineOrder.deliveryTime != null && (it.onlineOrder.deliveryTime!! > System.currentTimeMillis() ||
                            DateUtils.isSameDayAsCurrent(it.onlineOrder.deliveryTime!!))
                })
            }
            orders.postValue(
                Event(order)
            )
            loading.set(false)
        }
    }

}
