/*
 * Installed as a thread's uncaught exception handler, it writes the failure's stack trace to the
 * hosting activity's logger and then ends the process with exit code 1. Mode 0 expects an
 * EnterActivity; any other mode expects a MainActivity, and in that mode network exceptions are
 * logged but do not end the process.
 */
package app.enter

import androidx.appcompat.app.AppCompatActivity
import app.common.log.TextSink.LogUtils
import com.melrinia.cashdesk.android.activity.enter.EnterActivity
import com.melrinia.cashdesk.android.activity.main.MainActivity
import app.errors.ExceptionUtils
import java.net.ConnectException
import java.net.UnknownHostException

class CrashHandler(private val activity: AppCompatActivity, private val mode: Int) :
    Thread.UncaughtExceptionHandler {
    /**
     * System.exit does not return, so the process ends at either call. When the network branch is
     * taken the handler just returns, but the thread that threw has still finished with this
     * exception.
     */
    override fun uncaughtException(thread: Thread, e: Throwable) {
        when (mode) {
            0 -> {

                (activity as EnterActivity).logger.log(ExceptionUtils.getStackTraceText(e))

                System.exit(1)
            }
            else -> {

                (activity as MainActivity).logger.log(ExceptionUtils.getStackTraceText(e))

                e.printStackTrace()

                // Network failures are only logged; any other error ends the process
                if (e is UnknownHostException || e is ConnectException ||
                    e.cause is ConnectException || e.cause is UnknownHostException
                ) {
                    LogUtils.log(
                        (activity as MainActivity).logger,
                        "Сетевая ошибка проигнорирована: " + e.message,
                        false,
                        6
                    )
                } else {

                    System.exit(1)
                }

            }
        }
    }
}
