/*
 * Wraps a callback as a function object that runs it when invoked.
 */
package app.repository

class ActionLambda(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
