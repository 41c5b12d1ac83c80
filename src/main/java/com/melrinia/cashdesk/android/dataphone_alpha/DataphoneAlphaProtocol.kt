/*
 * Connects the cash desk to an external card-payment application by binding to its AIDL service
 * and listening for its status broadcasts. connect stores the settings and the success and failure
 * callbacks, registers the broadcast receiver and starts an asynchronous bind. The service handle
 * only appears later, when RemoteServiceConnection receives it. payment and revert wait for that
 * handle, arm a watchdog timer and make one blocking remote call, then turn the returned map into
 * either a TransactionInfo with a text slip or a failure message. report does the same wait but
 * only reports through onMessage, and close tears down the session, the receiver and the binding.
 */
package com.melrinia.cashdesk.android.dataphone_alpha

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.os.RemoteException

import androidx.core.content.ContextCompat

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.DevicePluginInfo
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PaymentProcessType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

import app.braremex.PaymentService

/**
 * Results come back through the onSuccess and onFail callbacks captured in connect, not as return
 * values, so connect must run before payment, revert or report.
 */
class DataphoneAlphaProtocol : TerminalInterface {

    /**
     * Volatile because the service-connection callbacks write it while the polling loop in
     * waitInit reads it, on whichever thread called payment, revert or report.
     */
    @Volatile
    private var serviceAIDL: PaymentService? = null
    /**
     * Kept so close can unbind the same connection object that startService bound.
     */
    private var serviceConnection: ServiceConnection? = null
    /**
     * Kept so close and onServiceDisconnected can unregister the receiver created in startService.
     */
    private var operationStatusReceiver: BroadcastReceiver? = null
    /**
     * Set on each connect, and every later operation reports through these callbacks, so a second
     * connect replaces them for all following operations.
     */
    private var onSuccess: ((transactionInfo: TransactionInfo, printInfo: String?) -> Unit)? = null
    private var onFail: ((error: Throwable, message: String) -> Unit)? = null
    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null
    /**
     * Non-null only while initTimer has a watchdog armed; stopTimer sets it back to null.
     */
    private var timer: Timer? = null

    /**
     * Задаёт таймер для проверки ответа от терминала
     */
    private fun initTimer() {
        // Cancels any watchdog left from an earlier operation, so at most one timer is pending.
        stopTimer()
        timer = Timer().apply {
            // The task runs on the Timer's own background thread after 330000 ms, that is 5.5
            // minutes, and reports a timeout through onFail unless stopTimer cancelled it first.
            schedule(object : TimerTask() {
                override fun run() {
                    onFail?.let { it(RuntimeException(), "Таймаут ожидания ответа от банковского приложения") }
                }
            }, 330000L) // 5.5 минут
        }
    }

    /**
     * Получить чек
     */
    private fun prepareSlip(response: Map<Any, Any>?): String {
        // A null response yields an empty slip rather than an exception.
        return if (response != null) {
            StringBuilder().run {
                // Fields appended without a null check print the literal text null when the key is
                // missing, because StringBuilder.append writes "null" for a null value.
                append("MASKED NUMBER: ").append(response["masked_number"]).append("\n")
                append("CARDHOLDER NAME: ").append(response["card_holder_name"]).append("\n")
                append("REFERENCE NUMBER: ").append(response["reference_number"]).append("\n")
                append("TRANSACTION NUMBER: ").append(response["transaction_number"]).append("\n")
                // Optional fields such as amount, TID, MID, merchant data and date are written
                // only when the key is present, so their lines are left out of the slip instead of
                // showing null.
                if (response["amount"] != null) append("AMOUNT: ").append(
                    response["amount"]
                ).append(" \n")
                if (response["tid"] != null) append("TID: ").append(response["tid"]).append(" \n")
                if (response["mid"] != null) append("MID: ").append(response["mid"]).append(" \n")
                append("AID: ").append(response["aid"]).append("\n")
                append("TSI: ").append(response["tsi"]).append("\n")
                append("TVR: ").append(response["tvr"]).append("\n")
                append("CVM: ").append(response["cvm"]).append("\n")
                append("CVM RESULT: ").append(response["cvm_result"]).append(" \n")
                if (response["merchant_name"] != null) append("MERCHANT_NAME: ").append(
                    response["merchant_name"]
                ).append(" \n")
                if (response["merchant_address"] != null) append("MERCHANT_ADDRESS: ").append(
                    response["merchant_address"]
                ).append(" \n")
                if (response["merchant_tax"] != null) append("MERCHANT_TAX: ").append(
                    response["merchant_tax"]
                ).append(" \n")
                if (response["date"] != null) append("DATE: ").append(
                    response["date"]
                ).append(" \n")
                // Blank lines and underscores leave room for the customer's and the cashier's
                // signatures at the end of every non-empty slip.
                append(" \n \n \n      ____________________      ")
                append("\n        подпись клиента        \n \n \n      ____________________      ")
                append("\n        подпись кассира        \n")
                toString()
            }
        } else {
            ""
        }
    }

    /**
     * Начать подключение к сервису эквайринга
     */
    private fun startService(context: Context) {
        // Each status broadcast is forwarded as text to requestContext.onMessage; a missing extra
        // becomes the string "null" through toString.
        operationStatusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                requestContext?.onMessage?.invoke(
                    intent.getStringExtra("operation_status").toString()
                )
            }
        }
        val filter = IntentFilter("com.dataphone.paylibservice.alphabank.action.OPERATION_STATUS_CHANGED")
        // Registered as exported so that broadcasts from the separate payment application can
        // reach it.
        ContextCompat.registerReceiver(context, operationStatusReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        serviceConnection = RemoteServiceConnection()
        val intent = Intent().apply {
            action = "com.dataphone.paylibservice.aidl.alphabank.IPaymentService"
            this.setPackage("com.dataphone.paylibservice.alphabank")
        }
        // Binding is asynchronous: this call returns before onServiceConnected sets serviceAIDL,
        // which is why the operations poll in waitInit.
        context.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    /**
     * Отключить таймер проверки ответа от терминала
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    private fun waitInit(): Boolean {
        // Polls every 50 ms for up to 10 seconds. On Android, onServiceConnected is delivered on
        // the main thread, so calling this from the main thread blocks that delivery until the
        // loop times out.
        val until = System.currentTimeMillis() + 10000 // 10 секунд на инициализацию
        while (System.currentTimeMillis() < until) {
            if (serviceAIDL != null) {
                return true
            }
            try {
                Thread.sleep(50)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        // On timeout the watchdog is cancelled, so the failure is reported once here and not again
        // after 5.5 minutes; returning false tells the caller to stop.
        stopTimer()
        onFail?.let { it(RuntimeException(), "Таймаут подключения к приложению эквайринга") }
        return false
    }

    /**
     * Always reports connected; whether the service is really there is only checked when an
     * operation waits for it.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    override fun connect(
        context: Context,
        settings: Map<String, String>,
        currentDeviceName: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        onProgress: ((text: String, inProgress: Boolean) -> Unit)?,
        onCardPayment: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        // Settings and callbacks are stored before binding so that the connection callbacks and
        // later operations see them.
        startService(context)
        return this
    }

    override fun canConnect(): Boolean {
        return super.canConnect()
    }

    /**
     * Builds the settings form: a required connection type with a single entry, plus a slip
     * printing choice for retail.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> =
        ArrayList<ParamInfo>().apply {
            add(
                ParamInfo(
                    name = "Tип подключения",
                    key = "type",
                    entries = arrayListOf("Платёжное ядро"),
                    subParams = hashMapOf(
                        "Платёжное ядро" to listOf()
                    ),
                    type = ParamType.LIST,
                    required = true
                )
            )
            // params must not be null here. toBoolean is true only for "true" in any letter case,
            // so "TRUE" shows the slip option, while "1" or a missing key hides it.
            if (params!!["IS_RETAIL"].toBoolean()) { // выбор печати слип-чеков только для розницы
                add(
                    ParamInfo(
                        name = "Печать слип-чеков",
                        key = "slipType",
                        defaultValue = PrintSlipType.TWO.description,
                        entries = PrintSlipType.values().map { it.description }.toMutableList(),
                        type = ParamType.LIST,
                        required = true,
                    )
                )
            }
        }

    override fun requestParams(
        context: Context,
        params: Map<String, String>,
        currentDeviceName: Any?,
        initialParams: Map<String, String>,
        onParams: (Map<String, String>) -> Unit,
        onError: (error: Throwable, message: String) -> Unit
    ) {
        super.requestParams(
            context,
            params,
            currentDeviceName,
            initialParams,
            onParams,
            onError
        )
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
            vendor = "Датафон Альфа",
            model = "Терминал",
            sn = "-"
        )
    }

    override fun getCardTerminalProvider(): CardTerminalProvider = CardTerminalProvider.DATAPHONE

    override fun checkPaymentStatus(id: String?) {
        super.checkPaymentStatus(id)
    }

    override fun abortTransaction() {
    }

    /**
     * Each teardown step has its own try block, so a failure in one, such as unregistering a
     * receiver that is no longer registered, does not skip the others.
     */
    override fun close() {
        try {
            stopTimer()
            if (serviceAIDL != null) {
                serviceAIDL!!.resetSession()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Uses the context from requestContext, not the one passed to connect, so nothing is
            // unregistered or unbound when requestContext or its context is null.
            requestContext?.context?.unregisterReceiver(operationStatusReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (serviceConnection != null) {
                requestContext?.context?.unbindService(serviceConnection!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun driverInfo(): DevicePluginInfo {
        return super.driverInfo()
    }

    override fun getKktParameters(): KktParametersInfo? {
        return super.getKktParameters()
    }

    override fun getPaymentProcessType(): PaymentProcessType = super.getPaymentProcessType()

    override fun initSession() {
        super.initSession()
    }

    override fun logo(): Bitmap? {
        return super.logo()
    }

    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        // The watchdog is armed before waiting, so it also covers the time spent in waitInit and
        // in the blocking remote call.
        initTimer()
        if (!waitInit()) {
            return
        }

        try {
            //Инициализация оплаты
            val map = serviceAIDL!!.getAmountInfo(amount.toDouble())
            // The timer is stopped as soon as the call returns, so the watchdog does not report a
            // timeout for a finished operation.
            stopTimer()

            //Проверка на наличие ошибки
            val error_code = map["result_code"] as String?
            if (error_code == "000") {
                //Если все успешно обрабатываем полученную информацию
                val resultOperation = TransactionInfo(OperationStatus.SUCCESS)
                    .apply {
                        provider = CardTerminalProvider.DATAPHONE.name
                        cardTerminalProvider = CardTerminalProvider.DATAPHONE
                        refund = false //признак возврата
                        // The reference number becomes the transaction id, which revert later
                        // passes to getDataByKey.
                        transactionId = map!!["reference_number"].toString()
                        this.amount = amount
                        slips = listOf(prepareSlip(map))
                    }

                requestContext?.onMessage?.invoke("Транзакция успешно завершена")

                onSuccess?.invoke(resultOperation, null)
            } else {
                //Если есть ошибка, то сообщаем о ней
                val error = if (error_code != null) {
                    "$error_code ${map!!["error_description"]}"
                } else {
                    // The error text is the code followed by the description, so code 051 with
                    // description Declined gives "051 Declined". Without a code, only the
                    // description is used.
                    map!!["error_description"].toString()
                }
                onFail?.invoke(RuntimeException(), error)
            }
        } catch (e: RemoteException) {
            stopTimer()
            // The watchdog is stopped before rethrowing, so a RemoteException reaches the caller
            // once as an unchecked exception and not again as a later timeout.
            throw RuntimeException(e)
        }
    }

    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        printDocument: ((PrintDocument) -> Unit)
    ) {
    }

    @Throws(RemoteException::class)
    override fun report(
        printReconciliation: ((PrintDocument) -> Unit),
        reportType: ReportOperation
    ) {
        // Unlike payment and revert, no watchdog is armed here, so only the 10-second connection
        // wait limits this call.
        if (!waitInit()) {
            return
        }

        //проверка состояния ядра
        serviceAIDL!!.state

        //Оправка запроса на сверку итогов
        val map1 = serviceAIDL!!.report

        //Проверка на наличие ошибки
        if (map1["error_description"] != null) {
            //Если есть, то выводим ошибку
            requestContext?.onMessage?.invoke(map1["error_description"].toString())
        } else {
            //Если ошибок нет то выводим информацию о проведенной операции
            requestContext?.onMessage?.invoke("Сверка итогов успешно завершена")
        }
    }

    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        initTimer()
        if (!waitInit()) {
            return
        }

        try {
            // Статус оплаты
            val mapPayment: Map<Any, Any>? = if (transactionInfo.transactionId != null) {
                // Looks up the stored payment by its reference number. Without a transaction id no
                // remote call is made, and the null map falls into the error branch.
                serviceAIDL!!.getDataByKey(transactionInfo.transactionId)
            } else {
                null
            }
            // Stopped right after the lookup returns, for the same reason as in payment.
            stopTimer()

            val error_code = mapPayment?.get("result_code") as String?
            if (error_code == "000") { //Проверка на наличие ошибки
                //Если ошибок нет, то формируем чек по полученным данным
                val receipt = mapPayment
                val resultOperation = TransactionInfo(OperationStatus.SUCCESS)
                    .apply {
                        provider = CardTerminalProvider.DATAPHONE.name
                        cardTerminalProvider = CardTerminalProvider.DATAPHONE
                        // Marked as a refund; the transaction id and the slip are taken from the
                        // map that getDataByKey returned.
                        refund = true //признак возврата
                        if (mapPayment != null) {
                            transactionId = mapPayment["reference_number"].toString()
                        }
                        this.amount = amount
                        slips = listOf(prepareSlip(receipt))
                    }

                requestContext?.onMessage?.invoke("Транзакция успешно завершена")

                onSuccess?.invoke(resultOperation, null)
            } else {
                //Если есть ошибка, то сообщаем о ней
                val error = if (error_code != null) {
                    "$error_code ${mapPayment?.get("error_description") ?: "Ошибка операции"}"
                } else {
                    // Without a result code the text is the description's toString, which is
                    // "null" when the map or the key is missing.
                    mapPayment?.get("error_description").toString()
                }
                onFail?.invoke(RuntimeException(), error)
            }
        } catch (e: RemoteException) {
            stopTimer()
            // Same rethrow as in payment: the timer is stopped first, then the RemoteException is
            // wrapped.
            throw RuntimeException(e)
        }
    }

    override fun sendLogs() {
        super.sendLogs()
    }

    override fun splitScanResult(scanResult: String): Map<String, String> {
        return super.splitScanResult(scanResult)
    }

    inner class RemoteServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            // asInterface wraps the binder, and from here on waitInit sees a non-null handle.
            serviceAIDL = PaymentService.Stub.asInterface(boundService)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Clearing the handle makes later waits time out instead of calling a service that has
            // gone. The receiver is also unregistered here, so the unregister in close afterwards
            // throws and is caught there.
            serviceAIDL = null
            onFail?.let { it(RuntimeException(), "Ошибка инициализации банковского сервиса") }
            requestContext?.context?.unregisterReceiver(operationStatusReceiver)
        }
    }
}
