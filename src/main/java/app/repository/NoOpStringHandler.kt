/*
 * A function object that accepts a string and ignores it entirely.
 */
package app.repository

object NoOpStringHandler : (String) -> Unit {
	override fun invoke(string: String) {

	}
}
