/*
 * Decodes the list of box ids passed in saved state and holds the scanning screen's state: a
 * mutable list of scanned entries, a count that starts at 0, the latest scan result and a
 * navigation event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.scan

import app.base.BaseViewModel
import app.base.Event

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken

import scanning.BoxScanHelper

class BoxScanViewModel(private val context: Context, state: SavedStateHandle): BaseViewModel() {

    /**
     * Set once in init from the "boxes" argument and never reassigned.
     */
    val boxIds: List<String>
    private val boxScanner = BoxScanHelper()
    val scannedBoxes = mutableListOf<String>()

    val scannedCount = MutableLiveData(0)

    private val scanResult = MutableLiveData<String?>()
    val scanResultExposed = scanResult as LiveData<String?>

    private val navigationEvent = MutableLiveData<Event<Any>>()
    val navigationEventExposed = navigationEvent as LiveData<Event<Any>>

    init {
        // Box ids arrive as a JSON array of strings
        val boxes = state.get<String>("boxes")!!
        // The element type is erased at runtime, so TypeToken builds the List<String> type that
        // Gson needs to decode the array.
        val listType = TypeToken.getParameterized(List::class.java, String::class.java).type
        // Throws if the argument is missing or the JSON is the literal null, for which Gson
        // returns null.
        this.boxIds = gson.fromJson<List<String>>(boxes, listType)!!
    }

}
