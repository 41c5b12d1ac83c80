/*
 * Binds to an external card-payment app's service over AIDL and uses it to run payments, refunds
 * and reconciliation behind TerminalInterface. connect stores the result callbacks and starts the
 * binding, and a broadcast receiver forwards that app's status strings to
 * requestContext.onMessage. payment and revert start a 330-second watchdog, poll until the binder
 * arrives, then make a blocking service call and turn its result map into a TransactionInfo or an
 * onFail call. serviceAIDL is written by the binder callbacks and read by the polling loop. close
 * stops the timer, disconnects, unregisters the receiver and unbinds.
 */
package com.melrinia.cashdesk.android.dataphone_rshb

import aidl.ActionNomenclatureDao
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
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

class DataphoneRshbProtocol : TerminalInterface {
    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null
    /**
     * Registered in startService; onServiceDisconnected unregisters it and sets it to null, and
     * close unregisters it if it is still set.
     */
    private var operationStatusReceiver: BroadcastReceiver? = null
    /**
     * Created by initTimer and cancelled and cleared by stopTimer, so at most one watchdog is
     * pending at a time.
     */
    private var timer: Timer? = null
    private var serviceConnection: ServiceConnection? = null
    /**
     * Volatile because the binder callback sets it on one thread while waitInit polls it on the
     * thread running payment, revert or report.
     */
    @Volatile
    private var serviceAIDL: ActionNomenclatureDao? = null
    private var onSuccess: Function2<TransactionInfo, String?, Unit>? = null
    /**
     * Called from the timer thread, from waitInit and from the service callbacks, as well as after
     * a failed payment or refund.
     */
    private var onFail: Function2<Throwable, String, Unit>? = null

    // Reports a failure if the bank application does not answer within 330 seconds
    private fun initTimer() {
        // Cancelling first means a repeated payment or revert replaces the earlier watchdog rather
        // than leaving it to fire as well.
        stopTimer()
        timer = Timer()
        timer!!.schedule(
            object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own thread and only reports the timeout; it does not
                    // interrupt the service call that is still blocked.
                    onFail?.let { it(RuntimeException(), "Таймаут ожидания ответа от банковского приложения") }
                }
            },
            330000L
        )
    }

    inner class RemoteServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            // Once this is set, the polling loop in waitInit returns true.
            serviceAIDL = ActionNomenclatureDao.FeaturesData.asInterface(boundService)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Clearing the binder makes later calls wait in waitInit again; the receiver is
            // dropped here so that close skips unregistering it.
            serviceAIDL = null
            onFail?.let { it(RuntimeException(), "Ошибка инициализации банковского сервиса") }
            requestContext?.context?.unregisterReceiver(operationStatusReceiver)
            operationStatusReceiver = null
        }
    }

    private fun startService(context: Context) {
        val statusChangeFilter: IntentFilter = IntentFilter()

        operationStatusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // String?.toString() turns a missing extra into the text "null", and that text is
                // what gets forwarded.
                requestContext?.onMessage?.invoke(intent.getStringExtra("operation_status").toString())
            }
        }

        statusChangeFilter.addAction("com.dataphone.paylibservice.rshb.action.OPERATION_STATUS_CHANGED")
        // RECEIVER_EXPORTED lets broadcasts sent by the other app's package reach this receiver.
        ContextCompat.registerReceiver(
            context,
            operationStatusReceiver, statusChangeFilter,
            ContextCompat.RECEIVER_EXPORTED
        )

        // Kept in a field so that close can unbind it; BIND_AUTO_CREATE starts the remote service
        // if it is not running.
        serviceConnection = RemoteServiceConnection()
        val serviceIntent = Intent()
        serviceIntent.setAction("com.dataphone.paylibservice.aidl.rshb.IPaymentService")
        serviceIntent.setPackage("com.dataphone.paylibservice.rshb")
        context.bindService(serviceIntent, serviceConnection as RemoteServiceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun stopTimer() {
        // The null check makes repeated calls harmless, and purge drops the cancelled task from
        // the timer's queue.
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    // Waits up to 10 seconds for the payment service to be bound
    private fun waitInit(): Boolean {
        // Checks every 50 ms until 10 s have passed; an interrupt is only printed and the loop
        // keeps going until the deadline.
        var currentTimeMillis = System.currentTimeMillis()
        val end = currentTimeMillis + 10000
        while (currentTimeMillis < end) {
            if (serviceAIDL != null) {
                return true
            }
            try {
                Thread.sleep(50L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            currentTimeMillis = System.currentTimeMillis()
        }
        // Callers treat false as "already reported" and simply return.
        onFail?.let { it(RuntimeException(), "Таймаут подключения к приложению эквайринга") }
        return false
    }

    override fun close() {
        // Every step shares one try, so an exception in an early step (for example unregistering a
        // receiver that is not registered) skips the unbind and is only printed.
        try {
            stopTimer()
            if (serviceAIDL != null) serviceAIDL!!.disconnect()
            operationStatusReceiver?.let { requestContext?.context?.unregisterReceiver(it) }
            val currentServiceConnection = serviceConnection
            val appContext = requestContext?.context
            // Unbinding uses requestContext.context because the context passed to connect is not
            // stored.
            if ((currentServiceConnection != null) && (appContext != null)) {
                appContext.unbindService(currentServiceConnection)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getCardTerminalProvider(): CardTerminalProvider = CardTerminalProvider.DATAPHONE

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("Датафон РСХБ", "Терминал", "-")
    }

    override fun connect(
        context: Context,
        settings: Map<String, String>,
        activity: Any?,
        onSuccess: Function2<TransactionInfo, String?, Unit>?,
        onFail: Function2<Throwable, String, Unit>?,
        onMessage: Function2<String, Boolean, Unit>?,
        onCardRisCardPayment: Function1<CardPayment, Unit>?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        startService(context)
        return this
    }

    /**
     * Builds the settings form: a required "type" list with one entry and an empty sub-parameter
     * list, plus a slip-printing list defaulting to TWO for retail.
     */
    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {
        val paramInfoList = ArrayList<ParamInfo>()
        val types = mutableListOf<String>()
        types.add("Платёжное ядро")
        val typesData = hashMapOf<String, List<ParamInfo>>()
        typesData.put("Платёжное ядро", emptyList())

        paramInfoList.add(
            ParamInfo(
                name = "Tип подключения",
                key = "type",
                entries = types,
                subParams = typesData,
                required = true,
                type = ParamType.LIST
            )
        )

        // params must not be null here; toBoolean is true only for "true" in any case, so a
        // missing key hides the slip option.
        if (params!!["IS_RETAIL"].toBoolean()) {
            paramInfoList.add(
                ParamInfo(
                    name = "Печать слип-чеков",
                    key = "slipType",
                    entries = PrintSlipType.values().map { it.description }.toMutableList(),
                    defaultValue = PrintSlipType.TWO.description,
                    type = ParamType.LIST,
                    required = true
                )
            )
        }
        return paramInfoList
    }

    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        initTimer()
        if (waitInit()) {
            try {
                // Blocking AIDL call; the amount is passed as a double, e.g. BigDecimal 250.00
                // becomes 250.0.
                val paymentResult = serviceAIDL!!.pay(amount.toDouble())
                stopTimer()
                // Only the result code "000" counts as success; a missing or other code goes to
                // onFail.
                val resultCode: String? = paymentResult["result_code"] as String?
                if (resultCode != null && resultCode == "000") {
                    val transaction = TransactionInfo(OperationStatus.SUCCESS)
                            .apply {
                                provider = CardTerminalProvider.DATAPHONE.name;
                                cardTerminalProvider = CardTerminalProvider.DATAPHONE;
                                refund = false
                                // The stored id has the form "reference/transaction", e.g.
                                // "123456/0042", which revert splits back into its two parts.
                                transactionId = paymentResult["reference_number"].toString() + "/" +
                                        paymentResult["transaction_number"].toString()
                                this.amount = amount
                                // The whole result map is serialized to JSON and kept as the only
                                // slip.
                                slips = listOf(paymentResult.toJson().toString())
                            }
                    requestContext?.onMessage?.invoke("Транзакция успешно завершена")
                    onSuccess?.invoke(transaction, null)
                } else {
                    // With a code the message is code plus description, e.g. "051 <description>";
                    // without one it is the description or the text "null".
                    val error =
                        if (resultCode != null) "${resultCode} ${paymentResult["error_description"]}" else (paymentResult["error_description"] as String?).toString();
                    onFail?.invoke(RuntimeException(), error)
                }

            } catch (e: RemoteException) {
                // Stopping the watchdog before rethrowing keeps it from reporting a timeout for a
                // call that has already failed.
                stopTimer()
                throw RuntimeException(e)
            }
        }
    }

    override fun abortTransaction() {
    }

    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        printDocument: Function1<PrintDocument, Unit>
    ) {
    }

    @Throws(RemoteException::class)
    override fun report(printReconciliation: Function1<PrintDocument, Unit>, reportType: ReportOperation) {
        if (waitInit()) {
            serviceAIDL!!.settle()
            val requestList = serviceAIDL!!.getReconciliation()
            if (requestList["error_description"] != null)
                requestContext?.onMessage?.invoke((requestList["error_description"] as String?).toString())
            else
                requestContext?.onMessage?.invoke("Сверка итогов успешно завершена")
        }
    }

    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        initTimer()
        if (waitInit()) {
            try {
                var paymentResult: Map<*, *>? = null
                var resultCode: String? = null
                // A null id skips the refund call, so resultCode stays null and the else branch
                // reports "null".
                if (transactionInfo.transactionId != null) {
                    // Expects the "reference/transaction" form written by payment; ids[1] needs at
                    // least one '/' in the id.
                    val ids = transactionInfo.transactionId!!.split("/")
                    paymentResult = serviceAIDL!!.refund(ids[0], ids[1])
                    resultCode = paymentResult["result_code"] as String?
                }
                stopTimer()
                if (resultCode == "000") {
                    val transaction = TransactionInfo(OperationStatus.SUCCESS)
                        .apply {
                            this.provider = CardTerminalProvider.DATAPHONE.name
                            this.cardTerminalProvider = CardTerminalProvider.DATAPHONE
                            this.refund = true
                            paymentResult?.let {
                                // The refund's own reference and transaction numbers form the new
                                // id, in the same format that payment uses.
                                this.transactionId = "${it["reference_number"]}/${it["transaction_number"]}"
                            }
                            this.amount = amount
                            this.slips = listOf(paymentResult.toJson().toString())
                        };
                    requestContext?.onMessage?.invoke("Транзакция успешно завершена")
                    onSuccess?.invoke(transaction, null)
                } else {
                    var error =
                        if (resultCode != null) "${resultCode} ${paymentResult?.get("error_description") ?: "Ошибка операции"}" else (paymentResult?.get(
                            "error_description"
                        ) as String?).toString()
                    onFail?.invoke(RuntimeException(), error)
                }
            } catch (e: RemoteException) {
                stopTimer()
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Returns true whether or not the service is bound.
     */
    override fun checkConnection(): Boolean {
        return true
    }
}
