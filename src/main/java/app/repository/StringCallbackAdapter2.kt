/*
 * Wraps a String callback as a function object, forwarding each call unchanged.
 */
package app.repository

class StringCallbackAdapter2(private val callback: (string: String) -> Unit) : (String) -> Unit{
    override fun invoke(string: String) {
        callback(string)
    }
}
