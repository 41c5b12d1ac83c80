/*
 * Unwraps Event values and calls the callback only for content not yet handled.
 */
package app.base

import androidx.lifecycle.Observer

class EventObserver<T>(private val callback: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let(callback)
    }
}
