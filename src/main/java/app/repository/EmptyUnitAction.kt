/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package app.repository

object EmptyUnitAction : () -> Unit {

    override fun invoke() {}
}
