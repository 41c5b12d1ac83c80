/*
 * Exposes two LiveData streams of one-shot events carrying Any, one for a delete result and one
 * for a delete confirmation.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete

import app.base.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ConfirmCalretecDeleteViewModel(
    state: SavedStateHandle
) : ViewModel() {
    val deleteResult = MutableLiveData<Event<Any>>()
    val deleteConfirmation = MutableLiveData<Event<Any>>()
}
