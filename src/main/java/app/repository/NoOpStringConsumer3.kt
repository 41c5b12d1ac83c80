/*
 * Discards each string passed to invoke; calling it repeatedly changes no state.
 */
package app.repository

internal object NoOpStringConsumer3 : (String) -> Unit {
    override fun invoke(code: String) {}
}
