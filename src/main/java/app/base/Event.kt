package app.base

import androidx.lifecycle.MutableLiveData

/**
 * Wraps a value posted through LiveData so that it is handled only once: a value replayed to a
 * new observer (after a rotation, say) is not handled again.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time and null after that.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }
}

/**
 * Posts this value to [liveData] as a new [Event]; postValue makes it safe from any thread.
 */
@JvmName("postEventTo")
fun <T> T.postEvent(liveData: MutableLiveData<Event<T>>) {
    liveData.postValue(Event(this))
}

/**
 * The same as [postEvent] above, for callers that pass the value first as an argument.
 */
fun <T> postEvent(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)
