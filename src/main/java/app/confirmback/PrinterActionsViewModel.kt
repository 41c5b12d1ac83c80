/*
 * Holds two LiveData streams of Event wrappers, one for results and one for messages, for
 * observers.
 */
package app.confirmback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event

class PrinterActionsViewModel(
    state: SavedStateHandle,

) : ViewModel() {
    val resultEvent = MutableLiveData<Event<Any>>()
    val messageEvent = MutableLiveData<Event<Any>>()

}
