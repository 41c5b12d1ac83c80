/*
 * Exposes two LiveData channels of Event-wrapped values of any type, one for results and one for
 * errors.
 */
package app.hilt.deletedialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event

class ResultViewModel(state: SavedStateHandle) : ViewModel() {
        val resultLiveData = MutableLiveData<Event<Any>>()
        val errorLiveData = MutableLiveData<Event<Any>>()
    }
