package app.repository

import androidx.lifecycle.MutableLiveData
import app.base.Event

/**
 * Uses postValue, so it may be called off the main thread; rapid posts can coalesce.
 * Wraps each message in a new Event, so observers can handle it once.
 * Posts each message as a new Event via postValue; safe from background threads.
 */
internal class MessagePoster(private val liveData: MutableLiveData<Event<String>>) : (String) -> Unit {
    override fun invoke(message: String) {
        liveData.postValue(Event(message))
    }
}
