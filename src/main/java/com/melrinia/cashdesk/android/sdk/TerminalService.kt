/*
 * Drives card-payment terminal drivers from a process-wide singleton that queues all work on one
 * background thread. execute finds a driver by artifactId through ServiceLoader, connects it with
 * the caller's callbacks, stores the connection and onFail, and runs the task. handlePaymentResult
 * runs follow-up tasks on that stored connection and reports errors through the stored onFail.
 * Passing isCanCancel = false keeps both stored after a task for such follow-ups; true closes and
 * clears them. abortTransaction works from the caller's thread against the driver and the Future
 * of the latest execute.
 */
package com.melrinia.cashdesk.android.sdk

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap

import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PaymentProcessType
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.exceptions.DeviceException
import com.melrinia.cashdesk.android.core.exceptions.DeviceUnavailableException

import java.util.ServiceLoader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TerminalService {

    /**
     * Volatile because abortTransaction and paymentProcessType read it on caller threads while the
     * executor thread writes it.
     */
    @Volatile
    private var connection: TerminalInterface? = null
    /**
     * Set and cleared by the executor runnables and by close; handlePaymentResult reads it to
     * report errors.
     */
    private var onFail: ((Throwable, String) -> Unit)? = null
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Only execute assigns this, so abortTransaction can cancel just the most recent execute, not
     * handlePaymentResult work.
     */
    @Volatile
    private var transactionFuture: Future<*>? = null

    /**
     * The RequestContext gets onMessage, onInfo and onProcessType, while the driver's connect gets
     * onResult, onFail, onAddPrompt and onProcessTypeUpdate, which takes CardPayment values and is
     * filled by execute from onCardPayment.
     */
    private fun connect(
        setting: DeviceSetting,
        context: Context,
        field61Dto: Any? = null,
        activity: Activity? = null,
        onMessage: ((String) -> Unit)? = null,
        onResult: ((TransactionInfo, String?) -> Unit)? = null,
        onFail: ((Throwable, String) -> Unit)? = null,
        onAddPrompt: ((String, Boolean) -> Unit)? = null,
        onInfo: ((String) -> Unit)? = null,
        onProcessType: ((PaymentProcessType) -> Unit)? = null,
        onProcessTypeUpdate: ((CardPayment) -> Unit)?,
    ): TerminalInterface {
        val connection = load(setting.artifactId)
        connection.requestContext =
            RequestContext(context, activity, onMessage, null, onInfo, onProcessType)
        try {
            connection.connect(
                context,
                setting.settings,
                field61Dto,
                onResult,
                onFail,
                onAddPrompt,
                onProcessTypeUpdate
            )
        } catch (e: DeviceException) {
            throw e
        } catch (e: Throwable) {
            throw DeviceUnavailableException("Error", e)
        }
        return connection
    }

    private fun load(artifactId: String?): TerminalInterface {
        if (artifactId != null) {
            val drivers = ServiceLoader.load(TerminalInterface::class.java)
            for (driver in drivers) {
                if (driver.driverInfo().artifactId == artifactId) {
                    return driver
                }
            }
        }
        // A null id or no matching provider raises DeviceUnavailableException with an empty
        // message.
        throw DeviceUnavailableException("")
    }

    /**
     * The driver is told to abort first; cancel(true) then interrupts the executor thread if that
     * execute is still running and has no effect if it has already finished.
     */
    fun abortTransaction() {
        this.connection?.abortTransaction()
        transactionFuture?.cancel(true)
    }

    fun close() {
        this.connection?.close()
        this.connection = null
        this.onFail = null
    }

    fun execute(
        config: DeviceSetting,
        context: Context,
        activity: Activity? = null,
        field61Dto: Any? = null,
        task: (TerminalInterface) -> Unit,
        onResult: ((TransactionInfo, String?) -> Unit)? = null,
        onFail: ((Throwable, String) -> Unit)? = null,
        onMessage: ((String) -> Unit)? = null,
        onAddPrompt: ((String, Boolean) -> Unit)? = null,
        onInfo: ((String) -> Unit)? = null,
        onProcessType: ((PaymentProcessType) -> Unit)? = null,
        onProcessTypeUpdate: ((PaymentProcessType) -> Unit)? = null,
        onCardPayment: ((CardPayment) -> Unit)? = null,
        isCanCancel: Boolean = true,
    ) {
        // The Future is kept so abortTransaction can cancel this run.
        transactionFuture = executorService.submit(Runnable {
            try {
                // Any earlier connection is closed first, including one left open by a previous
                // call with isCanCancel = false.
                this.connection?.close()
                this.connection = null
                val connection = connect(
                    config, context, field61Dto, activity,
                    onResult = onResult,
                    onFail = onFail,
                    onMessage = onMessage,
                    onAddPrompt = onAddPrompt,
                    onInfo = onInfo,
                    onProcessType = onProcessType,
                    onProcessTypeUpdate = onCardPayment,
                )
                this.connection = connection
                // Stored so later handlePaymentResult tasks report their errors to the same
                // callback.
                this.onFail = onFail
                task(connection)
            } catch (e: Throwable) {
                // When connect fails, connection is null (cleared just above), so nothing is
                // recorded and onFail receives an empty dump.
                this.connection?.requestContext?.error(e)
                try {
                    this.onFail = onFail
                    onFail?.invoke(e, this.connection?.requestContext?.dump() ?: "")
                } catch (ex: Throwable) {
                }
            } finally {
                // With isCanCancel = false the connection and onFail survive; for example
                // execute(..., isCanCancel = false) followed by handlePaymentResult(task) runs
                // task on the same driver, which the default isCanCancel = true then closes.
                if (isCanCancel) {
                    this.connection?.close()
                    this.connection = null
                    this.onFail = null
                }
            }
        })
    }

    /**
     * Null when no connection is open; read on the caller's thread.
     */
    val paymentProcessType: PaymentProcessType?
        get() = this.connection?.getPaymentProcessType()

    fun handlePaymentResult(
        task: (TerminalInterface) -> Unit,
        isCanCancel: Boolean = true
    ) {
        executorService.submit(Runnable {
            try {
                // With no stored connection the task is skipped, and only the finally block runs.
                this.connection?.let { task(it) }
            } catch (e: Throwable) {
                this.connection?.requestContext?.error(e)
                try {
                    // Uses the onFail stored by the last execute; if none was stored,
                    // errors here are only recorded in the request context.
                    this.onFail?.invoke(e, this.connection?.requestContext?.dump() ?: "")
                } catch (ex: Throwable) {
                }
            } finally {
                if (isCanCancel) {
                    this.connection?.close()
                    this.connection = null
                    this.onFail = null
                }
            }
        })
    }

    /**
     * Scans providers again without connecting; returns the matching driver's logo, or null for a
     * null id or no match.
     */
    fun loadLogo(artifactId: String?): Bitmap? {
        if (artifactId != null) {
            val drivers =
                ServiceLoader.load(TerminalInterface::class.java)
            for (driver in drivers) {
                if (driver.driverInfo().artifactId == artifactId) {
                    return driver.logo()
                }
            }
        }
        return null
    }
}
