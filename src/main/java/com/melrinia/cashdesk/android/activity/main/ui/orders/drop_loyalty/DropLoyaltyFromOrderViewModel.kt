/*
 * Keeps the order id from saved state, which must be present at construction, and a LiveData of
 * one-shot boolean events for dropping loyalty.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import d8.OrderUseCase

class DropLoyaltyFromOrderViewModel(
    state: SavedStateHandle,
    private val orderUseCase: OrderUseCase
) : BaseViewModel() {
    private val orderId = checkNotNull(state.get<Number>("orderId")).toLong()

    val dropResult = MutableLiveData<Event<Boolean>>()
}
