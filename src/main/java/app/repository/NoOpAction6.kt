/*
 * A no-argument function object whose invocation does nothing at all.
 */
package app.repository

object NoOpAction6 : () -> Unit {
	override fun invoke() {

	}
}
