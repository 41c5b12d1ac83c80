/*
 * Drives a card-payment terminal by binding to an external bank application's payment service and
 * turning its map-shaped replies into TransactionInfo results. connect stores the callbacks and
 * runs startService, which registers a receiver for operation-status broadcasts and binds the
 * service; RemoteServiceConnection then fills serviceAIDL, the field shared between the connection
 * callbacks and the operation methods. payment and revert arm a response timer, poll for the
 * binding in waitInit, make one blocking service call, stop the timer and report through onSuccess
 * or onFail. close stops the timer, resets the service and releases the receiver and the binding.
 */
package com.melrinia.cashdesk.android.dataphone_rncb

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException

import androidx.core.content.ContextCompat

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.toJson

import app.welritec.PaymentService

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

class DataphoneRncbProtocol : TerminalInterface {
    @Volatile
    private var serviceAIDL: PaymentService? = null
    /**
     * Set by connect and used by payment and revert, while onFail is also called by the timer
     * task, waitInit and onServiceDisconnected; until connect runs they are null and results are
     * dropped by the safe calls.
     */
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    /**
     * Kept so close can unbind the same connection object that was bound.
     */
    private var serviceConnection: ServiceConnection? = null
    /**
     * Kept so close and onServiceDisconnected can unregister the same receiver.
     */
    private var operationStatusReceiver: BroadcastReceiver? = null
    /**
     * Holds at most one pending response timeout; initTimer replaces it and stopTimer clears it.
     */
    private var timer: Timer? = null

    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null

    /**
     * Key of the executable parameter offered by connectionParameters.
     */
    val UPDATE_SETTINGS = "UPDATE_SETTINGS"

    // Reports a failure if the bank application does not answer within 5.5 minutes
    private fun initTimer() {
        // Cancelling the earlier timer first keeps an older timeout from firing onFail during a
        // new operation; the delay below works out to 300000 + 30000 = 330000 ms.
        stopTimer()
        timer = Timer().also { timer ->
            timer.schedule(
                object : TimerTask() {
                    // Runs on the Timer's own background thread, so onFail can be called off the
                    // caller's thread.
                    override fun run() {
                        // The timer is cancelled once the bank application answers or fails to
                        // bind, when a new operation starts, or on close.
                        onFail?.invoke(RuntimeException(), "Таймаут ожидания ответа от банковского приложения")
                    }
                },
                5 * 60 * 1000L + 30000L
            )
        }
    }

    /**
     * The receiver is registered before binding so status broadcasts from the bank application
     * reach requestContext.onMessage as text; a broadcast without the extra shows the text null.
     */
    private fun startService(context: Context) {
        requestContext?.onMessage?.invoke("Инициализация банковского приложения")
        operationStatusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                requestContext?.onMessage?.invoke("${intent.getStringExtra("operation_status")}")
            }
        }
        // RECEIVER_EXPORTED is needed because the broadcasts come from another application's
        // package.
        ContextCompat.registerReceiver(
            context,
            operationStatusReceiver,
            IntentFilter("com.dataphone.paylibservice.rncb.action.OPERATION_STATUS_CHANGED"),
            ContextCompat.RECEIVER_EXPORTED
        )
        // Each call replaces the stored connection; BIND_AUTO_CREATE starts the service if it is
        // not running, and the binder arrives later in onServiceConnected.
        serviceConnection = RemoteServiceConnection()
        val intent = Intent().apply {
            action = "com.dataphone.paylibservice.aidl.rncb.IPaymentService"
            `package` = "com.dataphone.paylibservice.rncb"
        }
        context.bindService(intent, serviceConnection as RemoteServiceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * cancel stops the scheduled task and purge drops cancelled tasks from the queue; clearing the
     * field makes a second stopTimer a no-op.
     */
    private fun stopTimer() {
        timer?.let { timer ->
            timer.cancel()
            timer.purge()
            this.timer = null
        }
    }

    // Waits for the payment service to be bound
    private fun waitInit(): Boolean {
        // Polls every 50 ms for up to 10000 ms, about 200 checks; an interrupt is only logged and
        // the loop keeps polling.
        val timeout = 10000L
        val endTime = System.currentTimeMillis() + timeout
        while (System.currentTimeMillis() < endTime) {
            if (serviceAIDL != null) return true
            try {
                Thread.sleep(50)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        // Stopping the response timer here means only the bind failure is reported, not a later
        // response timeout as well.
        stopTimer()
        onFail?.invoke(RuntimeException(), "Таймаут подключения к приложению эквайринга")
        return false
    }

    /**
     * A failure in reset skips the remaining steps and is only logged, while the receiver step has
     * its own try so that unbinding still runs.
     */
    override fun close() {
        try {
            stopTimer()
            serviceAIDL?.reset()
            // Throws if the receiver is null or already unregistered, e.g. after
            // onServiceDisconnected; caught here so the service is still unbound.
            try {
                requestContext?.context?.unregisterReceiver(operationStatusReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Unbinding uses the connection stored by startService and needs requestContext to
            // still hold a context.
            serviceConnection?.let { requestContext?.context?.unbindService(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getCardTerminalProvider(): CardTerminalProvider = CardTerminalProvider.DATAPHONE

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(vendor = "Датафон РНКБ", model = "Терминал", "-")
    }

    /**
     * Returns at once without waiting for the binding; later operations block in waitInit until
     * serviceAIDL is set.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        configProperties: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        onCheckStatus: ((String, Boolean) -> Unit)?,
        onCheck: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        startService(context = context)
        return this
    }

    override fun connectionParameters(context: Context, settings: Map<String, String>?): List<ParamInfo> {
        val paramsList = mutableListOf<ParamInfo>()
        paramsList.add(
            ParamInfo(
                name = "Tип подключения",
                key = "type",
                type = ParamType.LIST,
                required = true,
                entries = listOf("Платёжное ядро"),
                subParams = hashMapOf("Платёжное ядро" to emptyList())
            )
        )
        paramsList.add(
            ParamInfo(
                name = "Обновить настройки",
                key = UPDATE_SETTINGS,
                type = ParamType.STRING,
                defaultValue = "Обновить настройки",
                executable = true
            )
        )
        // String?.toBoolean gives true only for the text true in any letter case, so a missing
        // IS_RETAIL key hides the slip-type entry, but a null settings map throws; the default
        // slip type is the TWO description.
        if (settings!!["IS_RETAIL"].toBoolean())
            paramsList.add(
                ParamInfo(
                    name = "Печать слип-чеков",
                    key = "slipType",
                    type = ParamType.LIST,
                    required = true,
                    entries = PrintSlipType.values().map { it.description }.toMutableList(),
                    defaultValue = PrintSlipType.TWO.description),
            )
        return paramsList
    }

    /**
     * Arms the response timer, waits for the binding, calls getQuote with the amount as a double
     * and stops the timer; only result code 000 counts as success, and any other code, or none, is
     * a failure.
     */
    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        initTimer()
        if (!waitInit()) return

        try {
            val quote = serviceAIDL!!.getQuote(amount.toDouble())
            stopTimer()
            val resultCode = quote["result_code"] as String?
            if (resultCode != null && resultCode == "000")
            {
                val transactionInfo = TransactionInfo(status = OperationStatus.SUCCESS).apply {
                    provider = CardTerminalProvider.DATAPHONE.name
                    cardTerminalProvider = CardTerminalProvider.DATAPHONE
                    refund = false
                    // A missing reference_number becomes the text null because toString is called
                    // on a nullable value.
                    transactionId = quote["reference_number"].toString()
                    this.amount = amount
                    // The whole reply map is serialized as the single slip entry.
                    slips = listOf(quote.toJson().toString())
                }
                requestContext?.onMessage?.invoke("Транзакция успешно завершена")
                onSuccess?.invoke(transactionInfo, null)
            } else {
                // Example: result code 12 with description Declined gives "12 Declined"; with no
                // result code only the description, or null, is shown.
                val message = if(resultCode != null) {
                    "$resultCode ${quote["error_description"]}"
                } else {
                    "${quote["error_description"]}"
                }
                onFail?.invoke(RuntimeException(), message)
            }
        } catch (e: RemoteException) {
            stopTimer()
            throw RuntimeException(e)
        }
    }

    override fun paymentResult(requestCode: Int, resultCode: Int, data: Intent, printDocument: (PrintDocument) -> Unit) {
    }

    /**
     * No response timer is armed here, so only the 10 s bind wait limits it; the outcome is
     * reported only as a message, either the description from info or a success text.
     */
    @Throws(RemoteException::class)
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {
        if (!waitInit()) return
        serviceAIDL!!.state
        val info1 = serviceAIDL!!.info
        if (info1["error_description"] != null) {
            requestContext?.onMessage?.invoke(info1["error_description"].toString())
        } else {
            requestContext?.onMessage?.invoke("Сверка итогов успешно завершена")
        }
    }

    override fun requestParams(
        context: Context,
        config: Map<String, String>,
        configProperties: Any?,
        additionalValues: Map<String, String>,
        onSuccess: (Map<String, String>) -> Unit,
        onFail: (Throwable, String) -> Unit
    ) {
        // Binding starts only when no service is bound yet; its result arrives later through
        // RemoteServiceConnection.
        if (serviceAIDL == null) {
            startService(context = context)
        }
        serviceAIDL?.let {
            val state = it.state
            if (state != null) {
                val resultCode = state["result_code"] as String?
                val errorDescription = state["error_description"] as String?
                if (resultCode != null && resultCode == "000") {
                    requestContext?.onMessage?.invoke("Настройки обновлены")
                } else {
                    // The message is the prefix followed by a space and the description, or the
                    // bare prefix when there is none.
                    onFail(RuntimeException(), "Код ошибки: " + if (errorDescription != null) " $errorDescription" else "")
                }
            } else {
                onFail(RuntimeException(), "Платежное ядро не инициализировано")
            }
        } ?: kotlin.run {
            onFail(RuntimeException(), "Платежное ядро не инициализировано")
        }
    }

    /**
     * Follows the same sequence as payment but calls requestPayment with the refund amount first
     * and third and the original amount second, plus the original transactionId; both 000 and 00
     * count as success.
     */
    override fun revert(amount: BigDecimal, transactionInfo: TransactionInfo, params: Map<String, String>) {
        initTimer()
        if (!waitInit()) return

        try {
            var result: MutableMap<*, *>? = null
            var errorCode: String? = null
            // Without a transactionId the service is not called, errorCode stays null and the
            // failure branch reports the text null.
            transactionInfo.transactionId?.let {
                // transactionInfo.amount must be non-null, or !! throws a NullPointerException
                // that the RemoteException handler does not catch.
                result = serviceAIDL!!.requestPayment(amount.toDouble(), transactionInfo.amount!!.toDouble(), amount.toDouble(), transactionInfo.transactionId)
                errorCode = result?.get("result_code") as String?
            }
            stopTimer()
            if (errorCode == "000" || errorCode == "00") {
                // This new TransactionInfo shadows the parameter inside the block and is marked as
                // a refund.
                val transactionInfo = TransactionInfo(status = OperationStatus.SUCCESS).apply {
                    provider = CardTerminalProvider.DATAPHONE.name
                    cardTerminalProvider = CardTerminalProvider.DATAPHONE
                    refund = true
                    result?.let { transactionId = it["reference_number"].toString() }
                    this.amount = amount
                    slips = listOf(result.toJson().toString())
                }
                requestContext?.onMessage?.invoke("Транзакция успешно завершена")
                onSuccess?.invoke(transactionInfo, null)
            } else {
                val printError =
                if (errorCode != null) {
                    "$errorCode ${ (result?.get("error_description") ?: "Ошибка операции") }"
                } else {
                    "${result?.get("error_description")}"
                }
                onFail?.invoke(RuntimeException(), printError)
            }
        } catch (e: RemoteException) {
            stopTimer()
            throw RuntimeException(e)
        }
    }

    override fun abortTransaction() {
    }

    /**
     * Reports a connection without contacting the service.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * Declared inner so it can write serviceAIDL and reach the outer callbacks and receiver.
     */
    inner class RemoteServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            // asInterface wraps the raw binder in the PaymentService proxy; from here on waitInit
            // returns true.
            serviceAIDL = PaymentService.PaymentServiceStub.asInterface(boundService)
            requestContext?.onMessage?.invoke("Приложение проинициализировано")
        }

        /**
         * Clearing serviceAIDL makes later operations wait for a new binding in waitInit, and the
         * receiver is unregistered here as well as in close.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            serviceAIDL = null
            onFail?.invoke(RuntimeException(), "Ошибка инициализации банковского сервиса")
            requestContext?.context?.unregisterReceiver(operationStatusReceiver)
        }
    }
}
