package app.nomenclature3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event

/**
 * @param state storage that will be provided by the SavedState module
 */
class BooleanEventViewModel(
    state: SavedStateHandle,
) : ViewModel() {

    /**
     * Both properties refer to the same instance, so a value posted through either one reaches
     * observers of both.
     */
    val events: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val eventsLive = events

}
