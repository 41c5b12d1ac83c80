package app.repository

import androidx.lifecycle.MutableLiveData
import app.base.Event

/**
 * Posts each message as a new Event via postValue; safe from background threads.
 */
internal class MessagePoster3(private val liveData: MutableLiveData<Event<String>>) : (String) -> Unit {
    override fun invoke(message: String) {
        liveData.postValue(Event(message))
    }
}
