/*
 * Wraps a no-argument function and runs it each time this object is invoked.
 */
package app.repository

class ActionWrapper4(private val action: () -> Unit) : () -> Unit {
	override fun invoke() {
		action.invoke()
	}
}
