/*
 * Loads online orders for the organization in pages and posts each page as a one-time event. Each
 * sync runs on the IO dispatcher and can filter the page to current orders. It then marks each
 * order's payment and blocked state from the receipts repository, updates the loading flag and
 * posts the page. Reset rewinds to page 1 and loads again.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my

import app.base.Event
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.prefs.BoolPref
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import h4.OrderDetailsDirections
import i4.PageState
import app.pagination.PagedViewModel
import utils.PurchaseOrderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyOrderViewModel(
    private val userContext: UserContext,
    private val onlineOrders: OnlineOrdersRepository,
    private val receipts: ReceiptsRepository
) : PagedViewModel() {

    var lastOrderId = 0L

    private val pageSize = 50L

    private val pageData = MutableLiveData<PageState>()

    val pageDataLive: MutableLiveData<PageState>
        get() = pageData

    val orderPages = MutableLiveData<Event<Page<OnlineOrderContainer>>>()

    /**
     * True when any order in the last posted page has an end lock time still in the future.
     */
    val loading = ObservableBoolean(false)

    private val errors = MutableLiveData<Event<String?>>()

    private val resetEvent = MutableLiveData<Event<Any>>()

    /**
     * Rewinds to page 1, signals observers through resetEvent, posts a PageState with an empty
     * list and reloads with the syncing flag raised.
     */
    fun reset() {
        page = 1
        lastOrderId = 0L
        resetEvent.postValue(Event(Any()))
        pageData.postValue(PageState(mutableListOf(), true))
        sync(true)
    }

    /**
     * loadSync only decides whether the syncing flag is raised; the page number comes from the
     * inherited page field.
     */
    fun sync(loadSync: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {

            if (loadSync) {
                syncing.set(true)
            }

            try {
                var pages = onlineOrders.loadOrderPage(
                    userContext.requiredOrgId(),
                    page = page.toLong(),
                    pageSize = pageSize,
                    { PurchaseOrderUtils.showError(it, errorHandler) },
                    { PurchaseOrderUtils.showError(it, warningHandler) }
                )

                // With the preference on, the posted page holds only the filtered orders.
                if (userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) {

                    val actualOrders = mutableListOf<OnlineOrderContainer>()

                    // Keeps orders delivered later than now or earlier today, and drops orders
                    // without a delivery time. So an order delivered yesterday is dropped and one
                    // due tomorrow is kept.
                    pages.items.forEach { onlineOrder ->
                        val onlineOrderDate = onlineOrder.onlineOrder.deliveryTime
                            ?.let {

                                if (it <= System.currentTimeMillis()) {
                                    DateUtils.isSameDayAsCurrent(it)
                                } else {
                                    true
                                }

                            } ?: false

                        if (onlineOrderDate) {
                            actualOrders.add(onlineOrder)
                        }
                    }
                    // Copies the page so its other fields stay as loaded.
                    pages = pages.copy(items = actualOrders)
                }

                // Looked up after filtering, so only the kept orders are queried.
                pages.items.forEach {
                    it.hasPayment = receipts.hasPayment(it.onlineOrder.id)
                    it.blocked = receipts.isBlocked(it.onlineOrder.id)
                }

                loading.set(pages.items.any { it.onlineOrder.endLockTime?.let { time -> time > System.currentTimeMillis() } ?: false })

                orderPages.postValue(Event(pages))

            } catch (e: Throwable) {
                // Any failure shows one fixed message and posts no page; the syncing flag is still
                // cleared below.
                PurchaseOrderUtils.showError("Ошибка загрузки заказов", errorHandler)
            }

            if (loadSync) {
                syncing.set(false)
            }
        }
    }

    companion object {

        /**
         * Opens the order details screen with the order's id, external id and status description.
         */
        @JvmStatic
        fun navigateToDetails(view: View, orderContainer: OnlineOrderContainer) {
            view.findNavController().navigate(
                OrderDetailsDirections(
                    orderContainer.onlineOrder.id,
                    orderContainer.onlineOrder.externalId,
                    orderContainer.onlineOrder.currentStatusType.description
                )
            )
        }
    }

    init {
        sync(true)
    }
}
