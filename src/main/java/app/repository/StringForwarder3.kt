/*
 * Passes each code string unchanged to the wrapped callback, with no filtering.
 */
package app.repository

internal class StringForwarder3(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(code: String) {
        callback(code)
    }
}
