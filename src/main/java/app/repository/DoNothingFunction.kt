package app.repository

/**
 * Заглушка, которая ничего не делает.
 */
object DoNothingFunction : () -> Unit {
    /**
     * A single shared instance that can be passed as a callback that does nothing.
     */
    override fun invoke() {}
}
