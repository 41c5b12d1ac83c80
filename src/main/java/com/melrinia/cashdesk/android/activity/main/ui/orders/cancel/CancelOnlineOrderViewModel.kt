/*
 * Holds the state for cancelling one online order: the order id from the navigation arguments, a
 * fresh cancel state object and a LiveData of one-shot boolean events that carries the result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel

import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import d8.OrderUseCase
import app.repository.OnlineOrdersRepository
import cancelorder.CancelOrderState

class CancelOnlineOrderViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val orderUseCase: OrderUseCase
) : ViewModel() {
    /**
     * Reading the key as Number accepts either an Int or a Long argument, and the value is then
     * widened to Long; a missing key throws IllegalStateException while the ViewModel is being
     * built.
     */
    private val orderId = checkNotNull(state.get<Number>("orderId")).toLong()

    private val cancelState = CancelOrderState()

    private val cancelResult = MutableLiveData<Event<Boolean>>()
    /**
     * This is the same MutableLiveData instance as cancelResult, not a read-only copy.
     */
    val cancelResultView = cancelResult
}
