package app.repository

import androidx.lifecycle.MutableLiveData
import app.base.Event

/**
 * Uses postValue, so it may be called off the main thread; rapid posts can coalesce.
 */
internal class MessagePoster(private val liveData: MutableLiveData<Event<String>>) : (String) -> Unit {
    override fun invoke(message: String) {
        liveData.postValue(Event(message))
    }
}
