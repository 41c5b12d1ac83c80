package app.errors

import java.io.PrintWriter
import java.io.StringWriter

/** Text forms of a Throwable for the logs. */
object ExceptionUtils {

    /** The throwable's full stack trace, causes included, as printStackTrace writes it. */
    @JvmStatic
    fun getStackTraceText(t: Throwable): String {
        val writer = StringWriter()
        PrintWriter(writer).use { t.printStackTrace(it) }
        return writer.toString()
    }
}
