/*
 * Holds the close-shift dialog's state. It reads a required checkOnlineOrders flag from the saved
 * state and exposes four LiveData events for the dialog to observe. Of these, only
 * checkOrdersEvent is posted in this class, once at construction when the flag is true.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift

import app.base.BaseViewModel
import app.base.Event

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.melrinia.cashdesk.android.context.UserContext

import d8.SubStatusRepository

import e6.ContextHelper

import app.repository.OnlineOrdersRepository

class CloseShiftViewModel(
        context: Context,
        savedStateHandle: SavedStateHandle,
        private val userContext: UserContext,
        private val shiftRepository: SubStatusRepository,
        private val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    /**
     * The !! throws when the key is absent, so the dialog must always be opened with
     * checkOnlineOrders in its arguments.
     */
    private val checkOnlineOrders: Boolean = savedStateHandle.get<Boolean>("checkOnlineOrders")!!
    private val contextHelper: ContextHelper = ContextHelper(context)

    val checkOrdersEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val successEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val errorEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val shiftClosedEvent: MutableLiveData<Event<Any>> = MutableLiveData()

    init {
        if (checkOnlineOrders) {
            // postValue works from any thread, and the LiveData keeps the value, so an observer
            // that attaches after construction still receives it.
            checkOrdersEvent.postValue(Event(Any()))
        }
    }
}
