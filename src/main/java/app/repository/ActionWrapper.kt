package app.repository

/**
 * Wraps a lambda as a named class; invoking it runs the wrapped action once per call.
 * Delegates directly to the wrapped action; any exception it throws propagates to the caller.
 * Runs the stored action on each invoke; holds a reference to it meanwhile.
 */
internal class ActionWrapper(private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            action()
        }
}
