/*
 * A further shared no-op () -> Unit callback with an empty body.
 */
package app.repository

object EmptyUnitActionAltTwo : () -> Unit {

    override fun invoke() {}
}
