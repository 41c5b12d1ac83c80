package app.dialog.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event

/**
 * @param state storage that will be provided by the SavedState module
 */
class EventsViewModel(
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Each payload is wrapped in Event, and values of any type can be posted here.
     */
    val firstEvents = MutableLiveData<Event<Any>>()

    val secondEvents = MutableLiveData<Event<Any>>()

}
