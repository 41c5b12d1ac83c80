/*
 * Holds the id of a refused online order taken from the saved state, a file logger and a Boolean
 * result event for the restore screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.base.BaseViewModel
import app.base.Event

import app.common.log.FileLogger

import app.repository.OnlineOrdersRepository

class RestoreRefusedOrderViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    /**
     * Read as Number, not Long, so an id stored as Int or as Long both convert; the !! throws when
     * "orderId" is absent.
     */
    val orderId = state.get<Number>("orderId")!!.toLong()

    val logger = FileLogger(context)
    private val resultEvent = MutableLiveData<Event<Boolean>>()
    val result: LiveData<Event<Boolean>> get() = resultEvent

}
