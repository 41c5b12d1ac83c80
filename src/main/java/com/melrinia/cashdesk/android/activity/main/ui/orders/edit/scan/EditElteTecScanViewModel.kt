/*
 * Holds state for scanning codes for one item. It reads the item and a quantity string from saved
 * state, starts with an empty code set, and exposes a one-time event for the resulting set.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class EditElteTecScanViewModel(
    private val context: Context,
    state: SavedStateHandle
) : BaseViewModel() {

    val quantity = state.get<String>("newQuantity")

    private val itemLive = MutableLiveData<Any>()

    private val scannedCodes = MutableLiveData<Set<String>>()

    val scannedCodesData: MutableLiveData<Set<String>>
        get() = scannedCodes

    private val resultEvent = MutableLiveData<Event<Set<String>>>()

    val result: MutableLiveData<Event<Set<String>>>
        get() = resultEvent

    init {
        // Throws at creation if the "item" argument is absent.
        val item = state.get<Any>("item")!!
        itemLive.postValue(item)
        scannedCodesData.postValue(mutableSetOf<String>())
    }
}
