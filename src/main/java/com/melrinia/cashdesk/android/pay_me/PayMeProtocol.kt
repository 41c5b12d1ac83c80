/*
 * Adapts a card-payment engine, PMEngine, to the cash desk's TerminalInterface. connect stores the
 * settings and callbacks and creates a main-thread Handler. payment and revert record the amount
 * and state, then init starts the engine, installs a PaymentEventsListener holding a Callable
 * task, and logs in. Once login succeeds, the task starts a purchase or a reversal. Later engine
 * callbacks either build a TransactionInfo, with slip text laid out by prepare, or report failure
 * through onFail. connect must run before payment or revert, because init reads settings and
 * several callbacks use handler with !!.
 */
package com.melrinia.cashdesk.android.pay_me

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.core.toJson
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.HashMap
import java.util.concurrent.Callable
import ru.elsatra.PMCore.Network.Rest.Models.Responses.LoginResponse
import ru.elsatra.PMCore.Network.Rest.Models.Responses.PurchaseResult
import ru.elsatra.PMCore.Network.Rest.Models.SlipCheque
import ru.elsatra.PMCore.PMEngine
import ru.elsatra.PMCore.PMEngineEvents
import ru.elsatra.PMCore.PMStartPurchaseModel
import ru.elsatra.PMCore.Update.UpdaterEvents

class PayMeProtocol : TerminalInterface {

    /**
     * Not set by connect; it supplies the Android context to PMEngine.init and purchase and
     * receives caught exceptions. When null, the engine gets a null context and an empty package
     * name.
     */
    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null
    @JvmField
    var onFail: ((Throwable, String) -> Unit)? = null
    @JvmField
    var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    /**
     * Created on the main looper in connect and used to post callbacks to the main thread;
     * errorOccured, paymentStatusUpdated and reversalPaymentResult dereference it with !!, so they
     * throw if connect was never called.
     */
    internal var handler: Handler? = null
    /**
     * Used only by fromMap; the date format matters only if a parsed slip carries Date-typed
     * values.
     */
    var gson: Gson? = GsonBuilder().setDateFormat("dd.MM.yyyy").create()
    /**
     * Last amount passed to payment or revert; copied into the TransactionInfo built on purchase
     * success or on a completed reversal.
     */
    @JvmField
    var amount: BigDecimal? = null
    /**
     * Copied into every TransactionInfo this class builds.
     */
    internal var refund = false
    /**
     * Written by payment and revert to mark which operation init was last started for.
     */
    private var state: State? = null

    companion object {
        const val CONNECTION_TYPE = "connection_type"

        const val BLUETOOTH = "Bluetooth"

        /**
         * Its value is checked for each bonded device's name as a case-sensitive substring, so a
         * value of "PM-01 main" selects a device named "PM-01".
         */
        const val MAC_ADDRESS = "MAC_ADDRESS"

        const val LOGIN = "LOGIN"
        const val PASSWORD = "PASSWORD"

        const val TOKEN = "TOKEN"

        /**
         * Picks the first bonded device whose name occurs in the MAC_ADDRESS setting; if none
         * matches, the model's device is left unset. A missing setting throws from the !!, which
         * loginSuccess catches. Errors from purchase are reported through onFail directly on the
         * calling thread rather than through handler.
         */
        private fun runPayment(amount: BigDecimal, instance: PayMeProtocol) {
            val startModel = PMStartPurchaseModel()
            // The BigDecimal becomes a double, so digits beyond double precision are lost.
            startModel.amount = amount.toDouble()
            // The configured value is matched against the names of the bonded devices
            for (bt: BluetoothDevice in PMEngine.getBondedDevices()) {
                if (instance.settings!![MAC_ADDRESS]!!.contains(bt.name, false)) {
                    startModel.device = bt
                    break
                }
            }
            try {
                PMEngine.purchase(instance.requestContext?.context, startModel)
            } catch (e: Exception) {
                instance.onFail?.apply {
                    this(RuntimeException(), "Ошибка оплаты: ${e.message}")
                }
            }
        }

        /**
         * Only requests the reversal; the outcome arrives later in reversalPaymentResult.
         */
        private fun runRevert(transactionInfo: TransactionInfo) {
            PMEngine.paymentReversal(transactionInfo.transactionId)
        }
    }

    /**
     * Offers login, password, a connection type whose only choice, Bluetooth, opens the device
     * picker from btParams, and an optional token. The slip-printing choice, defaulting to
     * PrintSlipType.TWO, is added only when IS_RETAIL parses as true. A null params throws from
     * the !!.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        return ArrayList<ParamInfo>(5).apply {
            val connectionTypes = ArrayList<String>(1)
            connectionTypes.add(BLUETOOTH)
            val areas = HashMap<String, List<ParamInfo>>()
            areas[BLUETOOTH] = btParams()
            add(ParamInfo("Логин", LOGIN, type = ParamType.STRING, required = true))
            add(ParamInfo("Пароль", PASSWORD, type = ParamType.STRING, required = true))
            add(
                ParamInfo(
                    "Tип подключения",
                    CONNECTION_TYPE,
                    type = ParamType.LIST,
                    required = true,
                    extraParams = areas as Map<String, List<ParamInfo>?>?,
                    paramValues = connectionTypes
                )
            )
            add(ParamInfo("Токен", TOKEN, type = ParamType.STRING, required = false))
            if (params!!["IS_RETAIL"].toBoolean()) {
                val slipValues = PrintSlipType.values().map(PrintSlipType::getDescription).toMutableList()
                add(
                    ParamInfo(
                        "Печать слип-чеков",
                        "slipType",
                        type = ParamType.LIST,
                        required = true,
                        defaultValue = PrintSlipType.TWO.description,
                        paramValues = slipValues
                    )
                )
            }
        }
    }

    /**
     * One device field, chosen through a Bluetooth picker, with no preset values.
     */
    private fun btParams(): List<ParamInfo> {
        return listOf(
            ParamInfo(
                "Имя Bluetooth устройства", MAC_ADDRESS,
                type = ParamType.LIST, chooseType = ParamChooseType.BLUETOOTH,
                required = true, hint = "FF:FF:FF:FF:FF:FF", paramValues = emptyList()
            )
        )
    }

    override fun getCardTerminalProvider(): CardTerminalProvider {
        return CardTerminalProvider.PAY_ME;
    }

    /**
     * Does not reach the terminal: context, `as`, onStatus and onCard are ignored, and the engine
     * is only started when payment or revert calls init. It returns this.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        `as`: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String?) -> Unit)?,
        onStatus: ((String, Boolean) -> Unit)?,
        onCard: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        this.handler = Handler(Looper.getMainLooper())
        return this
    }

    /**
     * Reports true without querying the engine or device.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * The purchase is deferred: PayMePaymentTask runs only after the engine reports a successful
     * login.
     */
    override fun payment(amount: BigDecimal, params: Map<String, String?>) {
        this.amount = amount
        state = State.PAYMENT
        init(PayMePaymentTask(amount, this))
    }

    /**
     * Builds a parameterised HashMap type through map and get so Gson knows the key and value
     * classes.
     */
    private fun <K, V> fromMap(json: String, keyClass: Class<K>, valueClass: Class<V>): Map<K, V> {
        return gson!!.fromJson(json, map(keyClass, valueClass))
    }

    private fun get(rawType: Type, vararg typeArguments: Type): Type {
        return TypeToken.getParameterized(rawType, *typeArguments).type
    }

    /**
     * Both arguments must be non-null, otherwise the !! throws.
     */
    fun map(key: Type?, value: Type?): Type? {
        return get(HashMap::class.java, key!!, value!!)
    }

    /**
     * A missing or empty token and an unavailable package name are both replaced by "". The event
     * listener is installed before login so the login callback finds the listener that holds the
     * task. Each call replaces the previous listener, so only the latest task runs. Failures,
     * including missing settings, are logged and reported through onFail on the calling thread.
     */
    private fun init(callable: Callable<Void?>) {
        try {
            val token = if (settings!![TOKEN].isNullOrEmpty()) "" else settings!![TOKEN]
            val packageName = if (requestContext?.context?.packageName == null) "" else requestContext?.context?.packageName

            PMEngine.init(requestContext?.context, token, packageName, "ru")
            PMEngine.Events = PaymentEventsListener(callable, this)
            PMEngine.updaterEvents = UpdaterEventsListener()
            PMEngine.login(settings!![LOGIN], settings!![PASSWORD])
        } catch (e: Exception) {
            requestContext?.error(e)
            onFail?.let {
                it.invoke(RuntimeException(), "Ошибка: ${e.message}")
            }
        }
    }

    /**
     * Run from loginSuccess; starts the purchase for the amount captured when it was created.
     */
    internal class PayMePaymentTask(private val amount: BigDecimal, outer: PayMeProtocol) : Callable<Void?> {
        private val instance: PayMeProtocol = outer

        override fun call(): Void? {
            runPayment(amount, instance)
            return null
        }
    }

    /**
     * Run from loginSuccess; requests the reversal of the given transaction's id.
     */
    internal class PayMeCallTask(private val transactionInfo: TransactionInfo) : Callable<Void?> {

        override fun call(): Void? {
            runRevert(transactionInfo)
            return null
        }
    }

    override fun paymentResult(requestCode: Int, resultCode: Int, data: Intent, printDocument: ((PrintDocument) -> Unit)) {
    }

    enum class State {
        PAYMENT,
        CANCELLATION,
        EMERGENCY_CANCELLATION
    }

    /**
     * Receives engine events for the current operation, keeping the task to run after login and
     * the protocol whose callbacks it fires.
     */
    internal class PaymentEventsListener(private val callable: Callable<Void?>, private val outer: PayMeProtocol) :
        PMEngineEvents() {

        /**
         * If access_token equals "", the task is skipped and neither onSuccess nor onFail fires.
         */
        override fun loginSuccess(userInfo: LoginResponse) {
            if ("" != userInfo.access_token) {
                try {
                    // The task runs on whatever thread the engine uses for this callback; its
                    // exceptions are passed to requestContext.error and reported through onFail.
                    val ignore = callable.call()
                } catch (e: Exception) {
                    outer.requestContext?.let {
                        outer.requestContext!!.error(e)
                    }
                    outer.handler?.post { outer.onFail?.invoke(RuntimeException(), "Ошибка: ${e.message}") }
                }

            }
        }

        /**
         * The engine's description is used both as the exception message and as the text; the
         * purchase is then cancelled.
         */
        override fun errorOccured(code: Int, desc: String) {
            outer.handler!!.post { outer.onFail?.invoke(RuntimeException("Ошибка: $desc"), desc) }
            PMEngine.cancelPurchase()
        }

        /**
         * On PaymentSuccess, o is cast to PurchaseResult, so any other type throws. Success
         * requires a slip with code 0. Both the onSuccess and onFail calls in this branch run on
         * the callback thread, unlike the posted failures below.
         */
        override fun paymentStatusUpdated(status: PMEngine.PMStatus, o: Any?) {
            when (status) {
                PMEngine.PMStatus.PaymentSuccess -> {
                    val result = o as PurchaseResult
                    val slipResponse = PMEngine.getSlipCheque(result.trans_id)
                    if (slipResponse != null && slipResponse.code == 0) {
                        val transactionInfo = TransactionInfo(OperationStatus.SUCCESS)
                        outer.amount?.let {
                            transactionInfo.amount = it
                        }
                        val cardTerminalProvider = CardTerminalProvider.PAY_ME
                        transactionInfo.provider = cardTerminalProvider.name
                        transactionInfo.cardTerminalProvider = cardTerminalProvider
                        transactionInfo.refund = outer.refund
                        transactionInfo.transactionId = result.trans_id
                        transactionInfo.slips = outer.prepare(slipResponse.cheque)
                        outer.requestContext?.let {
                            if (it.onMessage != null) {
                                it.onMessage!!("Операция завершена")
                            }
                        }
                        outer.onSuccess?.invoke(transactionInfo, null)
                    } else {
                        outer.onFail?.invoke(RuntimeException(), "Ошибка транзакции")
                    }
                }

                // o is rendered as text, so a null o yields "null".
                PMEngine.PMStatus.PaymentFailed, PMEngine.PMStatus.ReaderConnectionFailed -> {
                    outer.handler!!.post {
                        outer.onFail?.invoke(RuntimeException("Ошибка: $o"), o.toString())
                    }
                }

                // A request for a signature ends the operation with the generic transaction error.
                PMEngine.PMStatus.SignatureRequired -> outer.handler!!.post(
                    FailReporter(
                        outer
                    )
                )

                else -> {}
            }
        }

        /**
         * Code 0 posts PaymentReverter, which reports the reversal through onSuccess; any other
         * code posts FailReporter.
         */
        override fun reversalPaymentResult(transId: String, code: Int) {
            outer.handler!!.post(
                if (code == 0) PaymentReverter(transId, this.outer) else FailReporter(
                    this.outer
                )
            )
        }
    }

    /**
     * Reports a fixed transaction-error message through onFail.
     */
    internal class FailReporter(private val outer: PayMeProtocol) : Runnable {
        override fun run() {
            outer.onFail?.invoke(RuntimeException("Ошибка транзакции"), "Ошибка транзакции")
        }
    }

    /**
     * Builds a FAIL-status record flagged revert, carrying the reversed transaction id. It is
     * posted to handler again, so onSuccess runs on a later turn of the main loop.
     */
    internal class PaymentReverter(private val transId: String, private val outer: PayMeProtocol) : Runnable {
        override fun run() {
            val transactionInfo = TransactionInfo(OperationStatus.FAIL)
            outer.amount?.run {
                transactionInfo.amount = this
            }
            transactionInfo.provider = CardTerminalProvider.PAY_ME.name
            transactionInfo.cardTerminalProvider = CardTerminalProvider.PAY_ME
            transactionInfo.revert = true
            transactionInfo.refund = outer.refund
            transactionInfo.transactionId = transId
            outer.handler?.post { outer.onSuccess?.invoke(transactionInfo, null) }
        }
    }

    /**
     * Only cancels the engine purchase; settings, callbacks and handler stay in place.
     */
    override fun close() {
        PMEngine.cancelPurchase()
    }

    override fun abortTransaction() {}

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("Pay-me", "Терминал", "-")
    }

    override fun report(
        printReconciliation: (PrintDocument) -> Unit,
        reportType: ReportOperation
    ) {
    }

    /**
     * The amount is stored for the result record; the reversal itself starts only after login.
     */
    override fun revert(amount: BigDecimal, transactionInfo: TransactionInfo, params: Map<String, String?>) {
        this.amount = amount
        this.state = State.CANCELLATION
        init(PayMeProtocol.PayMeCallTask(transactionInfo))
    }

    /**
     * Overrides nothing, so the engine gets the default UpdaterEvents behaviour.
     */
    internal class UpdaterEventsListener : UpdaterEvents()

    /**
     * Lays out receipt text at the configured receipt width. Optional fields (address, actionName,
     * aid, id) appear only when present, while other absent fields print as "null". A missing or
     * non-numeric amount or commission throws. The exception is logged, and the text built up to
     * that point is still returned.
     */
    internal fun prepare(slip: SlipCheque): List<String> {
        val builder = TextBuilder(BuildUtils.getWidthReceipt())
        try {
            // The slip is serialised to JSON and read back as a string-to-string map so its fields
            // can be looked up by name.
            val elements = fromMap(
                slip.toJson().toString(),
                String::class.java,
                String::class.java
            )
            builder.emptyLine(1)
            builder.center(elements["clientName"].toString())
            elements["address"]?.let {
                builder.center(elements["address"]!!)
            }
            builder.emptyLine(1)
            builder.center(elements["date"].toString())
            builder.center("ЧЕК")
            elements["actionName"]?.run {
                builder.center(this)
            }
            builder.line("Терминал: ${elements["terminal"]}")
            builder.line("Карта:")
            builder.line(elements["card"].toString())
            builder.line("Клиент: ${elements["cardholder"]}")
            builder.line("Сумма (Руб):")
            // toFloat limits precision: "1234567.89" becomes the float 1234567.875 and prints as
            // "1234567.9".
            builder.line("${elements["amount"]!!.toFloat()}")
            builder.line("Комиссия за операцию (Руб): ${elements["commission"]!!.toFloat()}")
            builder.line("ОДОБРЕНО")
            builder.line("Код авторизации: ${elements["approvalNumber"]}")
            builder.line("RRN: ${elements["rrn"]}")
            elements["aid"]?.let {
                builder.center("AID: ${elements["aid"]}")
            }
            builder.emptyLine(1)
            builder.center("____________________")
            builder.center("подпись клиента")
            builder.emptyLine(1)
            builder.center("____________________")
            builder.center("подпись кассира (контролера)")
            elements["id"]?.let {
                builder.center("${elements["id"]}")
            }
            builder.emptyLine(1)
        } catch (e: java.lang.Exception) {
            requestContext?.error(e)
        }
        /**
         * The whole slip is returned as one string in a one-element list.
         */
        return listOf(builder.build())
    }
}
