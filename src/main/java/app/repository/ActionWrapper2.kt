package app.repository

/**
 * Delegates directly to the wrapped action; any exception it throws propagates to the caller.
 */
internal class ActionWrapper2(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
