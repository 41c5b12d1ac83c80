/*
 * Drives a card terminal through a bound remote service. connect stores the callbacks and binds
 * the service, and the connection callback obtains the service interface and registers a state
 * callback that sets the initialized flag once the service reports READY. payment and revert wait
 * for that flag through waitInit, then launch the library's payment activity for a result, tagged
 * with a request code. The host later passes that result to paymentResult, which builds a
 * TransactionInfo for onSuccess or a failure text for onFail. report asks the service directly for
 * reconciliation and prints its slip, and close unregisters the callback and unbinds.
 */
package com.melrinia.cashdesk.android.smartsky

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.os.RemoteException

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
import com.elnodex.smartskyposlib.ISmartSkyPos
import com.elnodex.smartskyposlib.State
import com.elnodex.smartskyposlib.StateCallback
import com.elnodex.smartskyposlib.TransactionParams2
import com.elnodex.smartskyposlib.TransactionResult2
import com.elnodex.smartskyposlib.ui.SkyPaymentActivityV2

import java.math.BigDecimal

/**
 * Драйвер протокола smartsky
 */
class SmartSkyProtocol : TerminalInterface {

    /**
     * Written on the binding callback and cleared on disconnect. report dereferences it with !!
     * only after waitInit has seen it non-null.
     */
    private var uposInterface: ISmartSkyPos? = null
    private var serviceConnection: ServiceConnection? = null
    private var printReconciliation: ((PrintDocument) -> Unit)? = null
    private var onMessage: ((String) -> Unit)? = null
    /**
     * Supplied by connect. onSuccess receives the finished transaction, while onFail receives
     * connection, timeout, transaction and reconciliation failures, each as an exception plus a
     * user-facing text.
     */
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    /**
     * Maps the service's numeric result codes to user texts. paymentResult appends the text in
     * parentheses when result.code is a key, so code 302 yields "Ошибка 302 (Таймаут чтения
     * карты)".
     */
    private val ERRORS = mapOf(
        100 to "Неверные параметры",
        101 to "Не поддерживается",
        102 to "Не корректно инициализирован",
        103 to "Ошибка связи с хостом",
        104 to "Сервис не готов",
        110 to "Невозможно продолжить транзакцию",
        111 to "Другая транзакция уже выполняется",
        112 to "Нет доступных транзакций для отмены",
        121 to "Требуется закрытие смены",
        200 to "Общая ошибка EMV ядра",
        300 to "Общая ошибка чтения карты",
        302 to "Таймаут чтения карты",
    )

    /**
     * Success needs both a zero code and an rc starting with "00". A result with code 0 but rc
     * null or "05" counts as failed, as does any nonzero code.
     */
    private fun isSuccess(transaction: TransactionResult2) =
        transaction.code == 0 && transaction.rc != null && transaction.rc!!.startsWith("00")

    /**
     * Kept as a field so close can unregister the same instance that was registered.
     */
    private var listener: StateCallback? = null

    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null

    // Инициализация pinpad в текущем запуске приложения
    // @volatile к этой переменной имеют доступ обе треда
    @Volatile
    private var initialized = false

    /**
     * Registers the state callback, then reads the current state once, so a service that was
     * already READY before registration still sets initialized. A RemoteException is only printed,
     * leaving initialized false, so waitInit later times out.
     */
    private fun registerAdapter() {
        try {
            listener = object : StateCallback.StateCallbackStub() {
                override fun onStateChanged(state: Int, message: String?) {
                    requestContext?.log("SmartSkyPos onStateChanged state=$state message=$message")
                    when (state) {
                        // An unfinished operation on the service side is reported through onFail
                        // rather than as a plain message.
                        State.UNFINISHED_OPERATION.code -> {
                            onFail?.let { it(RuntimeException(), "Не удалось установить соедиенние: $message") }
                        }
                        // Within the callback, this is the only branch that sets initialized.
                        // Nothing in this class sets it back to false.
                        State.READY.code -> {
                            initialized = true
                            requestContext?.onMessage?.let { it("Соединение установлено") }
                        }
                        else -> {
                            // Any other state just forwards its message, when present, to the
                            // request context's message handler.
                            message?.let { requestContext?.onMessage?.let { it(message) } }

                        }
                    }

                }
            }
            uposInterface!!.registerCallback(listener)
            requestContext?.log("SmartSkyPos registerStateCallback")
            if (uposInterface!!.state == State.READY.code) {
                initialized = true
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Binding is asynchronous: bindService returns at once, and uposInterface stays null until
     * onServiceConnected runs, which is why the operations go through waitInit. setPackage makes
     * the intent explicit for the service package.
     */
    private fun startService(context: Context) {
        serviceConnection = RemoteServiceConnection()
        val intent = Intent(ACTION_AIDL)
        intent.setPackage(packageName)
        context.bindService(intent, serviceConnection as RemoteServiceConnection, Context.BIND_AUTO_CREATE)
    }


    /**
     * Declared as an inner class so it can write the outer interface field and call
     * registerAdapter.
     */
    inner class RemoteServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            uposInterface =
                ISmartSkyPos.Stub.asInterface(boundService)
            try {
                // Delays callback registration by 1.5 s on the connection callback. An interrupt
                // is ignored and registration proceeds.
                Thread.sleep(1500)
            } catch (e: InterruptedException) {
                // ignore
            }
            registerAdapter()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // With the interface null, waitInit fails for later operations even though initialized
            // stays true.
            uposInterface = null
            onFail?.let { it(RuntimeException(), "Ошибка инициализации банковского сервиса") }
        }
    }

    override fun canConnect(): Boolean {
        return super.canConnect()
    }

    override fun checkPaymentStatus(operationId: String?) {
        return super.checkPaymentStatus(operationId)
    }

    /**
     * Unregisters before unbinding, using the request context's Context rather than the one passed
     * to connect. Exceptions from either step are only printed.
     */
    override fun close() {
        try {
            uposInterface?.unregisterCallback(listener)
            if (null != serviceConnection) {
                requestContext?.context?.unbindService(serviceConnection!!)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("SkyPos (SmartSky)", "Терминал", "-")
    }

    /**
     * Returns right after starting the bind. Readiness is signalled later through the state
     * callback, not through onSuccess.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        extra: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        onMessage: ((String, Boolean) -> Unit)?,
        onCardEmulate: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        this.onMessage = this.onMessage
        startService(context)
        return this
    }

    /**
     * Builds the settings form: a one-entry connection type list with no sub-parameters, plus the
     * slip-print choice only when IS_RETAIL parses as true. A missing key parses as false, but
     * params itself must be non-null.
     */
    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {
        val fields = ArrayList<ParamInfo>()

        val cardEmulatorProgram = ArrayList<String>()
        cardEmulatorProgram.add("Платёжное ядро")

        val cardEmulatorValues = HashMap<String, List<ParamInfo>>()
        cardEmulatorValues["Платёжное ядро"] = listOf()
        fields.add(
            ParamInfo(
                "Tип подключения", "type", type = ParamType.LIST,
                entries = cardEmulatorProgram, required = true, subParams = cardEmulatorValues
            )
        )

        if (java.lang.Boolean.parseBoolean(params!!["IS_RETAIL"])){
            val printSlip = PrintSlipType.values().map { it.description }.toMutableList()
            fields.add(
                ParamInfo(
                    "Печать слип-чеков", "slipType", type = ParamType.LIST, required = true,
                    defaultValue =  PrintSlipType.TWO.description, entries = printSlip
                )
            )
        }

        return fields
    }

    override fun driverInfo(): DevicePluginInfo {
        return super.driverInfo()
    }

    override fun getCardTerminalProvider(): CardTerminalProvider {
        return CardTerminalProvider.SKY_TECH
    }

    override fun getKktParameters(): KktParametersInfo? {
        return super.getKktParameters()
    }

    override fun getPaymentProcessType(): PaymentProcessType {
        return super.getPaymentProcessType()
    }

    override fun initSession() {
        super.initSession()
    }

    override fun logo(): Bitmap? {
        return super.logo()
    }

    /**
     * On a waitInit timeout this returns without launching anything. Otherwise the outcome arrives
     * later in paymentResult under REQUEST_CODE_PAYMENT. requestContext and its activity must be
     * non-null, or the resulting exception is rethrown wrapped.
     */
    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        try {
            requestContext?.log("SmartSkyPos  >> payment amount=$amount")
            if (!waitInit(true)) return
            val intent = Intent(requestContext!!.context, SkyPaymentActivityV2::class.java)
            intent.putExtra("transactionParams", TransactionParams2(amount))
            intent.putExtra("type", "payment")
            requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_PAYMENT)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        printDocument: (PrintDocument) -> Unit
    ) {

        // A missing bundle or "transactionResult" extra gives null, which falls into the
        // unexpected-error branch below.
        val result = if (data.extras != null) {
            data.extras!!["transactionResult"] as TransactionResult2?
        } else {
            null
        }

        // Only an OK result carrying a parsed TransactionResult2 reaches the success/failure
        // split. An unknown request code skips only the logging.
        if (resultCode == Activity.RESULT_OK && result != null) {
            when (requestCode) {
                REQUEST_CODE_CANCELLATION -> {
                    requestContext?.log("SmartSkyPos cancellation << ${result.code}")
                    requestContext?.log("SmartSkyPos cancellation << slip= ${result.slip}")
                }
                REQUEST_CODE_PAYMENT -> {
                    requestContext?.log("SmartSkyPos payment << ${result.code}")
                    requestContext?.log("SmartSkyPos payment << slip= ${result.slip}")
                }
            }

            if (isSuccess(result)) { // Платеж или отмена проведены успешно
                val transactionInfo = TransactionInfo(OperationStatus.SUCCESS)
                transactionInfo.provider = getCardTerminalProvider().name
                transactionInfo.cardTerminalProvider = getCardTerminalProvider()
                // The refund flag comes from the request code alone, so a successful cancellation
                // is marked true and a payment false.
                transactionInfo.refund = requestCode == REQUEST_CODE_CANCELLATION
                // The rrn stored as transactionId is what revert later puts back into the bundle
                // to cancel by rrn.
                transactionInfo.transactionId = result.bundle.getString("rrn")
                transactionInfo.amount = result.bundle.getSerializable("amount") as BigDecimal?
                result.slip?.let { slip ->
                    transactionInfo.slips = listOf(slip)
                }

                requestContext?.onMessage?.let { it("Операция завершена") }
                onSuccess?.let { it(transactionInfo, null) }
            } else { // Платеж или отмена не прошла
                // On failure the slip is printed at once through the caller's printDocument,
                // whereas on success it travels inside TransactionInfo.slips.
                if (null != result.slip) {
                    printDocument(PrintDocument(result.slip))
                }

                // A known code appends its text; otherwise a null rc appends the
                // no-bank-connection text; otherwise only the code is shown. For example, code 5
                // with rc null gives "Ошибка 5 (отсутствует связь с банком)".
                requestContext?.onMessage?.let { it("Ошибка ${result.code} ${if (ERRORS.containsKey(result.code)) "(${ERRORS[result.code]})" else if (result.rc == null) "(отсутствует связь с банком)" else ""}") }
                onFail?.let { it(RuntimeException("Ошибка при совершении транзакции"), "") }
            }
        } else { // Возникла непредвиденная ошибка
            // Если получен слип - печатаем его
            if (null != result?.slip ?: null) {
                // Covers a cancelled activity or a missing result. The slip is printed only when a
                // result object exists.
                printDocument(PrintDocument(result!!.slip))
            }
            onFail?.let { it(RuntimeException("Ошибка при совершении транзакции"), "") }
        }
    }

    /**
     * Runs synchronously over the binder after waitInit(false). It then reads code, slip and
     * message from the returned object's extras. Any exception, including one thrown by a !!, ends
     * in onFail with a generic reconciliation text.
     */
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {
        this.printReconciliation = printReconciliation
        try {
            requestContext?.log("SmartSkyPos >> reconciliation")
            if (!waitInit(false)) return

            val res = uposInterface!!.deviceInfo // это будет вызвать сверку
            if (null == res) {
                requestContext?.log("SmartSkyPos no reconciliation info received")
                onFail?.let { it(RuntimeException(), "Данные для сверки отсутствуют") }
                return
            }


            requestContext?.log("SmartSkyPos reconciliation << ${res!!.extras.getInt("code")}")
            requestContext?.log("SmartSkyPos reconciliation << slip= ${res.extras.getString("slip")}")

            // Bundle.getInt returns 0 for an absent key, so a reply without "code" is treated as
            // success.
            if (res.extras.getInt("code") == 0) { // Сверка проведена успешно
                if (res.extras.getString("slip") != null) {
                    printReconciliation(PrintDocument(res.extras.getString("slip")))
                } else {
                    onMessage?.let { it("Слип чек для печати отсутствует") }
                }
            } else { // Возникли ошибки при сверке
                onFail?.let {
                    it(
                        RuntimeException(),
                        "Ошибка при сверке итогов ${res.extras.getInt("code")}: ${
                            res.extras.getString(
                                "message"
                            )
                        }"
                    )
                }
            }
        } catch (e: Exception) {
            e.message?.let { requestContext?.log(it) }
            onFail?.let { it(RuntimeException(), "Ошибка при сверке итогов") }
        }
    }

    override fun requestParams(
        context: Context,
        mapIn: Map<String, String>,
        gson: Any?,
        mapOut: Map<String, String>,
        success: (Map<String, String>) -> Unit,
        fail: (Throwable, String) -> Unit
    ) {
        super.requestParams(context, mapIn, gson, mapOut, success, fail)
    }

    /**
     * Follows the same flow as payment, but puts the original transaction's rrn into the params
     * bundle and uses REQUEST_CODE_CANCELLATION, so paymentResult marks the outcome as a refund.
     * Exceptions are logged before being rethrown wrapped.
     */
    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        try {
            requestContext?.log("SmartSkyPos >> cancellation amount=$amount rrn= ${transactionInfo.transactionId}")
            if (!waitInit(true)) return
            val transactionParams = TransactionParams2(amount)
            transactionParams.bundle.putString(
                "rrn",
                transactionInfo.transactionId
            ) // для отмены по rrn
            val intent = Intent(requestContext!!.activity, SkyPaymentActivityV2::class.java)
            intent.putExtra("transactionParams", transactionParams)
            intent.putExtra("type", "cancel")
            requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_CANCELLATION)
        } catch (e: Exception) {
            e.message?.let { requestContext?.log(it) }
            throw RuntimeException(e)
        }
    }

    override fun sendLogs() {
        super.sendLogs()
    }

    override fun splitScanResult(input: String): Map<String, String> {
        return super.splitScanResult(input)
    }

    /**
     * Blocks the calling thread, polling every 50 ms for up to 5000 ms until the interface is
     * bound and READY has been seen. Readiness is therefore noticed within about one poll. On
     * timeout it reports through onFail and returns false, and callers then stop.
     */
    private fun waitInit(inTransaction: Boolean): Boolean {
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < 5000) {
            if (uposInterface != null && initialized) {
                return true
            }
            try {
                Thread.sleep(50)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }

        onFail?.let { it(RuntimeException(), "Таймаут подключения к приложению эквайринга") }
        if (inTransaction) {
            onFail?.let { it(RuntimeException(), "Таймаут подключения к приложению эквайринга") }
        }
        return false
    }

    /**
     * Reports a connection without asking the service, and abortTransaction does nothing.
     */
    override fun checkConnection(): Boolean = true
    override fun abortTransaction() = Unit

    /**
     * packageName and ACTION_AIDL together address the bound service. paymentResult tells payment
     * from cancellation only by the two request codes, so they must stay distinct.
     */
    companion object {
        const val packageName = "com.elnodex.smartskypos"
        const val ACTION_AIDL = "com.elnodex.smartskypos.ISmartSkyPos"
        const val TAG = "SmartSkyPos"
        const val REQUEST_CODE_PAYMENT = 155
        const val REQUEST_CODE_CANCELLATION = 199
    }
}
