/*
 * Wraps each message in a new Event and posts it to the held LiveData, which postValue allows from
 * any thread.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.base.Event

class MessagePoster4(private val data: MutableLiveData<Event<String>>) : (String) -> Unit {
	override fun invoke(message: String) {
		data.postValue(Event(message))
	}
}
