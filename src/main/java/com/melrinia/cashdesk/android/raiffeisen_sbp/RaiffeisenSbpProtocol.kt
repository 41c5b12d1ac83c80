/*
 * Drives a QR-code fast-payment HTTP API as if it were a card terminal. connect stores the
 * settings and callbacks and builds the protocol client. payment registers a dynamic QR and checks
 * it once through checkPaymentStatus, which sends the outcome to onQr, onSuccess or onFail. revert
 * sends a refund and starts a one-second Timer that polls refund status until a final status stops
 * it. The mutable fields qrId, transactionId, amount and timer carry state between these calls, so
 * connect must run before payment or revert.
 */
package com.melrinia.cashdesk.android.raiffeisen_sbp

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PaymentProcessType
import com.melrinia.cashdesk.android.core.beans.PaymentStatus
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrPayment
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrType
import com.melrinia.cashdesk.android.raiffeisen_sbp.protocol.RaiffeisenProtocol

import java.io.IOException
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * One instance tracks one operation at a time, because qrId, transactionId, amount and timer are
 * plain fields shared by the payment, status-check and refund paths.
 */
class RaiffeisenSbpProtocol : TerminalInterface {

    /**
     * Created lazily by initRaiffeisenProtocol and set to null by close; every call on it goes
     * through ?., so while it is null those calls do nothing and return null.
     */
    private var raiffeisenProtocol: RaiffeisenProtocol? = null
    /**
     * Set by connect; SBP_ID and SECRET_KEY are read from it with !!, so a missing key throws
     * NullPointerException at the point of use.
     */
    override var settings: Map<String, String>? = null
    /**
     * Exists only while a refund is being polled; stopTimer cancels it and clears it.
     */
    private var timer: Timer? = null
    /**
     * Amount of the current payment or refund, copied into TransactionInfo when the operation
     * succeeds.
     */
    private var amount: BigDecimal? = null

    /**
     * Callbacks stored by connect; each is invoked with ?., so an operation started without them
     * finishes silently.
     */
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    private var onQr: ((String, Boolean) -> Unit)? = null
    private var onStatusUpdated: ((CardPayment) -> Unit)? = null

    /**
     * For a payment this is the id returned by register; for a refund it is a random UUID made in
     * revert and later reported as the refund's transactionId.
     */
    private var qrId: String? = null
    /**
     * Id of the original payment, sent with every refund status poll.
     */
    private var transactionId: String? = null
    private var refund: Boolean = false

    /**
     * Defaults used until connect overwrites them from settings; all six flags are passed
     * unchanged to register and refund.
     */
    private var addTradeObjectName = true
    private var addPaymentMethod = true
    private var addVendor = true
    private var addPaymentDate = true
    private var addOrderName = true
    /**
     * Unlike the other five flags, the KKT factory number is off unless the setting enables it.
     */
    private var addKktFactoryNumber = false

    companion object {
        /**
         * initRaiffeisenProtocol picks one of these two base addresses from the CONNECTION_TYPE
         * setting.
         */
        const val PRODUCTION_ADDRESS = "https://pay.raif.ru/"
        const val DEBUG_ADDRESS = "https://pay-test.raif.ru/"
        /**
         * Maps a decline reason code from the service to user-facing text; a code not in the map
         * gives null.
         */
        val declineReasons: HashMap<String, String> = object : HashMap<String, String>() {
            init {
                put("TIMEOUT", "превышено время ожидания ответа от системы")
                put(
                    "BANK_NOT_SUPPORTED",
                    "ошибка на стороне другого банка. Проведение возврата заблокировано банком-получателем"
                )
                put(
                    "RECEIVER_ACCOUNT_ERROR",
                    "ошибка зачисления на счет. Счет в банке-получателе может быть заблокирован или закрыт"
                )
                put("WRONG_RECIPIENT", "не пройдена сверка ФИО в системе")
                put("SYSTEM_ERROR", "другая техническая ошибка")
            }
        }

        /**
         * Replaces the whole message with a fixed mask if it contains any of the three words. For
         * example, a request dump that includes an Authorization header is logged only as the
         * mask. Nothing is logged when the instance has no requestContext.
         */
        private fun logProtocolMessage(protocol: RaiffeisenSbpProtocol, message: String) {
            val logMessage =
                if (message.contains("Authorization")
                    || message.contains("password")
                    || message.contains("access_token")
                ) "****** secrets ******"
                else message
            protocol.requestContext?.log(logMessage)
        }

        /**
         * Setting keys offered by connectionParameters and read from the settings map.
         */
        const val CONNECTION_TYPE = "CONNECTION_TYPE"
        const val SBP_ID = "SBP_ID"
        const val SECRET_KEY = "SECRET_KEY"

        /**
         * Keys read from the per-operation params map in payment and revert.
         */
        const val TRADE_OBJECT = "TRADE_OBJECT"
        const val ORDER_NUMBER = "ORDER_NUMBER"
        const val KKM_NUMBER = "KKM_NUMBER"

        /**
         * connect parses these settings with toBoolean, so only "true" (in any letter case)
         * enables a flag and any other text disables it; a missing key keeps the default.
         */
        const val RAIF_TRADE_OBJECT_NAME = "raif_trade_object_name"
        const val RAIF_PAYMENT_METHOD = "raif_payment_method"
        const val RAIF_VENDOR = "raif_vendor"
        const val RAIF_PAYMENT_DATE = "raif_payment_date"
        const val RAIF_ORDER_NAME = "raif_order_name"
        const val RAIF_KKT_FACTORY_NUMBER = "raif_kkt_factory_number"
    }


    /**
     * Shared failure exit: it stops refund polling, clears qrId so timer ticks become no-ops, and
     * reports the message with a fixed prefix. transactionId is left unchanged.
     */
    private fun endOperation(message: String) {
        stopTimer()
        qrId = null
        onFail?.invoke(RuntimeException(), "Ошибка выполнения операции " + message)
    }

    /**
     * Builds the client only once, so later settings do not take effect until close has set it to
     * null. Only the value "Тест" selects the test address; any other value, or no value, selects
     * production.
     */
    private fun initRaiffeisenProtocol(settings: Map<String, String>?) {
        if (raiffeisenProtocol == null) {
            try {
                raiffeisenProtocol = RaiffeisenProtocol(
                    if ((settings?.get(CONNECTION_TYPE) == "Тест")) DEBUG_ADDRESS else PRODUCTION_ADDRESS,
                    { logProtocolMessage(this, it) })
            } catch (e: Exception) {
                // Construction errors are rethrown unchecked, so callers see a RuntimeException
                // that wraps the cause.
                throw RuntimeException(e)
            }
        }
    }


    /**
     * Polls refund status every second, starting after one second. A tick does nothing while qrId
     * is null. ERROR and DECLINED end the refund as a failure, SUCCESS, IN_PROGRESS and COMPLETED
     * end it as a success, and any other status waits for the next tick. Callbacks run on the
     * Timer's background thread.
     */
    private fun initTimerForRefund() {
        // Запустим таймер опроса состояния платежа при возврате

        stopTimer()
        timer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        qrId?.let {
                            val paymentStatus = raiffeisenProtocol?.getRefund(
                                settings!![SECRET_KEY]!!,
                                transactionId,
                                qrId
                            )
                            // PaymentStatus.valueOf throws IllegalArgumentException when the
                            // status is missing, since "" matches no constant; that error is
                            // caught below and the next tick asks for the status again.
                            PaymentStatus.valueOf(paymentStatus?.status?.value ?: "")
                                .let { status1 ->
                                    when (status1) {
                                        PaymentStatus.ERROR, PaymentStatus.DECLINED -> {
                                            // For example, DECLINED with reason TIMEOUT reports
                                            // "DECLINED : " plus the mapped text; a reason that is
                                            // unknown or empty falls back to a generic
                                            // refund-error message.
                                            val value = declineReasons[paymentStatus?.status?.declineReason]
                                            if ((value != null) && (value.isNotEmpty())) {
                                                endOperation("$status1 : " + value)
                                            } else {
                                                endOperation("$status1 : Ошибка возврата")
                                            }
                                        }

                                        // A refund that is only IN_PROGRESS already counts as
                                        // success here, whereas checkPaymentStatus treats
                                        // IN_PROGRESS as still waiting and shows the QR again.
                                        PaymentStatus.SUCCESS, PaymentStatus.IN_PROGRESS, PaymentStatus.COMPLETED -> {
                                            val transactionInfo = TransactionInfo(OperationStatus.SUCCESS)
                                            transactionInfo.amount = amount
                                            transactionInfo.provider =
                                                getCardTerminalProvider().name
                                            transactionInfo.cardTerminalProvider =
                                                getCardTerminalProvider()
                                            transactionInfo.refund = refund
                                            // The reported id is the locally generated refund
                                            // UUID, not the original payment id.
                                            transactionInfo.transactionId = qrId
                                            requestContext?.onMessage?.invoke("Операция завершена")
                                            onSuccess?.invoke(transactionInfo, null)
                                            qrId = null
                                            transactionId = null
                                            stopTimer()
                                        }

                                        else -> {}
                                    }
                                }
                        }
                    } catch (e: IOException) {
                        // On a network error the timer keeps running, so the next tick retries;
                        // the shown code sets no retry limit.
                        requestContext?.log(e.message.toString())
                        requestContext?.onMessage?.invoke("Ошибка: " + e.message + "\n" + "Повторная попытка получения статуса оплаты")
                    } catch (e: IllegalArgumentException) {
                        requestContext?.log(e.message.toString())
                    }
                }
            }, 1000, 1000)
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule tasks again, so the field is set to null and
     * initTimerForRefund creates a fresh Timer. purge drops the cancelled tasks from its queue.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    /**
     * Проверка соединения — можно ли подключиться к устройству, можно ли написать в устройство
     */
    override fun canConnect(): Boolean {
        return super.canConnect()
    }

    /**
     * Отмена операции не поддерживается
     */
    override fun abortTransaction() {
    }

    /**
     * Проверка соединения — можно ли подключиться к устройству, можно ли написать в устройство
     *
     * @return всегда true
     */
    override fun checkConnection(): Boolean {
        // Returns true without any network request.
        return true
    }

    /**
     * Performs one check: getQrInfo supplies the QR payload and getQrPayment supplies the status.
     * It does not poll, so the caller has to call it again to see later changes.
     */
    override fun checkPaymentStatus(qrId: String?) {
        if (qrId == null) {
            return // Ничего не можем сделать
        }

        try {
            // Builds the client if connect has not done so, though a null settings map still fails
            // at the !! below.
            initRaiffeisenProtocol(settings)

            // Получим инфу (payload)
            val status = raiffeisenProtocol?.getQrInfo(settings!![SECRET_KEY]!!, qrId)
            var statusEnum: PaymentStatus? = null

            // Получим статус
            val paymentStatus: QrPayment? =
                raiffeisenProtocol?.getQrPayment(settings!![SECRET_KEY]!!, qrId)

            var text: String? = null
            var transactionId: String? = null
            var expired = false

            paymentStatus?.let { payment ->
                val currentStatus = PaymentStatus.valueOf(payment.paymentStatus ?: "")
                statusEnum = currentStatus
                transactionId = payment.order
                // The QR counts as expired only when its expiration date is before the current
                // time; a missing date means not expired.
                expired = paymentStatus.qrExpirationDate?.let {
                    return@let it.before(Calendar.getInstance().time)
                } ?: false
                text = status?.payload

                // Every status read is reported here first, before the outcome is chosen; a
                // missing amount is reported as zero.
                onStatusUpdated?.invoke(
                    CardPayment(
                        qrId,
                        payment.transactionId,
                        payment.amount ?: BigDecimal.ZERO,
                        payment.createDate?.time,
                        getCardTerminalProvider().name,
                        currentStatus,
                        text, expired
                    )
                )
            }

            // Because && binds tighter than ||, this reads as IN_PROGRESS, or NO_INFO and not
            // expired, plus a payload present. For example, NO_INFO with expired = false and a
            // payload shows the QR through onQr(text, false).
            if ((statusEnum === PaymentStatus.IN_PROGRESS
                        || statusEnum === PaymentStatus.NO_INFO && !expired)
                && text != null
            ) {
                onQr?.invoke(text!!, false)
            } else {
                // An expired QR with no payment is cancelled on the service first, and then the
                // failure is reported.
                if (statusEnum === PaymentStatus.NO_INFO && expired) {
                    raiffeisenProtocol?.cancelQr(settings!![SECRET_KEY]!!, qrId)
                    onFail?.invoke(RuntimeException(), "Истек срок жизни QR")
                } else if ((statusEnum === PaymentStatus.ERROR) || (statusEnum === PaymentStatus.DECLINED)) {
                    endOperation(statusEnum!!.name)
                } else if (statusEnum === PaymentStatus.SUCCESS || statusEnum === PaymentStatus.COMPLETED) {
                    val transactionInfo = TransactionInfo(OperationStatus.SUCCESS)
                    transactionInfo.amount = amount
                    transactionInfo.provider = getCardTerminalProvider().name
                    transactionInfo.cardTerminalProvider = getCardTerminalProvider()
                    transactionInfo.transactionId = transactionId

                    onSuccess?.invoke(transactionInfo, null)

                    // The explicit this. is needed because the parameter qrId and the local
                    // transactionId shadow the fields; clearing the fields ends the tracked
                    // operation.
                    this.qrId = null
                    this.transactionId = null
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here; a network error is reported as a failure and the
            // check is not retried.
            requestContext?.log(e.message.toString())

            onFail?.invoke(RuntimeException(), "Ошибка " + e.message)
        }
    }

    /**
     * Used for logging and user messages; when it is null, both are skipped.
     */
    override var requestContext: RequestContext? = null

    /**
     * Закрытие соединения и освобождение ресурсов
     */
    override fun close() {
        // Stops polling and drops the client, so the next connect builds a new client from its
        // settings.
        stopTimer()
        qrId = null
        raiffeisenProtocol = null
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("Райффайзен СБП", "Терминал", "-")
    }

    /**
     * Установка соединения  с устройством
     *
     * @param settings   - карта настроек
     * @return этот же интерфейс
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        extra: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        onQr: ((String, Boolean) -> Unit)?,
        onStatusUpdated: ((CardPayment) -> Unit)?
    ): TerminalInterface {

        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        this.onQr = onQr
        this.onStatusUpdated = onStatusUpdated
        this.addTradeObjectName = settings[RAIF_TRADE_OBJECT_NAME]?.toBoolean() ?: true
        this.addPaymentMethod = settings[RAIF_PAYMENT_METHOD]?.toBoolean() ?: true
        this.addVendor = settings[RAIF_VENDOR]?.toBoolean() ?: true
        this.addPaymentDate = settings[RAIF_PAYMENT_DATE]?.toBoolean() ?: true
        this.addOrderName = settings[RAIF_ORDER_NAME]?.toBoolean() ?: true
        this.addKktFactoryNumber = settings[RAIF_KKT_FACTORY_NUMBER]?.toBoolean() ?: false
        initRaiffeisenProtocol(settings)
        return this
    }

    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {
        // Describes three required settings for the UI; the connection type list offers exactly
        // the two values that initRaiffeisenProtocol distinguishes.
        val lst: MutableList<ParamInfo> = ArrayList()
        val types: MutableList<String> = ArrayList()
        types.add("Пром")
        types.add("Тест")
        lst.add(
            ParamInfo(
                "СБП ID",
                SBP_ID,
                type = ParamType.STRING,
                required = true
            )
        )
        lst.add(
            ParamInfo(
                "Secret key",
                SECRET_KEY,
                type = ParamType.STRING,
                required = true
            )
        )
        lst.add(
            ParamInfo(
                "Tип подключения", CONNECTION_TYPE,
                type = ParamType.LIST, required = true, entries = types
            )
        )
        return lst
    }

    /**
     * Провайдер друйвера эквайринга
     *
     * @return определенный в enum CardTerminalProvider
     */
    override fun getCardTerminalProvider(): CardTerminalProvider {
        return CardTerminalProvider.RAIFFEISEN
    }

    override fun getKktParameters(): KktParametersInfo? {
        return super.getKktParameters()
    }


    /**
     * Возвращает способ обработки оплаты эквайрингом при печати фискальных документов
     */
    override fun getPaymentProcessType(): PaymentProcessType {
        return super.getPaymentProcessType()
    }

    /**
     * Запросить инициализацию сессии
     */
    override fun initSession() {
        return super.initSession()
    }


    override fun logo(): Bitmap? {
        return super.logo()
    }

    /**
     * Непосредственно выполнение платежа
     *
     * @param amount сумма
     * @param params доп инфо
     */
    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        try {
            this.amount = amount
            // Each call registers a new dynamic QR with a fresh UUID as the order id and the
            // current time. A missing KKM number is sent as an empty string.
            val result = raiffeisenProtocol?.register(
                UUID.randomUUID().toString(),
                Date(),
                QrType.QRDynamic,
                settings!![SBP_ID]!!, amount, params[TRADE_OBJECT],
                params[ORDER_NUMBER], addTradeObjectName, addPaymentMethod, addVendor,
                addPaymentDate, addOrderName, addKktFactoryNumber,
                params[KKM_NUMBER] ?: ""
            )

            qrId = result?.qrId
            // Checks the status once right away so that the QR payload reaches onQr when the
            // status is IN_PROGRESS or unexpired NO_INFO.
            checkPaymentStatus(qrId)
        } catch (e: Throwable) {
            e.message?.let { requestContext?.log(it) }
            requestContext?.log("Ошибка " + e.message)
            onFail?.invoke(RuntimeException(), "Ошибка " + e.message)
        }
    }

    /**
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data результат
     * @param onResult то, что вернули для печати
     */
    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        onResult: (PrintDocument) -> Unit
    ) {
        super.paymentResult(
            requestCode,
            resultCode,
            data,
            onResult
        )
    }

    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {
        // Reports are not supported, so every call throws.
        throw Exception("Операция не поддерживается")
    }

    /**
     * Запрос параметров
     * @param params из настроек
     */
    override fun requestParams(
        context: Context,
        params: Map<String, String>,
        extra: Any?,
        defaults: Map<String, String>,
        onParams: (Map<String, String>) -> Unit,
        onError: (Throwable, String) -> Unit
    ) {
        return super.requestParams(
            context,
            params,
            extra,
            defaults,
            onParams,
            onError
        )
    }

    /**
     * Starts a refund. A new UUID becomes the refund id in qrId, and the original payment id is
     * kept in transactionId for polling. An immediate DECLINED ends the operation; any other known
     * status starts the one-second poller.
     */
    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        try {

            this.amount = amount
            qrId = UUID.randomUUID().toString()
            transactionId = transactionInfo.transactionId

            val result = raiffeisenProtocol?.refund(
                amount, transactionInfo.transactionId, qrId, null, settings!![SECRET_KEY]!!,
                params[TRADE_OBJECT],
                params[ORDER_NUMBER],
                addTradeObjectName,
                addPaymentMethod,
                addVendor,
                addPaymentDate,
                addOrderName,
                addKktFactoryNumber,
                params[KKM_NUMBER] ?: ""
            )

            // A null status fails at the !! below and ends up in endOperation through the catch;
            // an unrecognised status string makes valueOf throw and ends the same way.
            val status: String? = result?.status?.value

            if (PaymentStatus.valueOf(status!!) == PaymentStatus.DECLINED) {
                // The message is the status value, a colon, and the text mapped from the decline
                // reason code.
                endOperation(result.status?.value + ": " + declineReasons[result.status?.declineReason])
            } else {
                initTimerForRefund()
            }
        } catch (e: Throwable) {
            // An exception without a message is reported with an empty suffix after endOperation's
            // prefix.
            endOperation(e.message ?: "")
        }
    }

    override fun sendLogs() {
        super.sendLogs()
    }

    /**
     * Разбирает результат сканирования на параметры заказа
     * @param scanResult результат сканирования от сканера
     * @return разошрванный результат
     */
    override fun splitScanResult(scanResult: String): Map<String, String> {
        return super.splitScanResult(scanResult)
    }
}
