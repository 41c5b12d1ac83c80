/*
 * Invoked with any cause, or null, it disposes the held PendingTask.
 */
package app.continuation

class CancelActionHandler(val job: PendingTask) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.dispose()
    }
}
