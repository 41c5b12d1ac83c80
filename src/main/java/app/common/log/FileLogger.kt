/*
 * Writes timestamped log lines to a file in the app's log directory, and can also print each
 * message to standard output in chunks. Every path that writes to the file first checks the file
 * size, clearing it once it passes 100 MB and recreating it. It then opens the shared append-mode
 * writer if it is null, then appends, ends the line and flushes. The instance methods are
 * @Synchronized, and the companion helpers lock on the same logger object, so writes, rotation and
 * clearing never overlap. Order messages pass through a per-order RateLimiter before they are
 * written.
 */
package app.common.log

import android.content.Context
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import android.util.Log
import app.util.AppSettings.getLogDirectory
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.util.Date

open class FileLogger(private val context: Context) : TextSink {

    open val fileName = "client.log"
    private val rateLimiter = RateLimiter()
    /**
     * The date is short and the time is medium, in the default locale; it is only used while the
     * logger's monitor is held.
     */
    val dateFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)

    /**
     * Recomputed on each access, so it always resolves against the current log directory.
     */
    val logFile: File
        get() = File(getLogDirectory(context), fileName)
    /**
     * Volatile so that a change made on one thread is seen by write on another thread.
     */
    @Volatile
    var enabled = false

    /**
     * Null until the first write and again after clearFile; each write path reopens it on demand.
     */
    var writer: BufferedWriter? = null

    /**
     * Appends to the existing file; any failure returns false and leaves writer unchanged, so
     * callers drop the line from the file.
     */
    fun openWriter(): Boolean {
        return try {
            writer =
                BufferedWriter(FileWriter(logFile, true))
            true
        } catch (e: Exception) {
            false
        }
    }

    /** write with its default flags, as Kotlin callers name it. */
    fun write(message: String) = TextSink.LogUtils.write(this, message)

    /**
     * Delegates to the same TextSink.LogUtils.write helper as write(message).
     */
    fun writeInfo(message: String) = TextSink.LogUtils.write(this, message)

    fun log(message: String) = TextSink.LogUtils.log(this, message)

    @Synchronized
    override fun write(message: String, force: Boolean, suppressConsole: Boolean) {
        if (!suppressConsole){
            printChunked(message)
        }
        // Console output has already happened here; force writes to the file even while logging is
        // disabled.
        if (!enabled && !force) {
            return
        }
        rotateIfNeeded()
        if (writer == null) {
            if (!openWriter()) {
                return
            }
        }
        writer!!.append(dateFormat.format(Date()))
        writer!!.append(": ")
        writer!!.append(message)
        writer!!.newLine()
        // Flushing after every line puts each entry on disk at once instead of leaving it in the
        // buffer.
        writer!!.flush()
    }

    @Synchronized
    fun rotateIfNeeded() {
        try {
            val file = logFile
            // Integer division truncates, so a 100.9 MB file counts as 100 and is kept; clearing
            // starts from 101 MB.
            val sizeInMb = file.length() / 1024 / 1024
            if (sizeInMb > 100) {
                clearFile()
            }
            // Recreates the file after clearFile or an external delete, so the next openWriter
            // appends to an existing file.
            if (!logFile.exists()) {
                if (!logFile.createNewFile()) {
                    throw IOException(
                        String.format(
                            "Error create file: %s",
                            logFile.absolutePath
                        )
                    )
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun clearFile() {
        if (writer != null) {
            try {
                writer!!.close()
            } catch (ignored: IOException) {
            }
        }
        val file = logFile
        if (!file.delete()) {
            try {
                throw IOException(
                    String.format(
                        "Error delete file: %s",
                        file.absolutePath
                    )
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Nulling the writer makes the next write open a fresh one on the recreated file instead
        // of using a closed stream.
        writer = null
    }

    companion object {

        private fun printChunked(message: String?) {
            try {
                if (message == null) return
                val chunkSize = 2000
                if (message.length <= chunkSize) {
                    println(message)
                } else {
                    // Ceiling division: 4500 chars gives (4500+1999)/2000 = 3 chunks, covering
                    // 0–2000, 2000–4000 and 4000–4500.
                    val chunkCount = (message.length + chunkSize - 1) / chunkSize
                    for (i in 0 until chunkCount) {
                        println(message.substring(i * chunkSize, minOf((i + 1) * chunkSize, message.length)))
                    }
                }
            } catch (e: Exception) {
                println(e.message ?: "Ошибка логирования")
            }
        }

        /**
         * Same as write with force set, but the entry is stamped with the caller's time instead of
         * now.
         */
        fun logAtTime(logger: FileLogger, message: String, time: Long) {
            synchronized(logger) {
                printChunked(message)
                logger.rotateIfNeeded()
                if (logger.writer == null) {
                    if (!logger.openWriter()) {
                        return
                    }
                }
                logger.writer!!.append(logger.dateFormat.format(Date(time)))
                logger.writer!!.append(": ")
                logger.writer!!.append(message)
                logger.writer!!.newLine()
                logger.writer!!.flush()
            }
        }

        /**
         * Bypasses the enabled flag, but a message repeated for the same event and order ids is
         * printed and written only when the limiter allows it.
         */
        fun logOrder(logger: FileLogger, message: String, order: OnlineOrderEntity, isInsert: Boolean) {
            synchronized(logger) {
                try {
                    val event = if (isInsert) "ORDER_INSERT" else "ORDER_SYNC_UPDATE"
                    val key = RateLimiter.LogKey(
                        event,
                        order.id,
                        order.externalId
                    )
                    if (logger.rateLimiter.allow(key, message)) {
                        printChunked(message)
                        logger.rotateIfNeeded()
                        if (logger.writer == null) {
                            if (!logger.openWriter()) {
                                return
                            }
                        }
                        logger.writer!!.append(logger.dateFormat.format(Date()))
                        logger.writer!!.append(": ")
                        logger.writer!!.append(message)
                        logger.writer!!.newLine()
                        logger.writer!!.flush()
                    }

                } catch (e: Exception) {
                    // The call re-enters this logger's monitor, which is allowed; with force false
                    // the note reaches the file only while logging is enabled.
                    logger.write(
                        "Не удалось прологировать онлайн заказ ID: ${order.id}\n" +
                                "Ошибка: ${Log.getStackTraceString(e)}", false, false
                    )
                }
            }
        }
    }
}
