package app.repository

/**
 * Runs the stored action on each invoke; holds a reference to it meanwhile.
 */
internal class ActionWrapper3(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
