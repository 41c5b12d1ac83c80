package app.base

/**
 * Wraps a value posted through LiveData so that it is handled only once: a value replayed to a
 * new observer (after a rotation, say) is not handled again.
 */
open class Event<out T>(private val content: T) {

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
