/*
 * Failure callback for a shift open or close request. It logs the error with its stack trace to
 * the service's text sink, then fails the waiting coroutine. The open flag picks the opening or
 * closing wording in both texts.
 */
package services.shtrih

import app.common.log.TextSink.LogUtils as LogWriter
import com.melrinia.cashdesk.android.core.kkm.receipt.ShiftResult
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class ShiftFailureHandler(
    private val service: ShtrihBackgroundService,
    private val open: Boolean,
    private val continuation: Continuation<ShiftResult?>
) : Function2<Throwable, String, Unit> {

    override fun invoke(e: Throwable, errMsg: String) {
        LogWriter.write(
            service.textSink(),
            "ShtrihBackgroundService. Ошибка ${if (open) "Открытия" else "Закрытия"} смены: $errMsg\n " + e.stackTraceToString(),
            true,
            2
        )
        // The thrown message omits the stack trace, so only the log keeps it.
        continuation.resumeWithException(
            RuntimeException("Ошибка ${if (open) "Открытия" else "Закрытия"} смены: $errMsg")
        )
    }
}
