/*
 * Keeps the id of the order to take from the saved state, an ActionHolder and a Boolean result
 * event for the screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.base.Event

import d5.ActionHolder

import app.repository.OnlineOrdersRepository

class TakeOnlineOrderViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : ViewModel() {

    /**
     * The key is "id", not "orderId"; reading it as Number accepts Int or Long, and the !! throws
     * when it is missing.
     */
    val orderId: Long = state.get<Number>("id")!!.toLong()
    val holder = ActionHolder()

    private val resultEvent = MutableLiveData<Event<Boolean>>()
    val result: LiveData<Event<Boolean>> get() = resultEvent
}
