/*
 * Adapts a String callback to an untyped one by casting its argument.
 */
package app.repository

internal class StringConsumer(private val callback: (String) -> Unit) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        callback(p1 as String)
    }
}
