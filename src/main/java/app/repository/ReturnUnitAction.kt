/*
 * A shared function object whose invocation does nothing and returns Unit.
 */
package app.repository

internal object ReturnUnitAction: () -> Unit {
    override fun invoke() {

    }
}
