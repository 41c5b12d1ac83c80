/*
 * Shared do-nothing callback object taking no arguments and returning Unit.
 */
package app.repository

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
