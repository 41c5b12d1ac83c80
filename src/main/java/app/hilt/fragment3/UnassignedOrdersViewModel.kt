/*
 * Loads pages of available online orders for the user's organisation from the repository on the IO
 * dispatcher and posts each page as an event on orders. The paging counters live here, but the
 * fragment advances them after each page arrives. reset zeroes them, empties the list, signals the
 * fragment and syncs again. The first page is requested at construction.
 */
package app.hilt.fragment3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.database.migrations.ProviderHelper
import app.pagination.OrdersSearchResult
import app.pagination.PagedViewModel
import app.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnassignedOrdersViewModel(
    val userContext: UserContext,
    val repository: OnlineOrdersRepository,
    prefs: AppPreferences
) : PagedViewModel() {

    /**
     * Running count of items received, which the fragment increases by each page's size.
     */
    var currentOffset = 0L
    val pageSize: Long = 50L
    val orders = MutableLiveData<Event<Page<OnlineOrderContainer>>>()
    val mutableState = MutableLiveData<OrdersSearchResult>()
    /**
     * Same object as mutableState.
     */
    val state: MutableLiveData<OrdersSearchResult> = mutableState
    val resetEvents = MutableLiveData<Event<Any>>()

    init {
        // Starts loading before any view observes. The LiveData keeps the posted page for the
        // fragment's later observer.
        sync()
    }

    fun reset() {
        // Paging restarts at 1, the value sync passes to loadAvailable.
        currentPage = 1
        currentOffset = 0
        resetEvents.postValue(Event(Any()))
        // Posts an empty list flagged true, so the old items are cleared before the new first page
        // arrives.
        mutableState.postValue(OrdersSearchResult(ArrayList<Any?>(), true))
        sync()
    }

    fun sync() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // Error and info codes are routed through ProviderHelper into errorMessage and
            // infoMessage. The fragment shows these as snackbars.
            val data = repository.loadAvailable(
                userContext.requiredOrgId(), currentPage, pageSize,
                { code -> ProviderHelper.postMessage(code, errorMessage) },
                { code -> ProviderHelper.postMessage(code, infoMessage) }
            ).run {
                // A missing deliveryTime counts as 0, so such orders are dropped. Filtering
                // happens after paging: if 10 of 50 orders are past, the page holds 40 items and
                // currentOffset grows by 40.
                if (userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) {
                    // keep only orders whose delivery time is still ahead
                    copy(items = items.filter { (it.onlineOrder.deliveryTime ?: 0L) > System.currentTimeMillis() })
                } else {
                    this
                }
            }
            // postValue is used because this coroutine runs off the main thread.
            orders.postValue(Event(data))
            loading.set(false)
        }
    }
}
