package com.melrinia.cashdesk.android.core

import android.app.Activity
import android.content.Context
import android.util.Log
import com.melrinia.cashdesk.android.core.beans.PaymentProcessType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Context of one request to a device driver: the Android context (and activity, when the driver
 * needs a screen), the callbacks that carry messages to the user and the server log, and the
 * driver's own log of the request, which [dump] hands to the error reports.
 */
class RequestContext(
    val context: Context,
    val activity: Activity? = null,
    onMessage: ((String) -> Unit)? = null,
    onServerLogger: ((String) -> Unit)? = null,
    val onInfoLog: ((String) -> Unit)? = null,
    onPaymentProcess: ((PaymentProcessType) -> Unit)? = null,
) {
    private var messageHandler = onMessage
    private var serverLogger = onServerLogger
    private var paymentProcessHandler = onPaymentProcess
    private val journal = StringBuilder()

    val onMessage: ((String) -> Unit)? get() = messageHandler
    val onServerLogger: ((String) -> Unit)? get() = serverLogger
    val onPaymentProcess: ((PaymentProcessType) -> Unit)? get() = paymentProcessHandler

    fun setOnMessage(handler: ((String) -> Unit)?) {
        messageHandler = handler
    }

    fun setOnServerLogger(handler: ((String) -> Unit)?) {
        serverLogger = handler
    }

    fun setOnPaymentProcess(handler: ((PaymentProcessType) -> Unit)?) {
        paymentProcessHandler = handler
    }

    fun log(message: String) {
        Log.d(TAG, message)
        append(message)
        serverLogger?.invoke(message)
    }

    fun err(message: String) {
        Log.e(TAG, message)
        append("ERROR: $message")
        serverLogger?.invoke(message)
    }

    fun error(message: String) = err(message)

    fun error(t: Throwable) {
        Log.e(TAG, t.message, t)
        append("ERROR: " + Log.getStackTraceString(t))
        serverLogger?.invoke(t.message ?: t.javaClass.name)
    }

    /** The log of this request so far. */
    fun dump(): String = synchronized(journal) { journal.toString() }

    fun clear() {
        synchronized(journal) { journal.setLength(0) }
    }

    private fun append(line: String) {
        synchronized(journal) {
            journal.append(TIME_FORMAT.get()!!.format(Date())).append(' ').append(line).append('\n')
        }
    }

    companion object {
        private const val TAG = "RequestContext"
        private val TIME_FORMAT = ThreadLocal.withInitial { SimpleDateFormat("HH:mm:ss.SSS", Locale.US) }
    }
}
