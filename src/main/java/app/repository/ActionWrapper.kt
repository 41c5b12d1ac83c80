package app.repository

/**
 * Wraps a lambda as a named class; invoking it runs the wrapped action once per call.
 */
internal class ActionWrapper(private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            action()
        }
}
