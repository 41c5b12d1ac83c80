/*
 * Stateless singleton function that always returns false, for () -> Boolean callers.
 */
package app.main

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
