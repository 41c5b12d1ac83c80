/*
 * Shared (String) -> Unit callback whose invoke ignores its argument, empty or not.
 */
package app.repository

internal object NoOpStringConsumer2 : (String) -> Unit {
    override fun invoke(nomenclatureQuantity: String) {}
}
