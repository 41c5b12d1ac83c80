/*
 * A no-argument function object whose invocation has no effect.
 */
package app.repository

object VoidAction : () -> Unit {
	override fun invoke() {

	}
}
