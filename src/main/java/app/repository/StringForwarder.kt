package app.repository

/**
 * Passes the string unchanged to the wrapped callback; adds no filtering or formatting.
 * Forwards each string straight to callback, including empty strings, without modifying it.
 */
internal class StringForwarder(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(total: String) {
        callback(total)
    }
}
