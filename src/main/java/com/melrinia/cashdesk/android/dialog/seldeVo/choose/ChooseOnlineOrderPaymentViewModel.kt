/*
 * Loads one online order in the background for a dialog in which a payment of that order is
 * chosen. The order field holds the loaded container. The chosen payment id and any errors are
 * sent as one-shot events through paymentIdsData and errorsData.
 */
package com.melrinia.cashdesk.android.dialog.seldeVo.choose

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import app.repository.OnlineOrdersRepository
import utils.PurchaseOrderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseOnlineOrderPaymentViewModel(
    private val onlineOrdersRepository: OnlineOrdersRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    val orderId: Long = state["id"]!!

    val order = MutableLiveData<OnlineOrderContainer>()
    val paymentIds = MutableLiveData<Event<Long>>()
    val paymentIdsData: LiveData<Event<Long>> get() = paymentIds
    val errors = MutableLiveData<Event<Any>>()
    val errorsData: LiveData<Event<Any>> get() = errors
    private val loadState = MutableLiveData(listOf<Long>())

    init {
        // isLoading from BaseViewModel is raised before the load starts.
        isLoading.set(true)
        // The load runs on Dispatchers.IO, so the result goes out with postValue; setValue may
        // only be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // If loadOrder returns null, the coroutine ends without posting, and order keeps no
            // value.
            val container = onlineOrdersRepository.loadOrder(orderId) { PurchaseOrderUtils.applyText(it, message) }
                ?: return@launch
            order.postValue(container)
        }
    }
}
