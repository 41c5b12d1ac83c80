/*
 * Another shared no-op () -> Unit callback that does nothing when invoked.
 */
package app.repository

object EmptyUnitActionAlt : () -> Unit {

    override fun invoke() {}
}
