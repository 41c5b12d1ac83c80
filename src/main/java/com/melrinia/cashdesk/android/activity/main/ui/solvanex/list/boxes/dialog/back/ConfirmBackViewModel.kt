/*
 * Holds confirmEvent and cancelEvent, two LiveData streams of Event wrappers through which an
 * observer receives a confirm or cancel signal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.dialog.back

import app.base.Event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ConfirmBackViewModel(state: SavedStateHandle) : ViewModel() {

    val confirmEvent = MutableLiveData<Event<Any>>()
    val cancelEvent = MutableLiveData<Event<Any>>()

}
