package app.repository

/**
 * Singleton no-op; sharing one instance avoids allocating a lambda at each call site.
 */
internal object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
