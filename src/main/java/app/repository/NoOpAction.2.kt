package app.repository

/**
 * Stateless singleton callback that ignores the call; passes where a non-null action is required.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
