package app.repository

/**
 * Forwards each string to the wrapped callback unchanged, letting any exceptions propagate.
 */
class StringCallbackAdapter(private val callback: (String) -> Unit) : (String) -> Unit {
	override fun invoke(string: String) {
		callback.invoke(string)
	}
}
