/*
 * A string callback that ignores its argument and does nothing.
 */
package app.repository

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p0: String) {
    }
}
