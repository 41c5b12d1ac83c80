/*
 * Runs jobs against a printer driver chosen by the artifact id in a DeviceSetting, following the
 * same pattern as the display service. One single-thread executor runs requests one at a time.
 * Each run replaces the previous connection with a freshly loaded and connected driver. Task or
 * connection failures go to the driver's request context and to the optional onFail callback with
 * its dump. loadLogo is separate: it looks a driver up without connecting it and returns its logo.
 */
package com.melrinia.cashdesk.android.sdk

import android.content.Context
import android.graphics.Bitmap
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.exceptions.DeviceException
import com.melrinia.cashdesk.android.core.exceptions.DeviceUnavailableException
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import java.io.IOException
import java.util.ServiceLoader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PrinterService {

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private var connection: PrinterInterface? = null
    private var onFail: ((Throwable, String) -> Unit)? = null

    private fun connect(setting: DeviceSetting, context: Context): PrinterInterface {
        val currentPrinter = load(setting.artifactId)
        val requestContext = RequestContext(context)
        currentPrinter.requestContext = requestContext
        try {
            // Driver-specific settings from the DeviceSetting are passed through; DeviceException
            // passes unchanged, anything else is wrapped with its cause.
            currentPrinter.connect(context, setting.settings)
        } catch (e: DeviceException) {
            throw e
        }  catch (e: Throwable) {
            throw DeviceUnavailableException("Error", e)
        }
        return currentPrinter
    }

    private fun runExecute(config: DeviceSetting, context: Context, onFail: ((Throwable, String) -> Unit)?, closeAfter: Boolean, task: (PrinterInterface) -> Unit) {
        try {
            // Only IOException from closing the previous driver is ignored; any other throwable
            // skips the new connect and is reported through the old driver's request context.
            try { this.connection?.close() } catch (_: IOException) { }
            this.connection = null
            this.connection = connect(config, context)
            this.connection?.let { task(it) }
        } catch (e: Throwable) {
            try {
                connection?.requestContext?.error(e)
                try {
                    this.onFail = onFail
                    if (onFail != null) {
                        val data = connection?.requestContext?.dump() ?: ""
                        onFail(e, data)
                    }
                } catch (_: Throwable) {
                }
                return
            } finally {
                if(closeAfter) close()
            }
        }
        if(closeAfter) close()
    }

    /**
     * Each call uses a new ServiceLoader, so a match is a new provider instance; a null id or no
     * matching driverInfo throws DeviceUnavailableException.
     */
    private fun load(artifactId: String?):PrinterInterface {
        if(artifactId != null) ServiceLoader.load(PrinterInterface::class.java).forEach {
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

    fun execute(config: DeviceSetting, context: Context, task: (PrinterInterface) -> Unit, onFail: ((Throwable, String) -> Unit)? = null, closeAfter: Boolean = true) {
        executorService.submit { runExecute(config, context, onFail, closeAfter, task) }
    }

    // Метод для получения логотипа
    fun loadLogo(artifactId: String?): Bitmap?{
        // Returns null for a null id or when no driver matches; the logo comes from a provider
        // instance that was never connected.
        if(artifactId != null) ServiceLoader.load(PrinterInterface::class.java).forEach {
            if(it.driverInfo().artifactId == artifactId) return it.logo()
        }
        return null
    }
}
