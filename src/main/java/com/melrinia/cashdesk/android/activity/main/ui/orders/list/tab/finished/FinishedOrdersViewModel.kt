/*
 * Loads the organization's finished online orders on creation and on each sync call. The load runs
 * on the IO dispatcher and raises the inherited syncing flag around it. Each order is wrapped in
 * an OrderListItem, and the whole list is posted in place of the previous one. Repository errors
 * and warnings go to the inherited handlers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished

import app.base.BaseViewModel
import app.base.ListItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.OnlineOrdersRepository
import h4.OrderListItem
import utils.PurchaseOrderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FinishedOrdersViewModel(
    private val userContext: UserContext,
    private val onlineOrders: OnlineOrdersRepository
) : BaseViewModel() {

    /**
     * Starts as an empty list so observers get a value before the first load finishes.
     */
    private val orders = MutableLiveData<List<ListItem>>(emptyList<ListItem>())

    val ordersData: MutableLiveData<List<ListItem>>
        get() = orders

    fun sync() {
        viewModelScope.launch(Dispatchers.IO) {
            syncing.set(true)

            val result = mutableListOf<ListItem>()

            onlineOrders.loadOnlineOrders(
                userContext.requiredOrgId(),
                { PurchaseOrderUtils.showError(it, errorHandler) },
                { PurchaseOrderUtils.showError(it, warningHandler) }
            ).let { result.addAll(it.map { OrderListItem(it) }) }

            orders.postValue(result)

            syncing.set(false)
        }
    }

    init {
        sync()
    }
}
