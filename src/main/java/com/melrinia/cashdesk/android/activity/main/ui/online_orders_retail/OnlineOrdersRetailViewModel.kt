/*
 * Fetches online orders on the IO dispatcher when the view model is created and on each sync call,
 * and keeps the loading flag set during the work. Orders go through filterAndSort, which keeps
 * only ACCEPTED or DISTRIBUTED orders that are not RETURN deliveries. It groups them into the
 * logged-in clerk's DISTRIBUTED orders, other clerks' DISTRIBUTED orders and ACCEPTED orders, and
 * sorts each group with OnlineOrderComparator. The combined list is wrapped in OnlineOrderItem
 * objects and posted to orderItems.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import app.repository.OnlineOrdersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m3.OnlineOrderComparator
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem

class OnlineOrdersRetailViewModel(
    val userContext: UserContext,
    val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel(){

    val orderItems = MutableLiveData(listOf<ListItem>())
    val visibleOrderItems: MutableLiveData<List<ListItem>> = orderItems

    var orders: List<OnlineOrder> = listOf()
    /**
     * This filter can only narrow the result, because filterAndSort also requires ACCEPTED or
     * DISTRIBUTED, so adding other statuses here changes nothing.
     */
    var statusFilter: List<OnlineOrderStatusType> = listOf(
        OnlineOrderStatusType.ACCEPTED,
        OnlineOrderStatusType.DISTRIBUTED
    )

    val errorMessage = MutableLiveData("")

    /**
     * Reads statusFilter, userContext and errors from the model argument, not from this instance.
     */
    fun filterAndSort(model: OnlineOrdersRetailViewModel, orders: List<OnlineOrder>): ArrayList<OnlineOrder> {
        val filteredOrders = ArrayList<OnlineOrder>()
        // For example, a DISTRIBUTED order with delivery type RETURN is dropped even though its
        // status is in the filter.
        orders.forEach { order ->
            if (order.currentStatusType in model.statusFilter
                && order.deliveryType != DeliveryType.RETURN
                && (order.currentStatusType == OnlineOrderStatusType.ACCEPTED
                        || order.currentStatusType == OnlineOrderStatusType.DISTRIBUTED)
            ) {
                filteredOrders.add(order)
            }
        }

        val ordersOfClerk = ArrayList<OnlineOrder>()
        val ordersOfOtherClerk = ArrayList<OnlineOrder>()
        val ordersOfNoOne = ArrayList<OnlineOrder>()

        // код авторизованного клерка
        val currentUserLogin = model.userContext.login

        val orderComparator = OnlineOrderComparator()

        filteredOrders.forEach { order ->
            if (order.currentStatusType == OnlineOrderStatusType.DISTRIBUTED) {
                // сравнение с кодом клерка, к которому приписан заказ
                if (currentUserLogin!!.isNotEmpty() && currentUserLogin == order.responsiblePersonLogin) {
                    ordersOfClerk.add(order)
                } else {
                    ordersOfOtherClerk.add(order)
                }
            } else {
                // Because of the earlier filter, only ACCEPTED orders reach this branch.
                ordersOfNoOne.add(order)
            }
        }

        // own orders first, then orders of other clerks, then unassigned ones
        try {
            // If any sort throws, the message is posted to errors and ordersOfClerk is returned
            // with only what had been appended before the failure, so later groups may be missing.
            ordersOfClerk.sortWith(orderComparator)
            ordersOfOtherClerk.sortWith(orderComparator)
            ordersOfNoOne.sortWith(orderComparator)
            ordersOfClerk.addAll(ordersOfOtherClerk)
            ordersOfClerk.addAll(ordersOfNoOne)
        } catch (e: Exception) {
            model.errors.postValue(Event(e.message!!))
        }
        // ordersOfClerk now holds all three groups in order.
        return ordersOfClerk
    }

    init {
        sync()
    }

    fun sync() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            val newItems = ArrayList<ListItem>()
            val orgId = userContext.requiredOrgId()
            // This gives a one-element list holding currentTradeOject, or an empty list when it is
            // null.
            val belroRex: List<String> = if (userContext.currentTradeOject != null) {
                listOf(userContext.currentTradeOject!!)
            } else {
                listOf()
            }

            // Each sync replaces orders, and fetch error messages go through ErrorMessageHandler
            // to errors.
            orders = onlineOrdersRepository.fetchOrders(
                orgId,
                belroRex,
                ErrorMessageHandler(this@OnlineOrdersRetailViewModel)
            )

            val sortedOrders = filterAndSort(this@OnlineOrdersRetailViewModel, orders)
            newItems.addAll(sortedOrders.map { OnlineOrderItem(it, userContext) })
            // postValue is used because this coroutine runs on the IO dispatcher, not the main
            // thread.
            orderItems.postValue(newItems)
            loading.set(false)
        }
    }
}
