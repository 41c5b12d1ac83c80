/*
 * Callable wrapper that forwards each string to the given callback unchanged.
 */
package app.repository

class StringForwarderOne(
    private val callback: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(p0: String) {
        callback.invoke(p0)
    }
}
