package app.repository

/**
 * Ignores the string it receives; an empty body gives the same no-op result.
 */
internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(total: String) {

    }
}
