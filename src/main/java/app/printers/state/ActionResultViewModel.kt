/*
 * Holds two LiveData streams of one-shot Event values of any type, one for action results and one
 * for errors.
 */
package app.printers.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event

class ActionResultViewModel(state: SavedStateHandle) : ViewModel() {
	val results: MutableLiveData<Event<Any>> = MutableLiveData()
	val errors: MutableLiveData<Event<Any>> = MutableLiveData()
}
