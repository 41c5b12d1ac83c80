/*
 * Wraps a string lambda as a class, forwarding each text unchanged.
 */
package app.repository

class StringCallbackAdapter(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) {
        callback(text)
    }
}
