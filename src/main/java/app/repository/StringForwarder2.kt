package app.repository

/**
 * Forwards each string straight to callback, including empty strings, without modifying it.
 */
internal class StringForwarder2(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(total: String) {
        callback(total)
    }
}
