/*
 * Android bound service that owns one scale driver connection and runs scale operations on its own
 * single-thread executor, one at a time in submission order. Clients start it with the companion
 * helpers and bind to it to get the instance through LocalBinder. checkConnection connects, waits
 * for the driver's test callback, runs the task on success and then closes. createConnection
 * instead keeps the driver open and remembers its settings, so requestWeight and isConnected can
 * use it. Destroying the service closes whatever connection is held.
 */
package com.melrinia.cashdesk.android.sdk

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.exceptions.DeviceException
import com.melrinia.cashdesk.android.core.exceptions.DeviceUnavailableException
import com.melrinia.cashdesk.android.core.scale.ScaleInterface
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import java.util.ServiceLoader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ScaleService : LifecycleService() {

    companion object {
        fun startService(context: Context){
            context.startService(Intent(context, ScaleService::class.java))
        }
        fun stopService(context: Context){
            context.stopService(Intent(context, ScaleService::class.java))
        }
    }

    private var connection: ScaleInterface? = null
    private var scaleSettings: ScaleSettings? = null

    private val binder = LocalBinder()
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    private fun runCheckConnection(
        scaleSettings: ScaleSettings,
        context: Context,
        onStatus: ((String) -> Unit)?,
        task: (ScaleInterface) -> Unit,
        onFail: ((Throwable, String) -> Unit)?,
    ) {
        try {
            // The check replaces the shared connection field and always clears it at the end, so a
            // connection made earlier by createConnection is closed before it is replaced.
            if (connection != null) close()
            connection = connect(scaleSettings, context, onStatus)
            test(context, task)

        } catch (e: Throwable) {
            try {
                // Errors from connect or from the test are recorded in the held driver's request
                // context when one exists, and its dump goes to onFail; if connect failed,
                // connection is null and the dump is empty.
                connection?.requestContext?.error(e)
                try {
                    onFail?.invoke(e, connection?.requestContext?.dump() ?: "")
                } catch (_: Throwable) {
                }
                return
            } finally {
                connection?.close()
                connection = null
            }
        }
        connection?.close()
        connection = null
    }

    private fun connect(settings: ScaleSettings, context: Context, onStatus: ((String) -> Unit)?): ScaleInterface {
        val currentScale = load(settings.artifactId)
        val requestContext = RequestContext(context)
        currentScale.requestContext = requestContext
        try {
            currentScale.connectScales(context, settings, onStatus)
        } catch (e: DeviceException) {
            throw e
        }  catch (e: Throwable) {
            // Non-DeviceException failures are wrapped with a localized unavailable message and
            // the original cause.
            throw DeviceUnavailableException(getText(R.string.scale_error_unavailable), e)
        }
        return currentScale
    }

    private fun runCreateConnection(
        scaleSettings: ScaleSettings,
        context: Context,
        onStatus: ((String) -> Unit)?
    ) {
            try {
                if (this.connection != null) close()
                this.connection = connect(scaleSettings, context, onStatus)
                // Settings are stored only after connect succeeds.
                this.scaleSettings = scaleSettings
            } catch (e: Exception) {
                // Failures are only printed; any prior connection was already closed, so the
                // service is left disconnected and isConnected returns false.
                println(e.message)
            }
    }

    private fun load(artifactId: String?):ScaleInterface {
        if(artifactId != null) ServiceLoader.load(
            ScaleInterface::class.java).forEach {
            if(it.driverInfo().artifactId == artifactId) return it
        }
        // Raised for a null id or when no provider's driverInfo matches.
        throw DeviceException(getText(R.string.scale_error_plugin_not_found))
    }

    @Throws(Exception::class)
    private fun test(context: Context, task: (ScaleInterface) -> Unit){
        val scale = connection ?: throw Exception("Ошибка при подключении к весам")
        // The latch bridges the driver's test callback, which may arrive on another thread, to
        // this executor thread; its countDown and await also make the write to success visible
        // here.
        val latch = CountDownLatch(1)
        var success = false
        try {
            scale.testScales(
                context,
                {
                    success = it
                    latch.countDown()
                },
            )
        } catch (e: Throwable) {
            throw Exception("Ошибка при подключении к весам", e)
        }

        val completed = try {
            // Waits at most 5 seconds; an interrupt counts as not completed.
            latch.await(5, TimeUnit.SECONDS)
        } catch (_: InterruptedException) {
            false
        }

        // A timeout and a false result from testScales both end in the same exception, which
        // runCheckConnection turns into onFail and a close.
        if (completed && success) {
            // The task runs on the executor thread while the tested connection is still open.
            task(scale)
            return
        } else {
            throw Exception("Ошибка при подключении к весам")
        }
    }

    fun checkConnection(
        scaleSettings: ScaleSettings,
        context: Context,
        task: (ScaleInterface) -> Unit,
        onFail: ((Throwable, String) -> Unit)? = null,
        onStatus: ((String) -> Unit)?
    ) {

        executorService.submit {  runCheckConnection(scaleSettings, context, onStatus, task, onFail) }
    }

    fun close() {
        this.connection?.close()
        this.connection = null
        this.scaleSettings = null
    }

    fun createConnection(
        scaleSettings: ScaleSettings,
        context: Context,
        onStatus: ((String) -> Unit)?
    ) {
        executorService.submit { runCreateConnection(scaleSettings, context, onStatus) }
    }

    override fun onBind(intent: Intent): IBinder {
        // super.onBind is called so LifecycleService can dispatch its lifecycle event before the
        // in-process binder is returned.
        super.onBind(intent)
        return binder
    }

    override fun onDestroy() {
        close()
        super.onDestroy()
    }

    fun requestWeight(){
        // Does nothing when no connection is held.
        this.connection?.requestWeight()
    }

    /**
     * Reports only that a driver object is held, not that the scale still responds.
     */
    fun isConnected(): Boolean = this.connection != null

    inner class LocalBinder : Binder() {
        fun getService(): ScaleService{
            return this@ScaleService
        }
    }

}
