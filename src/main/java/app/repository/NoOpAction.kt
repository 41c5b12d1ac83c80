/*
 * Singleton no-argument callback that does nothing, for callers needing one.
 */
package app.repository

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
