/*
 * Failure callback for opening the marking-code validation session. It writes the message and full
 * stack trace to the service's text sink, then fails the waiting coroutine with a RuntimeException
 * carrying the same text.
 */
package services.shtrih

import app.common.log.TextSink.LogUtils as LogWriter
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class MarkSessionFailureHandler(
    private val service: ShtrihBackgroundService,
    private val continuation: Continuation<Any?>
) : Function2<Throwable, String, Unit> {

    override fun invoke(e: Throwable, message: String) {
        LogWriter.write(
            service.textSink(),
            "ShtrihBackgroundService. Ошибка открытия сессии валидации кодов маркировки: $message\n " + e.stackTraceToString(),
            true,
            2
        )
        // The suspended caller then throws instead of getting a session result.
        continuation.resumeWithException(
            RuntimeException("Ошибка открытия сессии валидации кодов маркировки: $message\n " + e.stackTraceToString())
        )
    }
}
