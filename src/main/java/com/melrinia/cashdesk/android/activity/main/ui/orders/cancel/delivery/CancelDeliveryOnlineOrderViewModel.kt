/*
 * Holds the state for cancelling an online delivery order: the order id from the saved arguments,
 * a fresh delivery cancel state and a LiveData of one-shot boolean events for the outcome.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery

import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import d8.OrderUseCase
import app.repository.OnlineOrdersRepository
import p3.DeliveryCancelState

class CancelDeliveryOnlineOrderViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val orderUseCase: OrderUseCase
) : ViewModel() {
    /**
     * Both Int and Long arguments pass the Number lookup and end up as Long; an absent "orderId"
     * makes construction throw through checkNotNull.
     */
    private val orderId = checkNotNull(state.get<Number>("orderId")).toLong()

    private val deliveryCancelState = DeliveryCancelState()

    private val cancelResult = MutableLiveData<Event<Boolean>>()
    val cancelResultView = cancelResult
}
