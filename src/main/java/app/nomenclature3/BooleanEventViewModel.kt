package app.nomenclature3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineLauncher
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

    /** The delete button: confirms the deletion. */
    fun launch(view: View) {
        CoroutineLauncher.launch(viewModelScope, block = DeleteNomenclatureJob(this, null))
    }

    /** The cancel button. */
    fun postFalse(view: View) {
        events.postValue(Event(false))
    }
}
