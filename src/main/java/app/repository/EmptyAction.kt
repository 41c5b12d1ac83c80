/*
 * A no-argument function object that does nothing when it is invoked.
 */
package app.repository

object EmptyAction : () -> Unit {
	override fun invoke() {

	}
}
