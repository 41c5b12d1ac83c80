/*
 * Runs a bound, foreground Android service that owns the connection to a fiscal cash register
 * driver, found at runtime through ServiceLoader by artifact id. All driver work is queued on one
 * single-thread executor, so connecting, callback tasks and the suspending call never overlap, and
 * they share the connection, kkmSetting and kkmInfo fields. createConnection must succeed first:
 * it stores the connection and kkmSetting that the callback and suspending variants later reuse,
 * reconnecting when checkConnection() fails. Every path checks the license through the optional
 * validator first, then runs through retryableExecute. Status is shown by replacing a single
 * foreground notification.
 */
package com.melrinia.cashdesk.android.sdk

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import app.common.log.TextSink
import app.common.log.TextSink.LogUtils
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template.AndroidCompatHelper
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PaymentProcessType
import com.melrinia.cashdesk.android.core.exceptions.DeviceException
import com.melrinia.cashdesk.android.core.exceptions.DeviceUnavailableException
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import com.melrinia.cashdesk.android.core.kkm.exceptions.KkmException
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ServiceLoader
import java.util.concurrent.Executors
import kotlin.coroutines.resumeWithException

class KkmService : LifecycleService() {

    /**
     * Driver stored by a successful createConnection and reused by the callback and suspending
     * tasks; null means not connected, and close() resets it together with kkmSetting and kkmInfo.
     */
    private var connection: KkmInterface? = null
    private val binder = LocalBinder()
    /**
     * Filled by connect() with what the driver reports right after connecting, and cleared by
     * close().
     */
    var kkmInfo: KkmInfo? = null
    /**
     * Assigned only after ConnectionTask's connection and notification steps succeed, so a
     * non-null value marks a configured device for the callback and suspending tasks.
     */
    var kkmSetting: DeviceSetting? = null
        private set
    private var logger: TextSink? = null
    /**
     * One worker thread, so queued tasks run strictly in submission order and never use the driver
     * at the same time.
     */
    private val executorService = Executors.newSingleThreadExecutor()

    // Валидатор лицензии (устанавливается извне)
    private var kkmValidator: KkmValidator? = null

    fun isConnected() = connection != null

    /**
     * Hands the running instance to clients that bind in the same process, so they can call its
     * methods directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): KkmService {
            return this@KkmService
        }
    }

    override fun onBind(intent: Intent): IBinder {
        // The super call lets LifecycleService dispatch its lifecycle event before the local
        // binder is returned.
        super.onBind(intent)
        return binder;
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("WEBSERVER_LOG", "KKM_SERVICE_CREATE")
    }

    override fun onDestroy() {
        // close() posts the "not configured" notification through startForeground, so
        // stopForeground must come after it to remove that notification.
        this.close()
        this.stopForeground()
        stopSelf()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When the service is started with startForegroundService, Android expects startForeground
        // soon after; when no driver is connected, showDisabledMessage provides that call.
        super.onStartCommand(intent, flags, startId)
        if (!isConnected()) {
            Log.d("WEBSERVER_LOG", "KKM_SERVICE_START")
            createNotificationChannel()
            showDisabledMessage()
        }
        return START_NOT_STICKY
    }

    fun canPrint(): Boolean {
        return connection?.canPrint() ?: false
    }

    /**
     * Safe to call when not connected; it always ends by showing the "not configured" notification
     * in the foreground slot.
     */
    fun close() {
        connection?.close()
        connection = null
        kkmSetting = null
        kkmInfo = null
        showDisabledMessage()
    }

    /**
     * Returns immediately; the connection is made later on the executor, and connectedCallBack
     * runs on that worker thread only if connecting succeeds.
     */
    fun createConnection(setting: DeviceSetting, context: Context, connectedCallBack: () -> Unit) {
        executorService.submit(ConnectionTask(this, setting, context, connectedCallBack))
    }

    /**
     * Loads the driver, attaches a RequestContext whose server log lines go to the logger,
     * connects with setting.settings and reads kkmInfo. DeviceException subclasses are rethrown as
     * they are, and any other failure is wrapped in DeviceUnavailableException.
     */
    private fun connect(setting: DeviceSetting, context: Context):KkmInterface {
        val kkmInterface = load(setting.artifactId)
        kkmInterface.requestContext = RequestContext(context)
        kkmInterface.requestContext?.setOnServerLogger { log(it) }
        try {
            kkmInterface.connect(setting.settings)
            kkmInfo = kkmInterface.kkmInfo()
            // Rejects a device whose reported number differs from the expected one: with
            // setting.info.sn "A1" and kkmNumber "B2" it throws, but it passes when either value
            // is null.
            if (setting.info != null && kkmInfo!!.kkmNumber != null && kkmInfo!!.kkmNumber != setting.info!!.sn) {
                throw DeviceUnavailableException(getText(R.string.kkm_error_unknown))
            }
        }
        catch (e: DeviceException) {
            Log.d("WEBSERVER_LOG", "${getText(R.string.kkm_error_unavailable)} : ${e.message}")
            throw e
        }
        catch (e: Throwable) {
            Log.d("WEBSERVER_LOG", "${getText(R.string.kkm_error_unavailable)} : ${e.message}")
            throw DeviceUnavailableException(getText(R.string.kkm_error_unavailable), e)
        }
        return kkmInterface
    }

    /**
     * Runs task on a fresh driver built from config; this driver is never stored in the connection
     * field.
     */
    fun execute(config: DeviceSetting, context: Context, task: (KkmInterface) -> Unit, onFail: (Throwable, String) -> Unit) {
        executorService.submit(KkmConfigTask(this, onFail, config, context, task))
    }

    /**
     * Runs task on the stored connection and kkmSetting, so createConnection must have succeeded
     * before; otherwise onFail gets DeviceUnavailableException.
     */
    fun execute(
        task: (KkmInterface, DeviceSetting) -> Unit,
        onFail: (Throwable, String) -> Unit,
        onMessage: ((String) -> Unit)? = null,
        onPaymentProcess: ((PaymentProcessType) -> Unit)? = null) {
        executorService.submit(KkmCallbackTask(this, onFail, onMessage, onPaymentProcess, task))

    }

    /**
     * Выполнить задачу с ККТ, повторяя попытку (не более maxAttempts раз)
     * только при ошибке «нет связи с фн». Любая другая ошибка пробрасывается сразу.
     * Соединение закрывается после неудачной попытки, а после успешной — если keepConnection() ложно.
     */
    private fun <T> retryableExecute(
        maxAttempts: Int = 3,
        connectAndGet: () -> Pair<KkmInterface, DeviceSetting>,
        task: (KkmInterface, DeviceSetting) -> T
    ): T {
        // With the default of 3, attempts 0 and 1 may retry after a 500 ms pause, and attempt 2
        // rethrows whatever it gets.
        var lastError: Throwable? = null
        for (attempt in 0 until maxAttempts) {
            var kkm: KkmInterface? = null
            try {
                // Here connection is a local name taken from the pair and hides the service field
                // of the same name.
                val (connection, config) = connectAndGet()
                kkm = connection
                // Clears the request context before each attempt, so a later dump holds only the
                // current attempt's log.
                connection.requestContext?.clear()
                val result = task(connection, config)
                if (!connection.keepConnection()) connection.close()
                // Clearing kkm stops the finally block from closing a driver that succeeded and
                // asked to stay open.
                kkm = null
                return result
            } catch (e: Throwable) {
                lastError = e
                // Only errors whose message contains this phrase, in any letter case, are retried;
                // a null message counts as a different error.
                val isFnLinkError = e.message?.contains("нет связи с фн", ignoreCase = true) == true
                if (!isFnLinkError || attempt >= maxAttempts - 1) {
                    // Не наш случай или исчерпали попытки — пробрасываем
                    throw e
                }
                Log.w("KkmService", "Попытка ${attempt + 1}: ошибка ФН — ${e.message}")
                kkm?.close()
                Thread.sleep(500)
            } finally {
                // The finally block closes the connection of a failed attempt; close() may
                // therefore run twice on a failed attempt.
                kkm?.close()
            }
        }
        // Reached only when maxAttempts is zero or less, since every attempt otherwise returns or
        // throws.
        throw lastError ?: RuntimeException("Неизвестная ошибка при работе с ККМ")
    }

    /**
     * Проверяет лицензию текущей ККТ через установленный валидатор.
     * При ошибке показывает уведомление и пробрасывает исключение дальше.
     */
    private suspend fun validateKkmLicense() {
        try {
            // Если валидатор не установлен — пропускаем
            val validator = kkmValidator ?: return
            val setting = kkmSetting ?: return
            // Passes setting.id and setting.info?.sn to the validator under these local names.
            val serialNumber = setting.id
            val currentFfdVersion = setting.info?.sn
            validator.validateIfNeeded(serialNumber, currentFfdVersion)
        } catch (e: Exception) {
            log("KkmService validateKkmLicense: ${e.message}")
            showValidationErrorMessage(e.message ?: getText(R.string.kkm_validation_error).toString())
            throw e
        }
    }

    /**
     * Wraps driver work as a suspend call. It is queued on the same executor behind earlier tasks,
     * and the caller stays suspended until the worker finishes or fails.
     */
    suspend fun executeSuspending(
        context: Context,
        task: (KkmInterface, DeviceSetting) -> Pair<ObvimexInfo, KktParametersInfo>
    ): Pair<ObvimexInfo, KktParametersInfo> {
        return suspendCancellableCoroutine { continuation ->
            val future = executorService.submit(Runnable {
                try {
                    // runBlocking is used because validateKkmLicense suspends while the executor
                    // thread is a plain thread.
                    runBlocking { validateKkmLicense() }
                    val result = retryableExecute(
                        connectAndGet = {
                            val dev = kkmSetting
                                ?: throw DeviceUnavailableException(context.getText(R.string.kkm_error_not_configured))
                            val existing = connection
                            if (existing == null || !existing.checkConnection()) {
                                connection?.close()
                                connection = connect(dev, context)
                            }
                            connection!! to dev
                        },
                        task = { connection, device ->
                            val taskResult = task(connection, device)
                            if (!connection.keepConnection()) connection.close()
                            taskResult
                        }
                    )
                    // Resuming only while active keeps a result from being delivered after the
                    // caller was cancelled.
                    if (continuation.isActive) continuation.resume(result) { }
                } catch (t: Throwable) {
                    if (continuation.isActive) continuation.resumeWithException(t)
                }
            })
            // Cancelling the caller cancels the future with interruption, so the worker may be
            // interrupted, for example during the retry pause.
            continuation.invokeOnCancellation { future.cancel(true) }
        }
    }

    fun isEmulator(): Boolean {
        // False when no device is configured; otherwise an exact comparison with the configured
        // artifact id, as in the three checks below.
        return kkmSetting?.artifactId?.equals("com.melrinia.cashdesk.desktop.plugin.kkm.emulator") ?: false
    }

    fun isSalut(): Boolean {
        return kkmSetting?.artifactId?.equals("com.melrinia.cashdesk.desktop.plugin.kkm.salut") ?: false
    }

    fun isFp(): Boolean {
        return kkmSetting?.artifactId?.equals("com.melrinia.cashdesk.desktop.plugin.kkm.fp") ?: false
    }

    fun isMescheraV2(): Boolean {
        return kkmSetting?.artifactId?.equals("com.melrinia.cashdesk.desktop.plugin.kkm.meschera_V2") ?: false
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26 on, and older versions post notifications without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AndroidCompatHelper.doNothing()
            val channelId = CHANNEL_ID
            val channel = AndroidCompatHelper.createCashierChannel(channelId)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Each call makes a new ServiceLoader, so it returns a new driver instance. The first provider
     * whose driverInfo artifact id matches wins, and a null id or no match throws KkmException.
     */
    private fun load(artifactId: String?): KkmInterface {
        if (artifactId != null) {
            val services = ServiceLoader.load(KkmInterface::class.java)
            for (cashInterface in services) {
                if (cashInterface.driverInfo().artifactId.equals(artifactId)) return cashInterface
            }
        }
        throw KkmException(getText(R.string.kkm_error_plugin_not_found))
    }

    private fun log(s: String) {
        // Does nothing until setLogger has been called.
        logger?.let { LogUtils.write(it, s) }
    }

    private fun sendKkmReadyBroadcast() {
        try {
            val intent = Intent(KKM_READY_ACTION).apply {
                // Setting the package limits delivery to this app's own receivers.
                setPackage(packageName)
            }
            sendBroadcast(intent)
            Log.d("KkmService", "sendKkmReadyBroadcast - Успешно")
        } catch (e: Exception) {
            // A failed broadcast is only logged, so connecting still counts as successful.
            Log.e("KkmService", "sendKkmReadyBroadcast - Ошибка: " + e.message)
        }
    }

    private fun showDisabledMessage() {
        // Every show method posts under the same ONGOING_NOTIFICATION_ID, so each one replaces the
        // single foreground notification instead of adding another.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getText(R.string.kkm_error_not_configured))
            .setSmallIcon(R.drawable.ic_notification)
            .setTicker(getText(R.string.cashdesk))
        startServiceInForeground(builder.build())
    }

    private fun showErrorMessage(errorText: String) {
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getText(R.string.kkm_error_unavailable))
            .setContentText(errorText)
            .setSmallIcon(R.drawable.ic_notification)
            .setTicker(getText(R.string.cashdesk))
        startServiceInForeground(builder.build())
    }

    private fun showMessage(title: String, text: String) {
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_notification)
            .setTicker(getText(R.string.cashdesk))
        startServiceInForeground(builder.build())
    }

    private fun showValidationErrorMessage(errorText: String) {
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getText(R.string.kkm_validation_error))
            .setContentText(errorText)
            .setSmallIcon(R.drawable.ic_notification)
            .setTicker(getText(R.string.cashdesk))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        startServiceInForeground(builder.build())
    }

    private fun startServiceInForeground(notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(ONGOING_NOTIFICATION_ID, notification)
        } else {
            startForeground(
                ONGOING_NOTIFICATION_ID,
                notification
            )
        }
    }

    fun stopForeground() {
        // API 24 and later take a flag constant, and older versions use the deprecated boolean
        // form, where true removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
    }

    fun setLogger(loggerInstance: TextSink) {
        logger = loggerInstance
    }

    /**
     * Once set, the validator is consulted before every connect and every task; until then
     * validation is skipped.
     */
    fun setKkmValidator(validator: KkmValidator) {
        kkmValidator = validator
    }

    /**
     * Performs createConnection: validates with the given config, since kkmSetting is not yet set,
     * then drops any old driver, connects and publishes the connection and setting.
     */
    private class ConnectionTask(
        private val kkmService: KkmService,
        private val config: DeviceSetting,
        private val context: Context,
        private val connectedCallBack: () -> Unit
    ) : Runnable {
        override fun run() {
            try {
                // Валидация лицензии перед подключением
                runBlocking {
                    try {
                        val validator = kkmService.kkmValidator
                        if (validator != null) {
                            val serialNumber = config.id
                            val currentFfdVersion = config.info?.sn
                            validator.validateIfNeeded(serialNumber, currentFfdVersion)
                        }
                    } catch (e: Exception) {
                        // The failure is logged, shown as a notification and rethrown out of
                        // runBlocking, so the connection step below is never reached.
                        kkmService.log("KkmService createConnection: валидация не прошла - ${e.message}")
                        kkmService.showValidationErrorMessage(
                            e.message ?: kkmService.getText(R.string.kkm_validation_error).toString()
                        )
                        throw e
                    }
                }

                kkmService.retryableExecute(
                    connectAndGet = {
                        if (kkmService.isConnected()) kkmService.close()
                        val conn = kkmService.connect(config, context)
                        kkmService.connection = conn
                        conn to config
                    },
                    task = { conn, _ ->
                        kkmService.showMessage(config.info?.description() ?: kkmService.getText(R.string.cashdesk).toString(), kkmService.getText(R.string.kkm_connected).toString())
                        kkmService.kkmSetting = config
                        connectedCallBack.invoke()
                        kkmService.sendKkmReadyBroadcast()
                    }
                )
            } catch (e: Exception) {
                // Ошибка валидации или подключения: пишем в лог и показываем уведомление
                Log.d("WEBSERVER_LOG", "${kkmService.getText(R.string.kkm_error_unavailable)} : ${e.message}")
                // A failure without a message is shown by its exception text.
                kkmService.showErrorMessage(e.message ?: e.toString())
            }
        }
    }

    /**
     * Runs a one-time task on a driver built from the passed config, independent of the stored
     * connection, and reports failures through onFail together with the driver's debug dump.
     */
    private class KkmConfigTask(
        private val kkmService: KkmService,
        private val onFail: (Throwable, String) -> Unit,
        private val config: DeviceSetting,
        private val context: Context,
        private val task: (KkmInterface) -> Unit
    ) : Runnable {
        override fun run() {
            var kkm: KkmInterface? = null
            try {
                runBlocking {
                    try {
                        val validator = kkmService.kkmValidator
                        if (validator != null) {
                            val serialNumber = config.id
                            val currentFfdVersion = config.info?.sn
                            validator.validateIfNeeded(serialNumber, currentFfdVersion)
                        }
                    } catch (e: Exception) {
                        kkmService.log("KkmService execute: валидация не прошла - ${e.message}")
                        kkmService.showValidationErrorMessage(
                            e.message ?: kkmService.getText(R.string.kkm_validation_error).toString()
                        )
                        throw e
                    }
                }

                kkmService.retryableExecute(
                    connectAndGet = {
                        val conn = kkmService.connect(config, context)
                        kkm = conn
                        conn to config
                    },
                    task = { conn, _ -> task(conn) }
                )
            } catch (t: Throwable) {
                // Records the failure in the driver's request context before dumping, so the dump
                // includes it.
                kkm?.requestContext?.error(t)
                // Ошибки при формировании дампа и в onFail игнорируются
                try {
                    onFail(t, kkm?.requestContext?.dump() ?: "")
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    /**
     * Runs a task on the stored connection, forwarding messages and payment progress from the
     * driver to the optional callbacks, and sends any failure with a debug dump to onFail.
     */
    private class KkmCallbackTask (
        private val kkmService: KkmService,
        private val onFail: (Throwable, String) -> Unit,
        private val onMessage: ((String) -> Unit)?,
        private val onPaymentProcess: ((PaymentProcessType) -> Unit)?,
        private val task: (KkmInterface, DeviceSetting) -> Unit
    ) : Runnable {

        override fun run() {
            try {
                // Ошибка валидации лицензии попадает в catch ниже и передаётся в onFail
                val validationError = runBlocking {
                    try {
                        kkmService.validateKkmLicense()
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                if (validationError != null) throw validationError

                kkmService.retryableExecute(
                    connectAndGet = {
                        val config = kkmService.kkmSetting
                            ?: throw DeviceUnavailableException(kkmService.getText(R.string.kkm_error_not_configured))
                        val existing = kkmService.connection
                        if (existing == null || !existing.checkConnection()) {
                            kkmService.connection?.close()
                            // The service itself serves as the Context for reconnecting, because
                            // this task receives no Context of its own.
                            kkmService.connection = kkmService.connect(config, kkmService)
                        }
                        kkmService.connection!! to config
                    },
                    task = { conn, dev ->
                        conn.requestContext?.setOnMessage(onMessage)
                        conn.requestContext?.setOnPaymentProcess(onPaymentProcess)
                        task(conn, dev)
                    }
                )

            } catch (t: Throwable) {
                // Uses whatever driver is stored at that moment; with none stored, onFail receives
                // an empty dump.
                kkmService.connection?.requestContext?.error(t)
                val debugLog = kkmService.connection?.requestContext?.dump()
                onFail(t, debugLog ?: "")
            }
        }
    }

    companion object {
        private const val CHANNEL_ID = "KkmService"
        private const val ONGOING_NOTIFICATION_ID = 666
        const val KKM_READY_ACTION = "com.melrinia.cashdesk.KKM_SERVICE_READY"

        fun startService(context: Context) {
            val startIntent = Intent(context, KkmService::class.java)
            // Starts the service as a foreground service on API 26 and later, which is why
            // onStartCommand must post a foreground notification.
            ContextCompat.startForegroundService(context, startIntent)
        }

        fun stopService(context: Context) {
            // Stopping leads to onDestroy, which closes the driver and removes the notification.
            val stopIntent = Intent(context, KkmService::class.java)
            context.stopService(stopIntent)
        }
    }
}
