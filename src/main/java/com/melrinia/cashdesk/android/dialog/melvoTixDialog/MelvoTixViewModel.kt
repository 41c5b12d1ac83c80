/*
 * Exposes two read-only LiveData channels of Event-wrapped values, one for the fiscalize outcome
 * and one for cancelling.
 */
package com.melrinia.cashdesk.android.dialog.melvoTixDialog

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class MelvoTixViewModel
constructor(state: SavedStateHandle): BaseViewModel() {

    private val _fiscalizeResult = MutableLiveData<Event<Any>>()
    val fiscalizeResultView: LiveData<Event<Any>> = _fiscalizeResult

    private val _cancelResult = MutableLiveData<Event<Any>>()
    val cancelResultView: LiveData<Event<Any>> = _cancelResult

}
