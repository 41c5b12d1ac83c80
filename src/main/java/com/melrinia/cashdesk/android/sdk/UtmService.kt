/*
 * A foreground service that checks whether a UTM server at the address from its start intent is
 * reachable, and shows the result as an ongoing notification. onStartCommand stores the address on
 * the instance and in a process-wide reference, promotes the service to the foreground, and queues
 * an immediate check. onCreate schedules the same check every five minutes on one single-thread
 * executor. showNotification and onDestroy synchronize on the service and share a destroyed flag,
 * so a check that finishes after teardown cannot post the cancelled notification again.
 */
package com.melrinia.cashdesk.android.sdk

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template.AndroidCompatHelper

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class UtmService : Service() {

    companion object {
        private const val CHANNEL_ID = "utm_status_channel"
        private const val NOTIFICATION_ID = 1001
        const val EXTRA_IP = "extra_ip"

        /**
         * Address accepted by the live service. It is null before any valid start and after
         * onDestroy.
         */
        private val runningIp = AtomicReference<String?>(null)

        fun isRunningWithIp(ip: String?): Boolean =
            runningIp.get() == ip
    }

    private var executor: ScheduledExecutorService? = null

    /**
     * Address that the scheduled checks ping. It stays null until a start intent carries a
     * non-empty address.
     */
    private var targetIp: String? = null

    /**
     * Read and written only inside synchronized(this). Once it is set, late ping results are
     * dropped instead of posted.
     */
    private var destroyed = false

    override fun onBind(intent: Intent?): IBinder? = null

    private fun buildNotification(connected: Boolean): Notification {
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(if (connected) "Есть подключение УТМ" else "Нет подключения УТМ")
            .setContentText(targetIp?.let { "Сервер: $it" })
            .setSmallIcon(R.drawable.ic_utm_24dp)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOngoing(true)
            .build()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AndroidCompatHelper.doNothing()
            val channel = AndroidCompatHelper.createUtmStatusChannel()
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    private fun showNotification(connected: Boolean) {
        val notification = buildNotification(connected)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        synchronized(this) {
            if (!destroyed) manager.notify(NOTIFICATION_ID, notification)
        }
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        executor = Executors.newSingleThreadScheduledExecutor()
        // Periodically checks the UTM server and refreshes the notification
        executor?.scheduleAtFixedRate({
            // The first run fires at once, possibly before onStartCommand sets the address; that
            // run does nothing, and onStartCommand runs a check at once when it sets the address.
            targetIp?.let { ip ->
                showNotification(UtmNetworkChecker.ping(ip))
            }
        }, 0L, 5L, TimeUnit.MINUTES)
    }

    override fun onDestroy() {
        // shutdown lets a check that is already running finish, which is why the destroyed flag is
        // still needed below.
        executor?.shutdown()
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        synchronized(this) {
            destroyed = true
            manager.cancel(NOTIFICATION_ID)
        }
        runningIp.set(null)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra and an empty string both count as no address, so the service stops and
        // asks not to be restarted.
        val ip = intent?.getStringExtra(EXTRA_IP)?.takeIf { it.isNotEmpty() }
        if (ip == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        // A repeated start with the same address keeps the current notification and schedule, and
        // queues no extra check.
        if (runningIp.get() == ip) {
            return START_STICKY
        }
        targetIp = ip
        runningIp.set(ip)
        // The notification shows the disconnected state until the first ping result replaces it.
        startForeground(NOTIFICATION_ID, buildNotification(connected = false))
        // This runs on the same single thread as the periodic task, so the immediate check and the
        // scheduled ones never overlap.
        executor?.execute {
            showNotification(UtmNetworkChecker.ping(ip))
        }
        return START_STICKY
    }
}
