/*
 * A shared function that does nothing, used as DialogData's default onNegative.
 */
package app.base

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
