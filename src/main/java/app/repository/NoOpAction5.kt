/*
 * Shared callback whose invoke does nothing, for wherever a () -> Unit is required.
 */
package app.repository

internal object NoOpAction5 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
