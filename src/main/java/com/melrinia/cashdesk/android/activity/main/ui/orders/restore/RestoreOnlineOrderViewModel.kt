/*
 * Rebuilds an online order container from JSON passed in the saved state and offers a Boolean
 * result event for the restore screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.base.BaseViewModel
import app.base.Event

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.utils.gson

import app.repository.OnlineOrdersRepository
import app.db.dao.ReceiptDao

class RestoreOnlineOrderViewModel(
    state: SavedStateHandle,
    private val repository: OnlineOrdersRepository,
    val utmRepository: ReceiptDao
) : BaseViewModel() {

    /**
     * Parsed once at construction with the shared gson instance; the !! throws when the
     * "onlineOrderContainer" argument is missing, so the screen must be opened with it.
     */
    val onlineOrderContainer =
        gson.fromJson(state.get<String>("onlineOrderContainer")!!, OnlineOrderContainer::class.java)
    private val resultEvent = MutableLiveData<Event<Boolean>>()
    val result: LiveData<Event<Boolean>> get() = resultEvent

}
