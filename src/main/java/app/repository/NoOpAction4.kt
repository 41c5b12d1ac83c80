package app.repository

/**
 * Returns Unit immediately; calling it any number of times has no effect.
 */
internal object NoOpAction4 : () -> Unit {
    override fun invoke() = Unit
}
