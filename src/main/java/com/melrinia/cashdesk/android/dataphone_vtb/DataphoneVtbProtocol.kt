/*
 * Connects the cash desk to a bank payment application through a bound AIDL service, and runs
 * purchases, refunds and reconciliation reports through it. connect stores the callbacks and
 * starts the binding. The binder arrives later in RemoteServiceConnection, so payment, revert and
 * report first poll waitInit until serviceAIDL is set. Payment and refund also arm a watchdog
 * timer that reports a timeout through onFail unless the blocking service call returns first and
 * stops it. A successful transaction id joins the reference and transaction numbers with "/", and
 * revert splits it back apart.
 */
package com.melrinia.cashdesk.android.dataphone_vtb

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
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import nb.PaymentServiceAidl

class DataphoneVtbProtocol : TerminalInterface {

    /**
     * Set by connect. onFail is also invoked from the timer thread, the service disconnect
     * callback and waitInit, not only from the operation methods.
     */
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    /**
     * Volatile so the polling loop in waitInit sees the binder written by the service connection
     * callback on another thread.
     */
    @Volatile
    private var serviceAIDL: PaymentServiceAidl? = null
    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null
    /**
     * Holds at most one watchdog, because initTimer always stops the previous one before creating
     * a new one.
     */
    private var timer: Timer? = null

    private var operationStatusReceiver: BroadcastReceiver? = null

    private fun initTimer() {
        stopTimer()
        timer = Timer()
        // The delay is 5 * 60 * 1000 + 30 * 1000 = 330000 ms, which is five and a half minutes.
        // The task fires once and only reports the timeout; it does not interrupt the pending
        // service call.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                onFail?.let { it(RuntimeException(), "Таймаут ожидания ответа от банковского приложения") }
            }
        }, 5 * 60 * 1000L + 30 * 1000L)
    }

    /**
     * Nulls the field after cancelling, so repeated calls are no-ops. It runs before each new
     * timer and after every service response or remote error.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    override fun connect(
        context: Context,
        settings: Map<String, String>,
        extra: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        onProgress: ((String, Boolean) -> Unit)?,
        onCardPayment: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        // Binding is asynchronous, so this returns before serviceAIDL is available; later
        // operations rely on waitInit to bridge the gap.
        startService(context)
        return this@DataphoneVtbProtocol
    }

    private var refund: Boolean = false
    private var serviceConnection: ServiceConnection? = null

    override fun payment(amount: BigDecimal, params: Map<String, String>) {

        // The timer starts before waitInit, so the up to ten seconds spent waiting for the binder
        // count against the same timeout.
        initTimer()

        if (!waitInit()) return

        try {

            // Blocking remote call. The amount travels as a double, and the reply is a map read by
            // string keys.
            val response = serviceAIDL!!.purchase(amount.toDouble())
            stopTimer()
            // Only result code "000" counts as success. Any other code, or a missing one, yields
            // null and takes the failure branch.
            val resultPayment = when (response["result_code"] as String?) {
                "000" -> {
                    TransactionInfo(OperationStatus.SUCCESS).also {
                        it.provider = CardTerminalProvider.DATAPHONE.name
                        it.cardTerminalProvider = CardTerminalProvider.DATAPHONE
                        it.refund = false
                        // For example, reference "123456" and transaction "42" give "123456/42".
                        // That is the format revert expects.
                        it.transactionId = response["reference_number"].toString() + "/" +
                                response["transaction_number"].toString()
                        it.amount = amount
                        it.slips = listOf(prepareSlip(response))
                        it.cardTerminalProtocol = CardTerminalProtocol.DATAPHONE_VTB
                    }
                }
                else -> null
            }

            if (resultPayment != null) {
                requestContext?.onMessage?.invoke("Транзакция успешно завершена")
                onSuccess?.invoke(resultPayment, null)
            } else {
                // With a code, the message is the code, a space and the description, and a missing
                // description prints as null. Without a code, the description is used alone.
                val msg = if (response["result_code"] != null)
                    response["result_code"].toString() + " " +
                            response["error_description"].toString()
                else
                    (response["error_description"] as String?).toString()

                onFail?.invoke(RuntimeException(), msg)
            }

        } catch (e: RemoteException) {
            stopTimer()
            // The timer is stopped first so the watchdog does not report a second failure after
            // the exception propagates.
            throw RuntimeException(e)
        }
    }

    override fun abortTransaction() {

    }

    override fun checkConnection(): Boolean {
        // Reports a connection without querying the service.
        return true
    }

    /**
     * Stops the timer before disconnecting, so no timeout fires after the session ends. Each step
     * is guarded so a failure does not abort the unbinding.
     */
    override fun close() {
        try {
            stopTimer()
            serviceAIDL?.disconnect()
            try {
                // The receiver may already have been unregistered by onServiceDisconnected, and
                // unregisterReceiver throws for an unknown receiver, hence the inner catch.
                requestContext?.context?.unregisterReceiver(operationStatusReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (serviceConnection != null) {
                requestContext?.context?.unbindService(serviceConnection!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun collectInfo(): DeviceVendorInfo = DeviceVendorInfo(
        vendor = "Датафон ВТБ",
        model = "Терминал",
        sn = "-"
    )

    /**
     * Offers one fixed connection type. The slip printing choice is added only when IS_RETAIL
     * parses as true, ignoring case. params must not be null.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> = ArrayList<ParamInfo>().apply {
        add(
            ParamInfo(
                name = "Tип подключения",
                key = "type",
                type = ParamType.LIST,
                required = true,
                entries = arrayListOf(
                    "Платёжное ядро"
                ),
                subParams = hashMapOf(
                    "Платёжное ядро" to listOf()
                )
            )
        )
        if (params!!["IS_RETAIL"].toBoolean()) {
            add(
                ParamInfo(
                    name = "Печать слип-чеков",
                    key = "slipType",
                    type = ParamType.LIST,
                    required = true,
                    entries = PrintSlipType.values().map { it.description }.toMutableList(),
                    defaultValue = PrintSlipType.TWO.description
                )
            )
        }
    }

    override fun getCardTerminalProvider(): CardTerminalProvider =
        CardTerminalProvider.DATAPHONE

    /**
     * Concatenates slip_1 through slip_5 in order. A null response or any missing part fails the
     * cast and throws.
     */
    private fun prepareSlip(response: Map<*, *>?): String {
        val slip = StringBuilder()
        (1..5).forEach {
            val step = response?.get("slip_$it") as String
            slip.append(step)
        }
        return slip.toString()
    }

    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        printDocument: (PrintDocument) -> Unit
    ) {

    }

    /**
     * Runs without the watchdog timer. The presence of error_description alone decides whether the
     * failure or success message is shown.
     */
    @Throws(RemoteException::class)
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {

        if (!waitInit()) return

        // Starts reconciliation, and the outcome is then read by a separate call.
        serviceAIDL!!.reconcile()

        val reportResult = serviceAIDL!!.reconciliationResult()

        if (reportResult["error_description"] != null) {
            requestContext?.onMessage?.invoke((reportResult["error_description"] as String?).toString())
        } else {
            requestContext?.onMessage?.invoke("Сверка итогов успешно завершена")
        }
    }

    override fun revert(amount: BigDecimal, transactionInfo: TransactionInfo, params: Map<String, String>) {

        initTimer()
        if (!waitInit()) return

        try {
            // The stored id must contain "/", otherwise parts[1] throws. Without an id, no refund
            // call is made and response stays null, which leads to the failure branch with a
            // message of null.
            val response = if (transactionInfo.transactionId != null) {

                val parts = transactionInfo.transactionId!!.split("/")

                serviceAIDL!!.refund(
                    amount.toDouble(),
                    parts[0], parts[1]
                )
            } else null
            stopTimer()

            // Same success rule as payment: only "000" succeeds, and the new id again combines
            // reference and transaction numbers.
            val resultRefund = when (response?.get("result_code") as String?) {
                "000" -> {
                    TransactionInfo(OperationStatus.SUCCESS).also {
                        it.provider = CardTerminalProvider.DATAPHONE.name
                        it.cardTerminalProvider = CardTerminalProvider.DATAPHONE
                        it.refund = true
                        if (response != null) {
                            it.transactionId =
                                response["reference_number"].toString() + "/" +
                                        response["transaction_number"].toString()
                        }
                        it.amount = amount
                        it.slips = listOf(prepareSlip(response))
                    }
                }
                else -> null
            }
            if (resultRefund != null) {
                requestContext?.onMessage?.invoke("Транзакция успешно завершена")
                onSuccess?.invoke(resultRefund, null)
            } else {
                // With a code but no description, a fixed fallback error text replaces the missing
                // description.
                val msg = if (response?.get("result_code") != null) {
                    response?.get("result_code").toString() + " " +
                            if (response != null && response["error_description"] != null) {
                                response["error_description"].toString()
                            } else {
                                "Ошибка операции"
                            }
                } else {
                    (response?.get("error_description") as String?).toString()
                }
                onFail?.invoke(RuntimeException(), msg)
            }
        } catch (e: RemoteException) {
            stopTimer()
            throw RuntimeException(e)
        }
    }

    private fun printErrorSlip(response: Map<*, *>?): String {
        val slip = StringBuilder()
        (1..5).forEach {
            val step = response?.get("slip_$it") as String
            slip.append(step)
        }
        return slip.toString()
    }

    /**
     * Интент запуска сервиса оплаты банковских карт
     */
    private fun startService(context: Context) {
        // Forwards each operation_status extra broadcast by the bank application to
        // requestContext.onMessage while the receiver stays registered.
        operationStatusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                requestContext?.onMessage?.invoke(intent.getStringExtra("operation_status").toString())
            }
        }
        // Exported because the status broadcasts come from another application's package.
        ContextCompat.registerReceiver(
            context,
            operationStatusReceiver,
            IntentFilter("com.dataphone.paylibservice.vtb.action.OPERATION_STATUS_CHANGED"),
            ContextCompat.RECEIVER_EXPORTED
        )
        serviceConnection = RemoteServiceConnection()
        val intent = Intent()
        intent.action = "com.dataphone.paylibservice.aidl.vtb.IPaymentService"
        // Setting the package makes the intent explicit, which bindService requires on current
        // Android versions.
        intent.setPackage("com.dataphone.paylibservice.vtb")
        context.bindService(
            intent,
            serviceConnection as RemoteServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Publishes the binder to serviceAIDL, which waitInit polls. Clearing it on disconnect makes
     * later operations wait and time out instead of using a dead proxy.
     */
    inner class RemoteServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            serviceAIDL = PaymentServiceAidl.Stub.asInterface(boundService)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceAIDL = null
            // A lost connection is reported through onFail as an initialisation failure, and the
            // status receiver is unregistered here as well.
            onFail?.let { it(RuntimeException(), "Ошибка инициализации банковского сервиса") }
            requestContext?.context?.unregisterReceiver(operationStatusReceiver)
        }
    }

    // Ожидание подключения к сервису (не дольше 10 секунд)
    private fun waitInit(): Boolean {
        // Polls every 50 ms for at most ten seconds, about 200 checks. An interruption is only
        // logged, and the loop keeps waiting until the deadline.
        val deadline = System.currentTimeMillis() + 10 * 1000
        var isAccess = false
        while (System.currentTimeMillis() < deadline) {
            if (serviceAIDL != null) {
                isAccess = true
                break
            }
            try {
                Thread.sleep(50)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        // On timeout, the failure goes to onFail and callers return without touching the service.
        if (!isAccess) {
            val msg = "Таймаут подключения к приложению эквайринга"
            onFail?.let { it(RuntimeException(), msg) }
            return false
        }
        return true
    }
}
