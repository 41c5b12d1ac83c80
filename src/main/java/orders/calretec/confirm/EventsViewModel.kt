/*
 * Holds two LiveData channels, messageEvent and resultEvent, each carrying Event-wrapped values of
 * any type for observers.
 */
package orders.calretec.confirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event

class EventsViewModel(state: SavedStateHandle) : ViewModel() {
    val messageEvent = MutableLiveData<Event<Any>>()
    val resultEvent = MutableLiveData<Event<Any>>()
}
