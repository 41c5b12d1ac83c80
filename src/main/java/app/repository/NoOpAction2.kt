package app.repository

/**
 * Does nothing when invoked; usable wherever a () -> Unit callback must be supplied.
 * Singleton no-op; sharing one instance avoids allocating a lambda at each call site.
 * Returns Unit immediately; calling it any number of times has no effect.
 */
internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
