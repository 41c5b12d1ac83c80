package app.repository

import androidx.lifecycle.MutableLiveData
import app.base.Event

/**
 * Wraps each message in a new Event, so observers can handle it once.
 */
internal class MessagePoster2(private val liveData: MutableLiveData<Event<String>>) : (String) -> Unit {
    override fun invoke(message: String) {
        liveData.postValue(Event(message))
    }
}
