/*
 * Connects the cash desk to a card-payment application in another package by binding its Android
 * service and making blocking calls on the bound object. connect stores the callbacks and starts
 * the bind. Payment and revert arm a timeout timer, poll until the bind completes, call the
 * service and turn its result map into a TransactionInfo with a text slip, or into an onFail
 * message. A broadcast receiver forwards operation-status strings to requestContext.onMessage.
 * close needs requestContext.context to be set to unregister and unbind, and connect does not set
 * it.
 */
package com.melrinia.cashdesk.android.dataphone_gpb

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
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
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import jb.ActionNomenclatureDao

/**
 * Results reach the caller only through the callbacks stored by connect, so connect must run
 * before payment, revert or report.
 */
class DataphoneGpbProtocol : TerminalInterface {
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null
    private var timer: Timer? = null
    private var refund = false
    /**
     * Written by the binder callback on the main thread and read by the waitInit loop on the
     * calling thread, so the write must be visible across threads.
     */
    @Volatile
    private var serviceAIDL: ActionNomenclatureDao? = null
    private var operationStatusReceiver: BroadcastReceiver? = null

    private var serviceConnection: ServiceConnection? = null


    // Reports a failure if the banking application does not answer in time
    private fun initTimer() {
        // Cancels any timer left from an earlier operation, so at most one timeout task is
        // pending.
        stopTimer()
        timer = Timer()
        // 330000 ms is 5.5 minutes. The task reports a timeout through onFail and is stopped only
        // by stopTimer, which initTimer, close, payment and revert call.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                onFail?.invoke(
                    RuntimeException(),
                    "Таймаут ожидания ответа от банковского приложения"
                )
            }
        }, 330000L)
    }

    /**
     * Builds the slip text from the service's result map; a null map gives an empty slip.
     */
    private fun prepareSlip(response: Map<Any, Any?>?): String {
        var printData = ""
        if (response != null) {
            // Keys printed without a null check render as the text "null" when absent, while the
            // conditional lines are dropped entirely; blank signature lines for client and cashier
            // close the slip.
            printData += "MASKED NUMBER: ${response["masked_number"]}" +
                    "\nCARDHOLDER NAME: ${response["card_holder_name"]}" +
                    "\nREFERENCE NUMBER: ${response["reference_number"]}" +
                    "\nTRANSACTION NUMBER: ${response["transaction_number"]}" + "\n" +
                    (if (response["amount"] != null) "AMOUNT: ${response["amount"]} \n" else "") +
                    (if (response["tid"] != null) "TID: ${response["tid"]} \n" else "") +
                    (if (response["mid"] != null) "MID: ${response["mid"]} \n" else "") +
                    "AID: ${response["aid"]}" +
                    "\nTSI: ${response["tsi"]}" +
                    "\nTVR: ${response["tvr"]}" +
                    "\nCVM: ${response["cvm"]}" +
                    "\nCVM RESULT: ${response["cvm_result"]} \n" +
                    (if (response["merchant_name"] != null) "MERCHANT_NAME: ${response["merchant_name"]} \n" else "") +
                    (if (response["merchant_address"] != null) "MERCHANT_ADDRESS: ${response["merchant_address"]} \n" else "") +
                    (if (response["merchant_tax"] != null) "MERCHANT_TAX: ${response["merchant_tax"]} \n" else "") +
                    (if (response["date"] != null) "DATE: ${response["date"]} \n" else "") +
                    " \n \n \n      ____________________      \n        подпись клиента        \n" +
                    " \n \n      ____________________      \n        подпись кассира        \n"
        }

        return printData
    }

    /**
     * Safe to call repeatedly: after the first call timer is null and nothing happens.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            // Clears the cancelled task from the timer's queue; nulling the field lets initTimer
            // create a fresh Timer, since a cancelled one cannot schedule again.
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


        // Binding is asynchronous: serviceAIDL stays null until
        // RemoteServiceConnection.onServiceConnected runs, which waitInit waits for.
        startService(context)

        // Returns this for call chaining.
        return this
    }

    private fun startService(context: Context) {
        operationStatusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Appending "" turns a missing extra into the text "null" rather than a null
                // argument.
                requestContext?.onMessage?.invoke(intent.getStringExtra("operation_status") + "")
            }
        }
        val intentFilter = IntentFilter("com.dataphone.paylibservice.action.OPERATION_STATUS_CHANGED")
        // RECEIVER_EXPORTED lets broadcasts sent by the other application reach this receiver.
        androidx.core.content.ContextCompat.registerReceiver(
            context,
            operationStatusReceiver,
            intentFilter,
            androidx.core.content.ContextCompat.RECEIVER_EXPORTED
        )
        serviceConnection = RemoteServiceConnection()
        val intent = Intent()
        intent.action = "com.dataphone.paylibservice.aidl.gpb.IPaymentService"
        // Setting the package makes the intent explicit, which bindService requires.
        intent.setPackage("com.dataphone.paylibservice")
        context.bindService(intent, serviceConnection as RemoteServiceConnection, Context.BIND_AUTO_CREATE)
    }

    // Polls for up to 10 seconds until the payment service is bound
    private fun waitInit(): Boolean {
        // Must not run on the main thread: ServiceConnection callbacks are delivered there, so
        // polling on it would block onServiceConnected and always time out.
        val deadline = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < deadline) {
            if (serviceAIDL != null) {
                return true
            }

            try {
                // An interrupt is logged and the loop keeps polling until the deadline.
                Thread.sleep(50L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        // On timeout the caller gets false and returns without calling the service; the failure is
        // reported only through onFail.
        onFail?.invoke(RuntimeException(), "Таймаут подключения к приложению эквайринга")
        return false
    }


    /**
     * Each step is guarded so one failure does not stop the rest; any exception is logged and
     * swallowed.
     */
    override fun close() {
        try {
            stopTimer()
            if (serviceAIDL != null) {
                serviceAIDL!!.release()
            }
            if (requestContext?.context != null) {
                // The inner try matters because onServiceDisconnected may already have
                // unregistered the receiver, in which case this call throws and unbinding must
                // still happen.
                try {
                    requestContext?.context?.unregisterReceiver(operationStatusReceiver)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Without requestContext.context neither the receiver nor the binding is released
            // here.
            if (serviceConnection != null && requestContext?.context != null) {
                requestContext?.context?.unbindService(serviceConnection!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fixed vendor data; the serial number is always "-".
     */
    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
            vendor = "Датафон ГПБ",
            model = "Терминал",
            sn = "-"
        )
    }

    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        val defaultSettings = mutableListOf<ParamInfo>()

        defaultSettings.add(
            ParamInfo(
                name = "Tип подключения",
                key = "type",
                type = ParamType.LIST,
                required = true,
                entries = mutableListOf("Платёжное ядро"),
                subParams = hashMapOf("Платёжное ядро" to listOf())
            )
        )

        // params must be non-null. parseBoolean is true only for "true" in any case, so a missing
        // or other value leaves out the slip setting.
        if(java.lang.Boolean.parseBoolean(params!!["IS_RETAIL"])){
            defaultSettings.add(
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

        return defaultSettings
    }

    override fun getCardTerminalProvider(): CardTerminalProvider = CardTerminalProvider.DATAPHONE

    override fun payment(paymentAmount: BigDecimal, settings: Map<String, String>) {
        // The timer starts before waitInit, so the 330000 ms budget includes up to 10 seconds of
        // bind waiting.
        initTimer()
        if (!waitInit()) {
            return
        }
        try {
            // Blocks until the service returns its result map.
            val response: Map<Any, Any?> = serviceAIDL!!.pay(paymentAmount.toDouble()) as Map<Any, Any?>
            stopTimer()
            val errorDescription = response["error_description"]
            // Only the code "000" counts as success; any other code or a missing one goes to
            // onFail.
            val resultCode = response["result_code"] as String?
            if (resultCode != null && resultCode == "000") {
                val transactionInfo = TransactionInfo(OperationStatus.SUCCESS)
                val provider: CardTerminalProvider = CardTerminalProvider.DATAPHONE
                transactionInfo.provider = provider.name
                transactionInfo.cardTerminalProvider = provider
                transactionInfo.refund = false
                // For example reference_number "123" and transaction_number "45" give the ID
                // "123/45".
                transactionInfo.transactionId = "${response["reference_number"]}/${response["transaction_number"]}"
                transactionInfo.amount = paymentAmount
                transactionInfo.slips = listOf(prepareSlip(response))
                requestContext?.onMessage?.invoke("Транзакция успешно завершена")
                onSuccess?.invoke(transactionInfo, null)
            } else {
                // Code "05" with description "Declined" gives "05 Declined"; a missing description
                // gives "05 null"; with no code only the description is shown, or "null".
                var resErrorDescription = if (resultCode != null) "$resultCode $errorDescription" else errorDescription.toString()
                onFail?.invoke(RuntimeException(), resErrorDescription)
            }
        } catch (e: RemoteException) {
            // A remote call failure is rethrown as an unchecked exception to the caller instead of
            // going through onFail.
            stopTimer()
            throw RuntimeException(e)
        }
    }

    override fun paymentResult(
        resultCode: Int,
        qposID: Int,
        data: Intent,
        printDocument: (PrintDocument) -> Unit
    ) {
    }

    /**
     * Unlike payment and revert, this runs without a timeout timer and lets RemoteException
     * propagate unwrapped.
     */
    @Throws(RemoteException::class)
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {
        if (!waitInit()) {
            return
        }
        serviceAIDL!!.startReport()

        // The outcome goes only to requestContext.onMessage; neither onSuccess nor onFail is
        // called.
        val response = serviceAIDL!!.getReportResult()
        if (response["error_description"] != null) {
            requestContext?.onMessage?.invoke("${response["error_description"]}")
        } else {
            requestContext?.onMessage?.invoke("Сверка итогов успешно завершена")
        }
    }


    override fun revert(
        paymentAmount: BigDecimal,
        transactionInfo: TransactionInfo,
        settings: Map<String, String>
    ) {
        initTimer()
        if (!waitInit()) {
            return
        }
        try {
            // Only the amount is sent to the service. The local transactionInfo built below
            // shadows the parameter.
            val response = serviceAIDL!!.revert(paymentAmount.toDouble()) as Map<Any, Any>
            stopTimer()
            val errorDescription = response["error_description"]
            val resultCode = response["result_code"] as String?
            if (resultCode != null && resultCode == "000") {
                val transactionInfo = TransactionInfo(OperationStatus.SUCCESS)
                val provider: CardTerminalProvider = CardTerminalProvider.DATAPHONE
                transactionInfo.provider = provider.name
                transactionInfo.cardTerminalProvider = provider
                transactionInfo.refund = true
                transactionInfo.transactionId = "${response["reference_number"]}/${response["transaction_number"]}"
                transactionInfo.amount = paymentAmount
                transactionInfo.slips = listOf(prepareSlip(response))
                requestContext?.onMessage?.invoke("Транзакция успешно завершена")
                onSuccess?.invoke(transactionInfo, null)
            } else {
                // With a result code but no description, a fixed generic error text follows the
                // code.
                var resErrorDescription = if (resultCode != null) "$resultCode ${errorDescription ?: "Ошибка операции"}" else errorDescription.toString()
                onFail?.invoke(RuntimeException(), resErrorDescription)
            }
        } catch (e: RemoteException) {
            stopTimer()
            throw RuntimeException(e)
        }
    }

    /**
     * Always reports connected, whatever the binding state.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    override fun abortTransaction() {
    }


    /**
     * Inner so its callbacks can write serviceAIDL and reach onFail, requestContext and the
     * receiver of the outer instance.
     */
    inner class RemoteServiceConnection : ServiceConnection {
        /**
         * queryLocalInterface returns an object only when the service runs in this process;
         * otherwise the binder is stored in a new Proxy's mRemote.
         */
        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            // Use the local implementation if available, otherwise wrap the binder in a proxy
            serviceAIDL = "com.dataphone.paylibservice.IPaymentService"
                .run { boundService.queryLocalInterface(this) as? ActionNomenclatureDao }
                ?: ActionNomenclatureDao.FeaturesData.Proxy().let { it.mRemote = boundService; it }

        }

        override fun onServiceDisconnected(name: ComponentName) {
            // After this, waitInit waits again and fails after 10 seconds until the service
            // reconnects.
            serviceAIDL = null
            onFail?.invoke(RuntimeException(), "Ошибка инициализации банковского сервиса")
            // Unregistering here makes the later unregister in close throw, which close catches.
            if (requestContext?.context != null) requestContext?.context?.unregisterReceiver(
                operationStatusReceiver
            )
        }
    }
}
