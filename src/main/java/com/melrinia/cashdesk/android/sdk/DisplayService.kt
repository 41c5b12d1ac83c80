/*
 * Runs work against a customer display driver picked by artifact id through ServiceLoader. execute
 * queues each request on one shared single-thread executor, so requests run one at a time in
 * submission order. Each run closes any connection left by an earlier run, connects a freshly
 * loaded driver with a new RequestContext, hands it to the task and, by default, closes it
 * afterwards. Failures from connecting or from the task go into the driver's request context and
 * to the optional onFail callback with that context's dump, instead of being thrown to the caller.
 */
package com.melrinia.cashdesk.android.sdk

import android.content.Context
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.display.DisplayInterface
import com.melrinia.cashdesk.android.core.display.DisplaySettings
import com.melrinia.cashdesk.android.core.exceptions.DeviceException
import com.melrinia.cashdesk.android.core.exceptions.DeviceUnavailableException
import java.io.IOException
import java.util.ServiceLoader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object DisplayService {

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Driver from the latest run; it stays open between runs only when closeAfter was false.
     */
    private var connection: DisplayInterface? = null
    private var onFail: ((Throwable, String) -> Unit)? = null

    private fun connect(artifactId: String, displaySetting: DisplaySettings, context: Context): DisplayInterface {
        val currentPrinter = load(artifactId)
        val requestContext = RequestContext(context)
        currentPrinter.requestContext = requestContext
        try {
            // DeviceException passes through unchanged; any other throwable is wrapped in
            // DeviceUnavailableException with the original as cause.
            currentPrinter.connectDisplay(context, displaySetting)
        } catch (e: DeviceException) {
            throw e
        }  catch (e: Throwable) {
            throw DeviceUnavailableException("Error", e)
        }
        return currentPrinter
    }

    private fun runExecute(artifactId: String, displaySetting: DisplaySettings, context: Context, onFail: ((Throwable, String) -> Unit)?, closeAfter: Boolean, task: (DisplayInterface) -> Unit) {
        try {
            val previous = this.connection
            // The field is cleared before closing, so a failing close cannot leave the old driver
            // in place; close errors are ignored.
            this.connection = null
            try {
                previous?.close()
            } catch (_: Throwable) {
            }
            this.connection = connect(artifactId, displaySetting, context)
            this.connection?.let { task(it) }
        } catch (e: Throwable) {
            try {
                connection?.requestContext?.error(e)
                try {
                    this.onFail = onFail
                    if (onFail != null) {
                        // If connect itself failed, connection is null here, so no error is
                        // recorded and onFail receives an empty dump.
                        val data = connection?.requestContext?.dump() ?: ""
                        onFail(e, data)
                    }
                } catch (_: Throwable) {
                }
                // The finally below still closes when closeAfter is set, even on this early
                // return.
                return
            } finally {
                if(closeAfter) close()
            }
        }
        if(closeAfter) close()
    }

    private fun load(artifactId: String?):DisplayInterface {
        if(artifactId != null) ServiceLoader.load(DisplayInterface::class.java).forEach {
            if(it.driverInfo().artifactId == artifactId) return it
        }
        throw DeviceUnavailableException("")
    }

    @Throws(IOException::class)
    fun close() {
        this.connection?.close()
        this.connection = null
        this.onFail = null
    }

    fun execute(artifactId: String, displaySetting: DisplaySettings, context: Context, task: (DisplayInterface) -> Unit, onFail: ((Throwable, String) -> Unit)? = null, closeAfter: Boolean = true) {
        executorService.submit { runExecute(artifactId, displaySetting, context, onFail, closeAfter, task) }
    }
}
