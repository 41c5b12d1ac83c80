/*
 * Holds a StateHolder and a Boolean result event for the screen that un-takes an online order.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.untake

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.base.Event

import com.melrinia.cashdesk.android.context.UserContext

import app.repository.OnlineOrdersRepository

import app.server.StateHolder

class UnTakeOnlineOrderViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : ViewModel() {

    val holder = StateHolder()

    private val resultEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Observers see only this read-only LiveData; results are posted through the private
     * resultEvent.
     */
    val result: LiveData<Event<Boolean>> get() = resultEvent

}
