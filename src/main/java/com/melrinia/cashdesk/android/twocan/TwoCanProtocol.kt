/*
 * Bridges a card-payment SDK's PaymentController to the app's TerminalInterface. connect() stores
 * the settings and callbacks, and startService() fills in credentials, picks the reader address,
 * runs the connect task on the UI thread and installs a listener whose callbacks drive the rest.
 * payment() and revert() build g_2 and v_2 requests and submit them at once when isInit is set;
 * otherwise they park them in paymentContext or cancelPaymentContext until the INIT_SUCCESSFULLY
 * event submits the parked one. onFinished() turns the SDK result into a slip map, receipt text
 * and a TransactionInfo for onSuccess, while errors and failure events go to onFail. report()
 * blocks until initialization and then asks a TTK session for a report, with retries. connect()
 * must run before the other operations, because they read the settings and callbacks it stores.
 */
package com.melrinia.cashdesk.android.twocan

import android.content.Context
import android.content.Intent
import android.nfc.NfcManager
import android.os.Build
import android.os.Looper
import android.util.Log

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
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
import com.galvevik.sdk.PaymentController
import com.galvevik.sdk.entities.TransactionItem
import com.galvevik.sdk.g_2
import com.galvevik.sdk.hardware.reader.ttk.TtkClient
import com.galvevik.sdk.j_2
import com.galvevik.sdk.l_2
import com.galvevik.sdk.n_2
import com.galvevik.sdk.o_2
import com.galvevik.sdk.p_2
import com.galvevik.sdk.s_2
import com.galvevik.sdk.v_2

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Random
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

class TwoCanProtocol() : TerminalInterface {
    @Volatile
    private var isInit = false
    @Volatile
    private var initFailed = false

    /**
     * Holds a payment built while isInit was false. payment() sets it, INIT_SUCCESSFULLY submits
     * and clears it, and onFinished and onError also clear it.
     */
    private var paymentContext: g_2? = null
    /**
     * Holds a refund request built while isInit was false. It is cleared only after
     * INIT_SUCCESSFULLY submits it, and that handler submits it only when no payment is parked.
     */
    private var cancelPaymentContext: v_2? = null

    private var refund: Boolean = false
    override var settings: Map<String, String>? = null
    /**
     * Set by payment() and revert() and copied into the TransactionInfo in onFinished, so it
     * always reflects the last operation started.
     */
    private var paymentAmount: BigDecimal? = null
    /**
     * Both callbacks stay null until connect() stores them. Every invocation uses ?., so events
     * that arrive earlier are silently dropped.
     */
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    override var requestContext: RequestContext? = null
    /**
     * onFinished marks the result as a refund only in CANCELLATION. onError suppresses onFail only
     * in EMERGENCY_CANCELLATION.
     */
    private var state: State? = null

    enum class State {
        PAYMENT, CANCELLATION, EMERGENCY_CANCELLATION
    }

    companion object {
        /**
         * Keys of the settings map and of the ParamInfo entries built by connectionParameters. The
         * value stored under TYPE must be one of the names getReaderType accepts.
         */
        const val TYPE = "type"

        const val LOGIN = "login"
        const val SECRET_KEY = "secret_key"
        const val ORGANIZATION_NAME = "organizationName"
        const val COMPANY_NAME = "company_name"

        const val MACADDRESS = "MACADDRESS"
        const val IP_ADDRESS = "IP_ADDRESS"

        const val PIN_CODE = "PIN_CODE"
    }


    /**
     * Nested parameters for the "CHIP&PIN NFC (P17)" type, picked from a Bluetooth device list.
     * startService expects the stored value in the form "name - address" and uses only the part
     * after the separator.
     */
    private fun btParams(): List<ParamInfo> {
        return listOf(
            ParamInfo(
                "Устройство",
                MACADDRESS,
                type = ParamType.LIST,
                paramChoose = ParamChooseType.BLUETOOTH,
                required = true,
                regex = "FF:FF:FF:FF:FF:FF",
                suggestions = emptyList()
            )
        )

    }

    /**
     * Nested parameter for Tap2Go. startService passes a non-empty value to the reader as
     * "AccessCode"; an empty or missing value skips that step.
     */
    private fun pinCodeParams(): List<ParamInfo> {
        return mutableListOf(
            ParamInfo(
                "Пинкод для быстрой авторизации",
                PIN_CODE,
                type = ParamType.STRING,
                required = false
            )
        )
    }

    /**
     * Nested parameter for TTK. startService passes this host:port string unchanged as the connect
     * address; the default points at the local loopback host.
     */
    private fun tcpIpParams(): List<ParamInfo> {
        return mutableListOf(
            ParamInfo(
                "Адрес",
                IP_ADDRESS,
                type = ParamType.STRING,
                required = true,
                default = "127.0.0.1:43888"
            )

        )
    }

    /**
     * Maps the display names offered by connectionParameters to reader types. For example,
     * "Tap2Go" gives PELNELIN. Any other string, such as a stale saved value, yields null, and the
     * trailing !! then throws NullPointerException.
     */
    private fun getReaderType(name: String): PaymentController.ReaderType {
        return when (name) {
            "TTK" -> PaymentController.ReaderType.TTK
            "Tap2Go" -> PaymentController.ReaderType.PELNELIN
            "CHIP&PIN NFC (P17)" -> PaymentController.ReaderType.P17
            else -> null
        }!!

    }

    /**
     * Fills a v_2 with the transaction id, reverse action, amount, RUB and a random int. As in
     * payment(), it calls f() when the session l is null or d() is false. It submits through o()
     * when isInit is set; otherwise it parks the request for the INIT_SUCCESSFULLY handler. A p_2
     * thrown by o() reaches onFail with its message.
     */
    private fun refund(info: TransactionInfo, amount: BigDecimal, reverseAction: PaymentController.ReverseAction) {
        var amount = amount
        var s = PaymentController.h().l
        if (s == null || !s.d()) {
            PaymentController.h().f()
        }
        val v = v_2()
        v.a = info.transactionId
        v.b = reverseAction
        // The round trip through double takes its scale from Double.toString. For example, 10.50
        // becomes 10.5, and values beyond double precision are rounded.
        amount = BigDecimal.valueOf(amount!!.toDouble())
        v.c = amount
        v.d = PaymentController.Currency.RUB
        val r: Random
        r = Random()
        v.e = r.nextInt()
        // isInit is true only between an INIT_SUCCESSFULLY event and the next close().
        if (isInit) {
            try {
                PaymentController.h()
                    .o(requestContext?.context, v)
            } catch (e: p_2) {
                onFail?.invoke(
                    RuntimeException(),
                    "${e.message}"
                )
            }
        } else {
            cancelPaymentContext = v
        }
    }

    /**
     * Lays out the map built in onFinished as receipt text at BuildUtils.getWidthReceipt() width
     * and returns it as a single-element list. The address, actionName, aid and id lines are
     * skipped when their value is null. Other missing values print as "null", both through
     * toString() and through string templates.
     */
    private fun slipToString(slip: Map<String, String?>): List<String> {
        val builder = TextBuilder(BuildUtils.getWidthReceipt())
        builder.emptyLine(1)
        // Comes from COMPANY_NAME in the settings, so a missing setting prints "null" here.
        builder.center(slip["clientName"].toString())
        slip["address"]?.let { builder.center(it) }
        builder.emptyLine(1)
        builder.center(slip["date"].toString())
        builder.center("ЧЕК")
        slip["actionName"]?.let { builder.center(it) }
        builder.line("Терминал: ${slip["terminal"]}")
        builder.line("Карта: " + slip["applicationName"])
        builder.line(slip["card"].toString())
        builder.line("Клиент: ${slip["cardHolder"]}")
        builder.line("Сумма (Руб):")
        builder.line(slip["amount"].toString())
        builder.line("Комиссия за операцию (Руб): ${slip["commission"]}")
        builder.line("ОДОБРЕНО")
        builder.line("Код авторизации: ${slip["approvalNumber"]}")
        builder.line("RRN: ${slip["rrn"]}")
        // aid is set only when the result carried an extras map, with "-" as the fallback. Without
        // extras this line is omitted.
        slip["aid"]?.let { builder.center("AID: $it") }
        builder.emptyLine(1)
        builder.center("____________________")
        builder.center("подпись клиента")
        builder.emptyLine(1)
        builder.center("____________________")
        builder.center("подпись кассира (контролера)")
        slip["id"]?.let { builder.center(it) }
        builder.emptyLine(1)
        return listOf(builder.build())
    }

    /**
     * Queues all connection work on the activity's UI thread; if requestContext or its activity is
     * null, no connection starts but the listener below is still installed. When called on the UI
     * thread itself, runOnUiThread runs the block at once, so the connect task runs before the
     * listener assignment that follows it.
     */
    private fun startService(context: Context) {
        requestContext?.activity?.runOnUiThread {
            // Optional PIN code for quick authorization
            val pinCode = settings?.get(PIN_CODE)
            // A missing or empty PIN skips this whole block, and the reader gets no access-code
            // table.
            if (pinCode != null && pinCode.length > 0) {
                val hashtable = Hashtable<String, Any?>()
                hashtable["AccessCode"] = settings?.get(PIN_CODE)
                val controller = PaymentController.h()
                // Each of the three controller.k checks in this runnable returns from the whole
                // block. A payment in progress therefore also skips the credentials and the
                // connect task.
                if (controller.k) {
                    // A payment in progress is reported through onFail, since this runs inside
                    // the runOnUiThread runnable and not back in connect().
                    onFail?.invoke(RuntimeException(), "payment is in progress")
                    return@runOnUiThread
                }
                controller.n()
                val session = controller.l
                val readerHandler = session.b
                if (readerHandler != null) {
                    val qposHandler = readerHandler as qd.b_2
                    try {
                        if (hashtable.containsKey("NOTUP")) {
                            qposHandler.r = hashtable["NOTUP"] as Boolean
                        }
                    } catch (e: Exception) {
                        Log.i("QPOS", e.toString())
                    }
                }
                // The access-code table is handed over only when session.d is a pd.b_2.
                val reader = session.d
                if (reader != null && reader is pd.b_2) {
                    reader.h = hashtable
                }
            }

            // Credentials: a login of the form "name:value" is split in two
            val controller = PaymentController.h()
            val login = settings?.get(LOGIN)
            val secretKey = settings?.get(SECRET_KEY)
            if (controller.k) {
                onFail?.invoke(RuntimeException(), "payment is in progress")
                return@runOnUiThread
            }
            val credentials = controller.b
            // b, c and d are cleared first so that values from an earlier connect() don't carry
            // over, and a receives the whole login before any split.
            credentials.b = null
            credentials.c = null
            credentials.d = null
            credentials.a = login
            if (login != null && login.contains(":")) {
                // For example, "shop:42" gives a="shop" and d="42", and "a:b:c" keeps only "a" and
                // "b". For "shop:", Pattern.split drops the trailing empty string, so parts[1]
                // throws ArrayIndexOutOfBoundsException.
                val parts = Pattern.compile(":").split(login)
                credentials.a = parts[0]
                credentials.d = parts[1]
            } else {
                credentials.d = null
            }
            controller.b.b = secretKey
            controller.b.c = null

            // TYPE must be present: a missing value throws from !!, and an unknown one throws from
            // getReaderType.
            val readerType = getReaderType(settings?.get(TYPE)!!)
            var address: String? = null
            // TTK uses the stored host:port, and PELNELIN uses the device's manufacturer and
            // model. The Bluetooth type takes the part after " - ", so "Reader -
            // AA:BB:CC:DD:EE:FF" yields "AA:BB:CC:DD:EE:FF". A value without the separator makes
            // parts[1] throw.
            if (readerType.isTTK) {
                address = settings?.get(IP_ADDRESS)
            } else if (readerType == PaymentController.ReaderType.PELNELIN) {
                address = "${Build.MANUFACTURER} ${Build.MODEL}"
            } else {
                // Stored as "name - address"
                val parts = settings?.get(MACADDRESS)?.split(" - ".toRegex())
                address = parts!![1]
            }

            val paymentController = PaymentController.h()
            if (paymentController.k) {
                onFail?.invoke(RuntimeException(), "payment is in progress")
                return@runOnUiThread
            }
            val session = paymentController.l
            // Connect tasks on the same session object are serialized. Inside runOnUiThread the
            // current looper is the main one, so connectTask runs synchronously. The other branch
            // posts it to a_5 wrapped in l_2 and waits on lock.
            synchronized(session) {
                val lock = Object()
                val connectTask = j_2(context, session, readerType, address)
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    connectTask.run()
                } else {
                    synchronized(lock) {
                        try {
                            paymentController.a_5.post(l_2(lock, connectTask))
                            lock.wait()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // Installs the o_2 callbacks that drive the rest of the flow. They capture the context
        // passed to this call, and each connect() assigns a new object.
        val controller = PaymentController.h()
        controller.m.a = object : o_2 {
            override fun onInjectFinished(success: Boolean) {
                TODO("Not yet implemented")
            }

            override fun onSwitchedToCNP() {
            }

            override fun onAutoConfigFinished(
                success: Boolean,
                message: String?,
                alreadyInProgress: Boolean
            ) {
            }

            // Most events become status text through onMessage. PAYMENT_CANCELED and INIT_FAILED
            // go to onFail instead, unlisted events are forwarded by enum name, and a null event
            // is ignored.
            override fun onReaderEvent(event: PaymentController.ReaderEvent?, params: Map<String, String>?) {
                when (event) {
                    PaymentController.ReaderEvent.LOW_BATTERY -> requestContext?.onMessage?.invoke("Малый заряд батареи")
                    PaymentController.ReaderEvent.CARD_TIMEOUT -> requestContext?.onMessage?.invoke("Таймаут")
                    PaymentController.ReaderEvent.WAITING_FOR_CARD -> requestContext?.onMessage?.invoke("Ожидание карты")
                    PaymentController.ReaderEvent.NFC_TRANSACTION_STARTED -> requestContext?.onMessage?.invoke(
                        "Старт транзакции по NFC"
                    )
                    PaymentController.ReaderEvent.EMV_TRANSACTION_STARTED -> requestContext?.onMessage?.invoke(
                        "Старт EMV транзакции"
                    )
                    PaymentController.ReaderEvent.SWIPE_CARD -> requestContext?.onMessage?.invoke("Проведите карту")
                    PaymentController.ReaderEvent.EJECT_CARD -> requestContext?.onMessage?.invoke("Удалите карту")
                    PaymentController.ReaderEvent.DISCONNECTED -> requestContext?.onMessage?.invoke(
                        "Соединение разорвано"
                    )
                    PaymentController.ReaderEvent.PIN_TIMEOUT -> requestContext?.onMessage?.invoke(
                        "Таймаут PIN кода"
                    )
                    PaymentController.ReaderEvent.EJECT_CARD_TIMEOUT -> requestContext?.onMessage?.invoke(
                        "Таймаут извлечения карты"
                    )
                    PaymentController.ReaderEvent.PAYMENT_CANCELED -> onFail?.invoke(
                        RuntimeException(),
                        "Оплата отменена"
                    )
                    PaymentController.ReaderEvent.START_INIT -> requestContext?.onMessage?.invoke("Инициализация")
                    PaymentController.ReaderEvent.INIT_FAILED -> {
                        // initFailed is set before onFail so that a report() waiting in its
                        // polling loop stops with n_2.
                        initFailed = true
                        onFail?.invoke(
                            RuntimeException(),
                            "Инициализация завершилась с ошибкой"
                        )
                    }
                    PaymentController.ReaderEvent.BAD_SWIPE -> requestContext?.onMessage?.invoke("Ошибка при проведении карты")
                    // Only one parked request is submitted, and a payment wins over a refund; a
                    // refund parked beside a payment waits for the next INIT_SUCCESSFULLY. If p()
                    // or o() throws p_2, the clearing line is skipped and the request stays
                    // parked.
                    PaymentController.ReaderEvent.INIT_SUCCESSFULLY -> {
                        isInit = true
                        requestContext?.onMessage?.invoke("Инициализация завершена")
                        if (paymentContext != null) {
                            try {
                                // Uses the context captured in startService, whereas payment()
                                // passes requestContext?.context.
                                PaymentController.h()
                                    .p(context, paymentContext)
                                paymentContext = null
                                requestContext?.onMessage?.invoke("Следуйте инструкциям на терминале")
                            } catch (e: p_2) {
                                val re = RuntimeException()
                                onFail?.invoke(re, "Ошибка :  " + e.message)
                            }
                        } else if (cancelPaymentContext != null) {
                            try {
                                PaymentController.h()
                                    .o(context, cancelPaymentContext)
                                cancelPaymentContext = null
                                requestContext?.onMessage?.invoke("Следуйте инструкциям на терминале")
                            } catch (e: p_2) {
                                val re = RuntimeException()
                                onFail?.invoke(re, "Ошибка :  " + e.message)
                            }
                        }
                    }
                    PaymentController.ReaderEvent.CONNECTED -> requestContext?.onMessage?.invoke("Подключение установлено")
                    else -> {
                        if (event != null) {
                            requestContext?.onMessage?.invoke(event.name)
                        }
                    }
                }
            }


            override fun onBatteryState(value: Double) {}
            // Builds the slip from the JSON object at paymentResultContext.a.a, the masked card
            // data under a.c().a, the terminal in b and the extras map in c. It then reports a
            // SUCCESS TransactionInfo through onSuccess.
            override fun onFinished(paymentResultContext: s_2) {
                requestContext?.onMessage?.invoke("Транзакция завершена успешно")
                paymentContext = null

                // The local helpers return a default instead of throwing on a missing, null or
                // unreadable key, so one bad field does not stop the slip.
                fun JSONObject.safeString(key: String, def: String = ""): String {
                    return try {
                        if (has(key) && !isNull(key)) getString(key) else def
                    } catch (e: Exception) {
                        def
                    }
                }

                // Parses with TransactionItem.e. A parse failure gives null, which becomes an
                // empty date line.
                fun JSONObject.dateOrNull(key: String): Date? {
                    return try {
                        if (has(key) && !isNull(key)) TransactionItem.e.parse(getString(key)) else null
                    } catch (e: Exception) {
                        null
                    }
                }

                // There is no has() check, so a missing Amount throws inside getDouble and yields
                // 0.0, which prints as "0.0". For example, 150.5 prints as "150.5".
                fun JSONObject.doubleOrZero(key: String): Double {
                    return try {
                        getDouble(key)
                    } catch (e: Exception) {
                        0.0
                    }
                }

                // A null date is printed as an empty string, and the date pattern uses the
                // device's default locale.
                val slip: MutableMap<String, String?> = mutableMapOf(
                    "actionName" to paymentResultContext.a.a.safeString("Operation"),
                    "clientName" to settings?.get(COMPANY_NAME),
                    "address" to null,
                    "operatorName" to null,
                    "date" to (paymentResultContext.a.a.dateOrNull("Date")?.let { SimpleDateFormat("dd MMMM yyyy, HH:mm").format(it) } ?: ""),
                    "terminal" to paymentResultContext.b,
                    "id" to paymentResultContext.a.d(),
                    "card" to paymentResultContext.a.c().a.safeString("PANMasked", "").replace("*", "****"),
                    "cardType" to paymentResultContext.a.c().a.safeString("IIN"),
                    "cardHolder" to paymentResultContext.a.a.safeString("CardholderName"),
                    "amount" to BigDecimal.valueOf(paymentResultContext.a.a.doubleOrZero("Amount")).toPlainString(),
                    "approvalNumber" to paymentResultContext.a.a.safeString("AcquirerApprovalCode"),
                )
                // commission is assigned before getString, so it survives a missing RRN. In that
                // case getString throws, rrn stays absent and the slip prints "RRN: null".
                try {
                    slip["commission"] = "0.0"
                    slip["rrn"] = paymentResultContext.a.a.getString("RRN")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Without an extras map, aid is never set and slipToString omits the AID line.
                val extras = paymentResultContext.c
                if (extras != null) {
                    slip["aid"] = extras["AID"]
                    if (slip["aid"] == null) slip["aid"] = "-"
                }
                slip["applicationName"] = paymentResultContext.a.c().a.safeString("IIN")
                slip["appVersion"] = null
                slip["authType"] = null

                // refund is true only when revert() set CANCELLATION. transactionId is the slip's
                // "id", and additional carries the whole slip map, including the keys set to null.
                val transactionInfo = TransactionInfo(OperationStatus.SUCCESS)
                paymentAmount?.let { transactionInfo.amount = it }
                val provider = CardTerminalProvider.IBOX_PRO
                transactionInfo.provider = provider.name
                transactionInfo.cardTerminalProvider = provider
                transactionInfo.refund = state == State.CANCELLATION

                transactionInfo.transactionId = slip["id"]
                transactionInfo.additional = slip
                transactionInfo.slips = slipToString(slip)
                requestContext?.onMessage?.invoke("Операция завершена")
                onSuccess?.invoke(transactionInfo, null)

            }

            override fun onPinRequest() {
                requestContext?.onMessage?.invoke("Ожидание ввода пин-кода")
            }

            override fun onPinEntered() {
                requestContext?.onMessage?.invoke("Пин-код введен")
            }

            override fun onTransactionStarted(message: String?) {
                if (message.isNullOrEmpty()) requestContext?.onMessage?.invoke("Транзакция начата")
                else requestContext?.onMessage?.invoke("Транзакция начата: $message")
            }

            // Clears only the parked payment; a parked refund stays. close() runs before reporting
            // and clears isInit, so the next operation is parked until a new INIT_SUCCESSFULLY.
            override fun onError(reason: PaymentController.PaymentError?, message: String?, errorType: Int) {
                paymentContext = null
                close()
                // No error is reported during emergency cancellation
                if (state !== State.EMERGENCY_CANCELLATION) {

                    onFail?.invoke(
                        RuntimeException(),
                        "Транзакция завершена с ошибкой ($reason): $message"
                    )
                }
            }

            override fun onBarcodeScanned(barcode: String?) {
                TODO("Not yet implemented")
            }

            override fun onReaderConfigUpdate(
                configName: String?,
                config: Hashtable<String?, Any?>?
            ) {

            }

            override fun onReaderConfigFinished(success: Boolean) {

            }

            // These fixed answers ignore all state: false for both schedule callbacks, true for
            // onCancellationTimeout, null from onSelectInputType and 0 from onSelectApplication.
            override fun onScheduleCreationFailed(
                reason: PaymentController.PaymentError?,
                message: String?,
                errorType: Int
            ): Boolean {
                return false
            }

            override fun onConfirmSchedule(
                schedule: MutableList<java.util.Map.Entry<Date, Double>>?, fee: Double
            ): Boolean {
                return false
            }

            override fun onCancellationTimeout(): Boolean {
                return true
            }


            override fun onBLCheck(keyName: String?, keyValue: String?): Boolean {
                TODO("Not yet implemented")
            }

            override fun onSelectInputType(entries: MutableList<PaymentController.PaymentInputType>?): PaymentController.PaymentInputType? {
                return null
            }

            override fun onSelectApplication(entries: MutableList<String>?): Int {
                return 0
            }
        }
    }

    /**
     * Returns right after queuing startService. The connection and initialization finish later and
     * are reported through the stored callbacks.
     */
    override fun connect(
        context: Context, settings: Map<String, String>, e: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        OnStatus: ((String, Boolean) -> Unit)?,
        OnCardPayment: ((CardPayment) -> Unit)?,
    ): TerminalInterface {
        this@TwoCanProtocol.settings = settings
        this@TwoCanProtocol.onSuccess = onSuccess
        this@TwoCanProtocol.onFail = onFail
        startService(context)
        return this@TwoCanProtocol
    }

    /**
     * Fills a g_2 with CARD, the amount rounded through double, RUB, all card input methods, an
     * empty d and a null f. It then uses the same pre-step, immediate submission and parking as
     * refund(). A p_2 from p() goes to onFail.
     */
    override fun payment(
        amount: BigDecimal, params: Map<String, String>) {

        paymentAmount = amount
        state = State.PAYMENT

        val info = g_2()
        info.g = PaymentController.PaymentMethod.CARD
        info.b = BigDecimal.valueOf(amount.toDouble())
        info.d = ""
        info.f = null
        info.a = PaymentController.Currency.RUB
        info.h = PaymentController.CardInputMethod.All()
        val readerName = settings?.get(TYPE)
        val readerType = getReaderType(readerName!!)
        // Only TTK requests get a random int in i; the other reader types leave it unset.
        if (readerType === PaymentController.ReaderType.TTK) {
            val r: Random
            r = Random()
            info.i = r.nextInt()
        }
        var s = PaymentController.h().l
        if (s == null || !s.d()) {
            PaymentController.h().f()
        }
        if (isInit) {
            try {
                PaymentController.h().p(requestContext?.context, info)
            } catch (e: p_2) {
                onFail?.invoke(
                    RuntimeException(),
                    "${e.message}"
                )
            }
        } else {
            paymentContext = info
        }

    }

    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        printDocument: (PrintDocument) -> Unit,
    ) {
    }

    override fun abortTransaction() {

    }

    /**
     * Returns true without looking at the session.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * state is set before refund() so that onFinished marks the resulting TransactionInfo as a
     * refund. The reverse action is always RETURN.
     */
    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo, params: Map<String, String>) {
        paymentAmount = amount
        state = State.CANCELLATION
        refund(transactionInfo, amount, PaymentController.ReverseAction.RETURN)
    }

    /**
     * Throws n_2 when initialization fails or the wait is interrupted, and p_2 when controller.k
     * is set. On the failure paths that don't throw, nothing prints and only onFail is called.
     */
    @Throws(n_2::class)
    override fun report(
        printReconciliation: (PrintDocument) -> Unit,
        reportType: ReportOperation,
    ) {

        var s = PaymentController.h().l
        // Reset before f() so that an INIT_FAILED from an earlier attempt doesn't abort this wait.
        // Only an event arriving during this call counts.
        initFailed = false
        if (s == null || !s.d()) {
            PaymentController.h().f()
        }
        // Blocks the calling thread, polling every 500 ms, until the INIT_SUCCESSFULLY reader
        // event sets isInit; an INIT_FAILED event or an interrupt of the calling thread ends the
        // wait with an exception.
        while (!isInit) {
            if (initFailed) throw n_2("Инициализация завершилась с ошибкой")
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                // The interrupt flag is restored before throwing so that callers up the stack
                // still see it.
                Thread.currentThread().interrupt()
                throw n_2("interrupted while waiting for initialization")
            }
        }

        val controller = PaymentController.h()
        if (controller.k) throw p_2("payment is already in progress")

        var isSuccess = false
        var message: String? = null
        val session = controller.l
        // Only a session whose f() is true gets a report. For any other session, isSuccess stays
        // false and onFail runs with "null" as the message.
        if (session != null && session.f()) {
            // TTK device: up to three attempts with a pause between them
            val reportNumber = "${controller.i(controller.g())}"
            val ttkSession = controller.l
            var result: od.b_2.b_3? = null
            var attempt = 0
            // Makes at most three m() calls. Each null result, including the third, is followed by
            // a 3000 ms sleep, so three failures take about 9 s. The loop also stops before an
            // attempt when f() or b(e_3) turns false, or when the sleep is interrupted.
            while (result == null) {
                val nextAttempt = attempt + 1
                if (attempt >= 3 || !ttkSession.f() || !ttkSession.b(controller.e_3)) {
                    break
                }
                result = (ttkSession.c as TtkClient).m(reportNumber)
                if (result == null) {
                    try {
                        Thread.sleep(3000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        break
                    }
                }
                attempt = nextAttempt
            }
            // isSuccess and message come from the result's a and b; a successful report triggers
            // no callback at all.
            if (result != null) {
                isSuccess = result.a
                message = result.b
            }
        }

        if (!isSuccess) {
            onFail?.invoke(RuntimeException(), "Ошибка: $message")
        }

    }


    /**
     * The same provider constant that onFinished writes into TransactionInfo.
     */
    override val cardTerminalProvider: CardTerminalProvider
        get() = CardTerminalProvider.IBOX_PRO

    /**
     * Tears down the session: stops it, releases the PELNELIN captor, the card reader handler and
     * the TTK client as present, then clears isInit so later operations queue until the next
     * initialization.
     */
    override fun close() {
        val controller = PaymentController.h()
        var s = controller.l
        s.p()
        s.a = false
        controller.m()
        val controller1 = PaymentController.h()
        val session = controller1.l
        if (session.e === PaymentController.ReaderType.PELNELIN) {
            (session.d as pd.b_2).e()
        }
        val reader = session.b
        if (reader != null) (reader as qd.b_2).i()
        if (session.f()) {
            val ttkClient = session.c as TtkClient
            ttkClient.o()
        }
        if (session.e()) {
            val captor = session.d as pd.b_2
            if (captor.d && captor.c != null) captor.e()
            // Assigned on pd.b_2 itself rather than on the captor instance, so this flag is shared
            // beyond this session.
            pd.b_2.j = false
        }
        session.a = false
        controller1.h = null
        isInit = false
    }

    /**
     * Fixed strings; nothing here depends on the connected device.
     */
    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("2Can", "Терминал", "-")
    }


    /**
     * Builds the settings form: required login, secret key and company name, with the company name
     * defaulting to the caller's ORGANIZATION_NAME. After these come the connection type and an
     * optional slip-type choice. The chosen values come back later as the settings map read by
     * startService and payment().
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {

        val list = ArrayList<ParamInfo>()
        list.add(
            ParamInfo(
                "Логин (Email)",
                LOGIN,
                type = ParamType.STRING,
                required = true
            )
        )
        list.add(
            ParamInfo(
                "Секретный ключ",
                SECRET_KEY,
                type = ParamType.PASSWORD,
                required = true
            )
        )
        list.add(
            ParamInfo(
                "Имя компании",
                COMPANY_NAME,
                type = ParamType.STRING,
                required = true,
                default = params?.get(ORGANIZATION_NAME)
            )
        )

        val suggestions = ArrayList<String>()
        suggestions.add("CHIP&PIN NFC (P17)")
        if (Build.MODEL == "KS8223" || BuildUtils.isMspos() || BuildUtils.isSalut()) {
            // TTK is offered only on the KS8223 model or when BuildUtils reports one of the two
            // device families checked here.
            suggestions.add("TTK")
        }
        val nfcManager = context.getSystemService(Context.NFC_SERVICE) as NfcManager
        val adapter = nfcManager.defaultAdapter
        // Tap2Go is offered only when an NFC adapter exists and is enabled at the moment the form
        // is built.
        if (null != adapter && adapter.isEnabled) {
            suggestions.add("Tap2Go")
        }
        // The keys must match the suggestion strings and the names in getReaderType. The TTK entry
        // is added even when TTK isn't suggested.
        val nestedParams = HashMap<String, List<ParamInfo>>()
        nestedParams["CHIP&PIN NFC (P17)"] = btParams()
        nestedParams["Tap2Go"] = pinCodeParams()
        nestedParams["TTK"] = tcpIpParams()
        list.add(
            ParamInfo(
                "Tип подключения",
                TYPE,
                type = ParamType.LIST,
                required = true,
                suggestions = suggestions,
                nestedParams = nestedParams
            )
        )

        // Print retail fields
        if (params!!["IS_RETAIL"].toBoolean()) {
            // params must be non-null here, or !! throws. toBoolean counts only "true" in any
            // letter case, so a missing IS_RETAIL leaves this field out. The default is
            // PrintSlipType.TWO.
            list.add(
                ParamInfo(
                    "Печать слип-чеков",
                    "slipType",
                    type = ParamType.LIST,
                    required = true,
                    default = PrintSlipType.TWO.description,
                    suggestions = PrintSlipType.values().map { it.description }.toMutableList()
                )
            )
        }

        return list
    }

}
