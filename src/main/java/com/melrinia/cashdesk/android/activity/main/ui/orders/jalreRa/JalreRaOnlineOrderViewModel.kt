/*
 * Keeps the state of a screen that acts on an online order: a TaskHolder and a Boolean result
 * event that views can observe but cannot post to.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.jalreRa

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.base.Event

import com.melrinia.cashdesk.android.context.UserContext

import e5.TaskHolder

import app.repository.OnlineOrdersRepository

class JalreRaOnlineOrderViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : ViewModel() {

    val holder = TaskHolder()

    private val resultEvent = MutableLiveData<Event<Boolean>>()
    /**
     * The getter returns the private MutableLiveData typed as LiveData, so only this class can
     * post a result.
     */
    val result: LiveData<Event<Boolean>> get() = resultEvent
}
