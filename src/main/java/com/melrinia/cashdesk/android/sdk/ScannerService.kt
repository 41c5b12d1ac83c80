/*
 * Runs barcode-scanner driver work on one background thread inside an Android service that clients
 * can both start and bind to. A driver is picked by matching the settings' artifactId against
 * every ScannerInterface provider found by ServiceLoader, then given a RequestContext and
 * connected. createConnection keeps one connection open along with its settings, while execute
 * opens a fresh connection for a single task and closes it afterwards. Both queue their work on
 * the same single-thread executor, so queued connection changes run one at a time in the order
 * they were submitted.
 */
package com.melrinia.cashdesk.android.sdk

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.lifecycle.LifecycleService

import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.exceptions.DeviceException
import com.melrinia.cashdesk.android.core.exceptions.DeviceUnavailableException
import com.melrinia.cashdesk.android.core.scanner.ScannerInterface
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings

import java.util.ServiceLoader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScannerService : LifecycleService() {

    /**
     * A single-thread executor runs submitted runnables one after another in submission order, so
     * the connection swaps done by createConnection and execute never interleave with each other.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private var connection: ScannerInterface? = null
    private var scannerSetting: ScannerSettings? = null
    private val binder = LocalBinder()

    /**
     * DeviceException passes through unchanged; any other Throwable from the driver is wrapped in
     * DeviceUnavailableException with the localized unavailable message and the original as its
     * cause.
     */
    private fun connect(settings: ScannerSettings, context: Context, onMessage: ((String) -> Unit)?): ScannerInterface {
        val connection = load(settings.artifactId)
        connection.requestContext = RequestContext(context)
        try {
            connection.connectScanner(context, settings, callback = onMessage)
        } catch (e: DeviceException) {
            throw e
        } catch (e: Throwable) {
            throw DeviceUnavailableException(
                getText(R.string.scanner_error_unavailable),
                e
            )
        }
        return connection
    }

    /**
     * Each call makes a new ServiceLoader scan and returns the first provider whose driverInfo
     * artifactId equals the argument; a null id or no match throws DeviceException with the
     * plugin-not-found message.
     */
    private fun load(artifactId: String?): ScannerInterface {
        if (artifactId != null) {
            val drivers = ServiceLoader.load(ScannerInterface::class.java)
            for (driver in drivers) {
                if (driver.driverInfo().artifactId == artifactId) {
                    return driver
                }
            }
        }
        throw DeviceException(getText(R.string.scanner_error_plugin_not_found))
    }

    /**
     * With no open connection this only clears the two fields; onDestroy calls it on the main
     * thread, while createConnection and execute call it from the executor thread.
     */
    fun close() {
        this.connection?.close()
        this.connection = null
        scannerSetting = null
    }

    /**
     * Returns at once and connects later on the executor; if connect fails, the message is
     * printed, scannerSetting is not updated and, once close has run, no connection is kept.
     */
    fun createConnection(
        setting: ScannerSettings,
        context: Context,
        onMessage: ((String) -> Unit)?
    ) {
        executorService.submit(Runnable {
            try {
                if (connection != null) close()
                connection = connect(setting, context, onMessage = onMessage)
                scannerSetting = setting
            } catch (ex: java.lang.Exception) {
                println(ex.message!!)
            }
        })
    }

    /**
     * If connect itself throws, this.connection is already null because close ran first, so the
     * error is not recorded in any RequestContext and onError receives an empty dump.
     */
    fun execute(
        scannerSetting: ScannerSettings,
        context: Context,
        task: (ScannerInterface) -> Unit,
        onError: ((Throwable, String) -> Unit)? = null,
        onMessage: ((String) -> Unit)?,
    ) {
        executorService.submit(Runnable {
            try {
                if (this.connection != null) close()
                val connection = connect(scannerSetting, context, onMessage = onMessage)
                this.connection = connection
                task(connection)
            } catch (e: Throwable) {
                this.connection?.requestContext?.error(e)
                try {
                    // Exceptions thrown by onError are swallowed so the finally block still closes
                    // the connection and the executor thread stays usable.
                    onError?.invoke(e, this.connection?.requestContext?.dump() ?: "")
                } catch (ex: Throwable) {
                }
            } finally {
                // the scanner is opened anew for every task
                this.connection?.close()
                // After any execute, isConnected is false, even if createConnection had opened a
                // connection before it.
                this.connection = null
            }
        })
    }

    val isConnected: Boolean
        get() = this.connection != null


    /**
     * LocalBinder hands out this instance directly, so it only works for clients in the same
     * process.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("WEBSERVER_LOG", "SCANNER_SERVICE_CREATE")
    }

    override fun onDestroy() {
        Log.d("WEBSERVER_LOG", "SCANNER_SERVICE_DESTROY")
        close()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.d("WEBSERVER_LOG", "SCANNER_SERVICE_START")
        // START_NOT_STICKY means the system does not restart the service on its own after killing
        // it.
        return START_NOT_STICKY
    }

    /**
     * From API N on, stopping is delegated to PlatformUtils; older versions call
     * stopForeground(true), which also removes the notification.
     */
    fun stopForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PlatformUtils.stopForegroundService(this)
        } else {
            stopForeground(true)
        }
    }

    inner class LocalBinder : Binder() {
        val service: ScannerService
            get() = this@ScannerService
    }

    companion object {
        fun startService(context: Context) {
            context.startService(Intent(context, ScannerService::class.java))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, ScannerService::class.java))
        }
    }
}
