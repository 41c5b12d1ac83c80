/*
 * Wraps a string callback so it can be passed as a function value.
 */
package app.repository

class StringCallbackWrapper(val callback: (String) -> Unit): (String) -> Unit {
    override fun invoke(p1: String) {
        callback.invoke(p1)
    }

}
