/*
 * Implements TerminalInterface for a bank payment app reached over AIDL. connect() stores the
 * callbacks and binds, and onServiceConnected pauses 1.5 s and registers a callback listener
 * before publishing the interface. payment, revert and report each start a 330 s timeout, wait up
 * to 5 s for the interface, reset the slip state and start the remote operation. Results arrive
 * later in the listener, which keeps the slip text, passes it to printReconciliation and reports
 * through onSuccess or onFail. The fields refund, lines, image, paymentAmount and timer hold the
 * state of one operation at a time, and each new call overwrites it.
 */
package com.melrinia.cashdesk.android.sberbank

import android.content.ComponentName
import android.content.Context
import android.content.Intent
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
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import ru.sberbank.uposdroidclient.UposClientAidlInterface
import ru.sberbank.uposdroidclient.UposClientCallbackListener

class SberbankProtocol : TerminalInterface {

    /**
     * Copied into the TransactionInfo built on completion, and report() leaves it as the previous
     * operation set it.
     */
    private var refund = false
    /**
     * Volatile so that the write made in onServiceConnected is seen by the polling loop in
     * waitInit.
     */
    @Volatile
    private var uposInterface: UposClientAidlInterface? = null
    private var listener: UposClientCallbackListener? = null
    private var serviceConnection: ServiceConnection? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    /**
     * Set only by report() and called for every slip in onPrintCheck, so before any report() call
     * slips are not printed.
     */
    private var printReconciliation: ((PrintDocument) -> Unit)? = null
    private var timer: Timer? = null
    /**
     * Slip text and image line from the last onPrintCheck, cleared at the start of each operation
     * so that a completion does not carry the previous operation's slip.
     */
    private var lines: String? = null
    private var image: String? = null
    private var paymentAmount: BigDecimal? = null
    private var emergency = false

    companion object {
        const val packageName = "ru.sberbank.uposdroidclient"
        /**
         * Together with packageName and patchService, this action names the explicit service that
         * startService binds to.
         */
        const val ACTION_AIDL = "ru.sberbank.uposdroidclient.UposClientAidlInterface"
        const val patchService = "ru.sberbank.uposdroidclient.aidl.UposClientAidlService"
    }

    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null

    override fun getCardTerminalProvider() = CardTerminalProvider.SBERBANK

    /**
     * Cancels any pending timer first, so only one timeout is scheduled at a time, and then calls
     * onFail after 330000 ms (330 s).
     */
    private fun initTimer() {
        stopTimer()
        timer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    onFail?.let { fail -> fail(RuntimeException(), "Таймаут ожидания ответа от банковского приложения") }
                }
            }, 330000)
        }
    }

    private fun registerAdapter(service: UposClientAidlInterface) {
        try {
            //слушатель событий банковского приложения
            listener = object : UposClientCallbackListener.Stub() {
                // Only cancels the timeout, because reconciliation slips are handled separately in
                // onPrintCheck.
                override fun onReconciliationCompleted() {
                    stopTimer()
                }

                override fun onTransactionError(i: Int, error: String) {
                    stopTimer()
                    // The error code and text are joined into the message that onFail receives.
                    this@SberbankProtocol.onFail?.invoke(RuntimeException(), "Ошибка $i: $error")
                }

                override fun onPrintCheck(check: String, i: Int) {
                    try {
                        //Ответ с полученными линиями чека
                        requestContext?.onMessage?.invoke("Получен слип-чек")
                        lines = check
                        // если присутствует изображение, нарезать первое со второй строки выданного чека
                        if (check.indexOf("\n") > 100) {
                            lines = check.substring(check.indexOf("\n"))
                            image = check.substring(0, check.indexOf("\n"))
                        }
                        // Reconciliation printing happens for every slip, with or without an image.
                        printReconciliation?.invoke(PrintDocument(lines, image))
                        // Tells the bank app that the slip was handled, and the catch below
                        // reports false instead if printing or this call throws.
                        uposInterface!!.printCompleted(true)
                    } catch (e: Exception) {
                        stopTimer()
                        try {
                            uposInterface!!.printCompleted(false)
                        } catch (e2: RemoteException) {
                            e2.printStackTrace()
                        }
                        requestContext?.onMessage?.invoke(e.message.toString())
                    }
                }

                override fun onTransactionCompleted(rrn: String) {
                    requestContext?.onMessage?.invoke("Транзакция успешно завершена. RRN:$rrn")
                    // The timer is stopped before the 1.5 s pause, so the pause does not count
                    // toward the timeout.
                    stopTimer()
                    try {
                        Thread.sleep(1500)
                    } catch (e: InterruptedException) {
                    }
                    TransactionInfo(OperationStatus.SUCCESS).apply {
                        val providerName = getCardTerminalProvider()
                        provider = providerName.name
                        cardTerminalProvider = providerName
                        // refund is set to true by revert() and reset to false by payment().
                        refund = this@SberbankProtocol.refund
                        transactionId = rrn
                        // The success record holds at most one slip, the text from the last
                        // onPrintCheck, and slips is left unset when none was received.
                        if (lines != null) slips = listOf(lines!!)
                        // Set by payment() and revert(), while report() does not reset it.
                        paymentAmount?.let {
                            amount = it
                        }
                    }.also {
                        requestContext?.onMessage?.invoke("Операция завершена")
                        onSuccess?.invoke(it, image)
                    }
                }
            }
            // A RemoteException from registering is only logged, and onServiceConnected still
            // publishes the interface afterwards.
            service.registerUposClientCallbackListener(listener)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Binding completes asynchronously, and the interface exists only after onServiceConnected,
     * which later calls wait for in waitInit.
     */
    private fun startService(context: Context) {
        serviceConnection = RemoteServiceConnection()
        val intent = Intent(ACTION_AIDL)
        intent.component = ComponentName(packageName, patchService)
        context.bindService(intent, serviceConnection as RemoteServiceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Does nothing when no timer exists. Otherwise it cancels future runs, purges the cancelled
     * task and drops the reference so initTimer can create a new one.
     */
    private fun stopTimer() {
        timer?.let {
            it.cancel()
            it.purge()
            timer = null
        }
    }

    /**
     * Checks every 50 ms for up to 5000 ms and returns true as soon as the interface is set. An
     * interruption is logged and the polling goes on. On timeout it reports through onFail and
     * returns false.
     */
    private fun waitInit(): Boolean {
        val timeout = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < timeout) {
            if (uposInterface == null) {
                try {
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } else {
                return true
            }
        }
        onFail?.let { it(RuntimeException(), "Таймаут подключения к приложению эквайринга") }
        return false
    }

    /**
     * Unregistering runs in its own try, so an exception from it does not skip the unbind.
     */
    override fun close() {
        try {
            stopTimer()
            try {
                uposInterface?.unregisterUposClientCallbackListener(listener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            serviceConnection?.let {
                this.requestContext?.context?.unbindService(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun collectInfo() = DeviceVendorInfo("Сбербанк UPOS", "Терминал", "-")

    /**
     * Keeps only settings, onSuccess and onFail, then starts the bind, and options, onPrintParams
     * and onCardPayment are not stored.
     */
    override fun connect(
            context: Context,
            settings: Map<String, String>,
            options: Any?,
            onSuccess: ((TransactionInfo, String?) -> Unit)?,
            onFail: ((Throwable, String) -> Unit)?,
            onPrintParams: ((String, Boolean) -> Unit)?,
            onCardPayment: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        startService(context)
        return this
    }

    /**
     * Offers the slip-print choice only when the IS_RETAIL value equals "true" ignoring case,
     * while any other value or a missing key gives an empty list. params must not be null.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?) = mutableListOf<ParamInfo>().apply {
        params!!.let {
            val retail = it["IS_RETAIL"].toBoolean()
            if (retail) {
                add(
                    ParamInfo(
                        "Печать слип-чеков",
                        "slipType",
                        entries = PrintSlipType.values().map { it.description }.toMutableList(),
                        defaultValue = PrintSlipType.TWO.description,
                        type = ParamType.LIST,
                        required = true
                    )
                )
            }
        }
    }

    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        // The timeout starts before waitInit(), so the up to 5 s connection wait counts toward the
        // 330 s limit. If waitInit() fails, the timer is stopped.
        initTimer()
        try {
            //Проверка инициализации сервиса
            if (!waitInit()) {
                stopTimer()
                return
            }
            // Resets the per-operation state before starting, so the listener's completion reports
            // this payment's amount and no earlier slip.
            emergency = false
            this.refund = false
            this.lines = null
            this.image = null
            this.paymentAmount = amount
            requestContext?.onMessage?.invoke("Начало оплаты")
            // The amount is sent as the decimal string of MathUtils.toCents(amount).
            uposInterface!!.startPayment(MathUtils.toCents(amount).toString(), "643", true)
        } catch (e: RemoteException) {
            // Binder failures reach the caller as RuntimeException, while report() passes them to onFail.
            throw RuntimeException(e)
        }
    }

    override fun paymentResult(requestCode: Int, resultCode: Int, data: Intent, printDocument: (PrintDocument) -> Unit) {
    }

    override fun report(
            printReconciliation: ((PrintDocument) -> Unit),
            reportType: ReportOperation
    ) {
        // Stored before the connection wait, so the latest report() decides how every later slip
        // is printed, including slips from payments.
        this@SberbankProtocol.printReconciliation = printReconciliation
        initTimer()
        try {
            //Проверка инициализации сервиса
            if (!waitInit()) {
                stopTimer()
                return
            }
            // Clears the slips but not paymentAmount or refund, which still hold the values of the
            // last payment or revert.
            this.lines = null
            this.image = null
            uposInterface!!.startReconciliation(true)
        } catch (e: RemoteException) {
            e.printStackTrace()
            stopTimer()
            onFail?.invoke(e, e.message.toString())
        }
    }

    override fun revert(
            amount: BigDecimal,
            transactionInfo: TransactionInfo,
            params: Map<String, String>
    ) {
        initTimer()
        try {

            //Проверка инициализации сервиса
            if (!waitInit()) {
                stopTimer()
                return
            }
            // Sets the refund flag so that the TransactionInfo built on completion is marked as a
            // refund.
            this.refund = true
            this.emergency = true
            this.lines = null
            this.image = null
            this.paymentAmount = amount
            requestContext?.onMessage?.invoke("Начало возврата")
            // The refund refers to the earlier transaction by its transactionId, which
            // onTransactionCompleted fills with the RRN.
            uposInterface!!.startRefund(MathUtils.toCents(amount).toString(), "643", true, transactionInfo.transactionId)
        } catch (e: RemoteException) {
            throw RuntimeException(e)
        }
    }

    override fun abortTransaction() {
    }

    /**
     * Always reports true without querying the service.
     */
    override fun checkConnection() = true

    inner class RemoteServiceConnection : ServiceConnection {

        /**
         * The pause and the listener registration both come before the interface is published, so
         * waitInit returns only once the listener is registered.
         */
        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            val service = UposClientAidlInterface.Stub.asInterface(boundService)
            //После создания используя aidl-интерфейс создаем адаптер

            try {
                Thread.sleep(1500)
            } catch (e: InterruptedException) {
            }
            registerAdapter(service)
            uposInterface = service
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Clearing the interface makes later operations wait in waitInit again, and onFail is
            // told at once.
            uposInterface = null
            onFail?.let { it(RuntimeException(), "Ошибка инициализации банковского сервиса") }
        }
    }
}
