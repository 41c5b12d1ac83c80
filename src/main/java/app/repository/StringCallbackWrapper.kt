/*
 * Forwards each string it receives, unchanged, to the wrapped callback.
 */
package app.repository

class StringCallbackWrapper(private val callback: (String) -> Unit) : (String) -> Unit {
	override fun invoke(string: String) {
		callback.invoke(string)
	}
}
