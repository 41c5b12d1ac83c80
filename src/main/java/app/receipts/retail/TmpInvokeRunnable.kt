/*
 * Wraps a Kotlin callback as a Runnable that calls it on run.
 */
package app.receipts.retail

class TmpInvokeRunnable(private val callback: () -> Unit) : Runnable {
    override fun run() = callback()
}
