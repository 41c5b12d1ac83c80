/*
 * A function object that takes a string and discards it without any effect.
 */
package app.repository

object IgnoreString : (String) -> Unit {
	override fun invoke(string: String) {

	}
}
