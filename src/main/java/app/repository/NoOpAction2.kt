package app.repository

/**
 * Does nothing when invoked; usable wherever a () -> Unit callback must be supplied.
 */
internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
