/*
 * Takes payments and refunds through a remote service client built from the settings map, and
 * reports progress through the RequestContext messages and the callbacks given to connect. connect
 * stores the settings and callbacks, then calls init to build the IBankSbpService client. payment
 * and revert re-create that client if close has dropped it, and both need connect to have stored
 * the settings first. payment registers a payment, passes the QR payload to onQr, and then polls
 * the status every second on a Timer thread. revert checks that a refund is possible, requests it
 * and asks for its status; if the answer is still pending, it hands over to the same poll. The
 * mutable fields amount, refund, qrcId, refundOperId and timer are shared between the calling
 * thread and the timer thread, and endOperation resets the ids.
 */
package com.melrinia.cashdesk.android.ibank_sbp

import android.content.Context
import android.content.Intent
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
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.gson
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * Keeps the state of at most one running operation. The refund flag and the id fields tell the
 * shared poll task which status call to make.
 */
class IBankSbpProtocol : TerminalInterface {
    /**
     * Created by init and set to null by close. payment and revert call init again when this is
     * null.
     */
    private var protocol: IBankSbpService? = null
    /**
     * The last amount passed to payment or revert. It is copied into the TransactionInfo sent on
     * success.
     */
    private var amount: BigDecimal? = null
    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null
    /**
     * The id returned by payment registration. The poll sends it to getPaymentOperationStatus, and
     * endOperation clears it.
     */
    private var qrcId: String? = null
    /**
     * There is at most one timer: initTimer and stopTimer both cancel the previous one before
     * anything else.
     */
    private var timer: Timer? = null
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    /**
     * Called by payment with the QR payload and false.
     */
    private var onQr: ((String, Boolean) -> Unit)? = null
    /**
     * Chooses the poll branch. When true the poll checks the refund status by refundOperId;
     * otherwise it checks the payment status by qrcId.
     */
    private var refund: Boolean = false
    /**
     * The operId returned by checkRefundPossibility. refundPayment and every refund status call
     * reuse it.
     */
    private var refundOperId: String? = null

    /**
     * Returns a "Код ответа N:" prefix followed by the description, or null when both are missing.
     * For example, code 1 with "x" gives "Код ответа 1: x", and code null with "" gives null.
     */
    private fun composeError(responseCode: Long?, description: String?): String? {
        val sb = StringBuilder()
        responseCode?.apply {
            sb.append("Код ответа $this:")
        }
        // A null description is treated like an empty one.
        if (!description.isNullOrEmpty()) {
            sb.append(" $description")
        }
        return sb.toString().ifEmpty { null }
    }

    /**
     * Ends an operation that did not succeed. It stops polling, clears both ids, and sends the
     * non-empty texts to onMessage: first the composed response text, then the readable error.
     */
    private fun endOperation(message: String? = null, error: String? = null) {
        stopTimer()
        qrcId = null
        refundOperId = null
        message?.takeIf { it.isNotEmpty() }?.apply {
            requestContext?.onMessage?.invoke(this)
        }
        error?.takeIf { it.isNotEmpty() }?.apply {
            requestContext?.onMessage?.invoke(this)
        }
        // onFail gets a new Throwable and an empty string on every call, so callers see the
        // details only through the onMessage texts sent above.
        onFail?.invoke(Throwable(), "")

    }

    /**
     * Requires non-empty SBP_PROVIDER_URL and BANK_ACCOUNT values. A missing TOKEN fails on !!
     * instead. Every failure, including a null settings map before connect has run, is rethrown
     * wrapped in a RuntimeException.
     */
    private fun init() {
        try {
            if ((settings!![SBP_PROVIDER_URL].isNullOrEmpty())
                || (settings!![BANK_ACCOUNT].isNullOrEmpty())
            ) {
                throw RuntimeException("Неполная конфигурация")
            }
            // The log callback replaces a whole line with a mask when it contains "Authorization",
            // "password" or "_token". Other lines go to requestContext.log unchanged, and nothing
            // is logged while requestContext is null.
            protocol = IBankSbpService(
                settings!![TOKEN]!!,
                settings!![SBP_PROVIDER_URL]!!
            ) { m ->
                val message = if (m.contains("Authorization") || m.contains("password") || m.contains("_token")) {
                    "****** secrets ******"
                } else {
                    m
                }
                requestContext?.log(message)
            }
        } catch (e: Exception) {
            // The wrapped exception is thrown so a config error reaches the caller with its cause.
            throw RuntimeException(e)
        }
    }
    /**
     * Starts a poll that first runs after 1000 ms and then every 1000 ms on the Timer's own
     * thread. Each tick reads the refund flag and the ids as they are at that moment.
     */
    private fun initTimer() {
        stopTimer()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    try {
                        // A poll goes out only with a protocol and the id of the current operation.
                        if (protocol != null && (if (refund) !refundOperId.isNullOrEmpty() else !qrcId.isNullOrEmpty())) {
                            if (refund) {
                                // Each poll sends a fresh random UUID as the request id. A null
                                // response fails on !! and ends in the catch below, which leaves
                                // the timer running.
                                val res = protocol!!.getRefundPaymentStatus(
                                    settings!![DEVICE_ID]!!,
                                    UUID.randomUUID().toString(),
                                    refundOperId
                                )!!

                                // Code 0 means success. The timer is stopped before onSuccess, so
                                // later ticks do not report the same refund again.
                                if (res.responseCode == 0L) {
                                    stopTimer()
                                    val tr = TransactionInfo(OperationStatus.SUCCESS)
                                    tr.cardTerminalProvider = CardTerminalProvider.IBANK_SBP
                                    tr.amount = amount
                                    tr.refund = true
                                    tr.transactionId = refundOperId
                                    requestContext?.onMessage?.invoke("Операция завершена")
                                    onSuccess?.invoke(tr, null)
                                } else if (res.responseCode == 1L) {
                                    // Code 1 ends the refund as rejected. Code 2 only prints a
                                    // message and the poll keeps going. Any other code is ignored
                                    // until the next tick.
                                    endOperation(
                                        composeError(res.responseCode, res.description),
                                        "Перевод отклонён"
                                    )
                                } else if (res.responseCode == 2L) {
                                    requestContext?.onMessage?.invoke("Код ответа 2: Перезапрос уточнения статуса")
                                }
                            } else {
                                // Same request pattern as the refund poll, keyed by the qrcId
                                // stored by payment.
                                val response = protocol!!.getPaymentOperationStatus(
                                    settings!![DEVICE_ID]!!,
                                    UUID.randomUUID().toString(),
                                    qrcId
                                )!!

                                // Only response code 0 is looked at. Any other code leaves the
                                // timer running without a message.
                                if (response.responseCode == 0L) {
                                    // REJECTED ends the operation as failed, ACCEPTED reports
                                    // success, and every other status, including a null one, waits
                                    // for the next tick.
                                    when (response.data?.status) {
                                        com.melrinia.cashdesk.android.ibank_sbp.beans.OperationStatus.REJECTED -> {
                                            endOperation(
                                                composeError(
                                                    response.responseCode,
                                                    response.description
                                                ),
                                                "Ошибка выполнения операции"
                                            )
                                        }

                                        com.melrinia.cashdesk.android.ibank_sbp.beans.OperationStatus.ACCEPTED -> {
                                            stopTimer()
                                            val tr = TransactionInfo(OperationStatus.SUCCESS)
                                            tr.cardTerminalProvider = CardTerminalProvider.IBANK_SBP
                                            tr.amount = amount
                                            tr.refund = false
                                            // The transaction id is the operId from the status
                                            // data, not the qrcId.
                                            tr.transactionId = response.data!!.operId
                                            requestContext?.onMessage?.invoke("Операция завершена")
                                            onSuccess?.invoke(tr, null)
                                        }

                                        // When operation is pending, just wait for status update
                                        else -> {}
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Network errors and null responses are reported here, and polling
                        // continues, so the next tick retries the same request.
                        requestContext?.onMessage?.invoke("Ошибка ${ex.message}")
                    }
                }
            }, 1000, 1000)
        }
    }

    /**
     * cancel stops any future runs, purge removes the cancelled task from the queue, and the null
     * lets the next call skip this block.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    /**
     * Stores the settings and callbacks and then builds the client, so a missing configuration
     * value makes connect throw. context, printInfo and onCardPayment are not used.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        printInfo: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        onQr: ((String, Boolean) -> Unit)?,
        onCardPayment: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        this.onQr = onQr
        init()
        return this
    }

    /**
     * Does nothing: results arrive through the poll and the revert callbacks, not through an
     * activity result.
     */
    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        printDocument: (PrintDocument) -> Unit
    ) {
    }

    /**
     * Always returns true without contacting the service.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * Builds the settings form: a bank list plus the token, system id and recipient account
     * fields. deviceVendorInfo must not be null.
     */
    override fun connectionParameters(
        context: Context,
        deviceVendorInfo: Map<String, String>?
    ): List<ParamInfo> {
        val res = arrayListOf<ParamInfo>()

        // The SBP_PROVIDER_LIST value is a JSON array read with Gson. For example, ["A","B"] gives
        // the choices A and B.
        val list: List<String> = gson.fromJson(
            deviceVendorInfo!!["SBP_PROVIDER_LIST"],
            List::class.java
        ) as List<String>
        res.add(
            ParamInfo(
                name = "Название банка",
                key = SBP_PROVIDER,
                entries = list,
                type = ParamType.LIST,
                required = true,
            )
        )

        res.add(
            ParamInfo(
                name = "Токен", key = TOKEN, required = true, type = ParamType.STRING,
            )
        )

        res.add(
            ParamInfo(
                name = "ID Системы", key = DEVICE_ID, required = true, type = ParamType.STRING,
            )
        )
        res.add(
            ParamInfo(
                name = "Счет получателя", key = BANK_ACCOUNT, required = true,
                type = ParamType.STRING,
            )
        )

        return res
    }

    override fun getCardTerminalProvider(): CardTerminalProvider {
        return CardTerminalProvider.IBANK_SBP
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("iBank СБП", "Терминал", "-")
    }

    /**
     * Drops the client and stops polling; the stored ids and callbacks are kept.
     */
    override fun close() {
        protocol = null
        stopTimer()
    }

    /**
     * Registers a payment. On code 0 it shows the QR and starts the poll; on any other code it
     * ends the operation as failed.
     */
    override fun payment(
        amount: BigDecimal,
        params: Map<String, String>
    ) {
        try {
            // The amount is stored first so that the poll's success record carries it.
            this@IBankSbpProtocol.amount = amount
            // Switches the shared poll to the payment branch before the timer starts.
            refund = false
            if (protocol == null) {
                init()
            }
            val res =
                protocol!!.paymentRegistration(
                    settings!![DEVICE_ID]!!,
                    settings!![BANK_ACCOUNT]!!,
                    UUID.randomUUID().toString(),
                    amount
                )!!
            // qrcId must be stored before initTimer is called, because the poll skips any tick
            // where qrcId is empty.
            if (res.responseCode == 0L) {
                qrcId = res.data!!.qrcId
                // onQr is force-unwrapped here. If connect received no onQr, this throws into the
                // catch block and the timer is never started.
                onQr!!.invoke(res.data!!.payload!!, false)
                initTimer()
                requestContext?.onMessage?.invoke("Покажите QR покупателю")
            } else {
                endOperation(
                    composeError(res.responseCode, res.description),
                    "Ошибка выполнения операции"
                )
            }
        } catch (e: Throwable) {
            // Unlike endOperation, this passes the real exception and its message to onFail.
            onFail?.invoke(e, "Ошибка ${e.message}")
            requestContext?.log("Ошибка ${e.message}")
        }
    }

    /**
     * Runs three calls in a row on the caller's thread: checkRefundPossibility, then
     * refundPayment, then getRefundPaymentStatus. A code 2 from either of the last two hands the
     * refund over to the timer poll.
     */
    override fun revert(amount: BigDecimal, transactionInfo: TransactionInfo,
                        params: Map<String, String>
    ) {
        this.amount = amount
        // The flag stays set after the refund ends; payment clears it before its own poll starts.
        refund = true
        try {
            if (protocol == null) {
                init()
            }
            val res = protocol!!.checkRefundPossibility(
                settings!![DEVICE_ID],
                UUID.randomUUID().toString(),
                transactionInfo.transactionId, amount
            )!!
            // A null response code fails on !! and goes to the catch block.
            when (res.responseCode!!.toInt()) {
                0 -> {
                    refundOperId = res.data?.operId
                    res.data!!.pam?.takeIf { it.isNotEmpty() }?.apply {
                        // requestContext is force-unwrapped in this branch, so a null context
                        // throws here and the refund ends in the catch block.
                        requestContext!!.onMessage!!.invoke("PAM получателя: ${res.data!!.pam}")
                    }
                    res.data!!.bankName?.takeIf { it.isNotEmpty() }?.apply {
                        requestContext!!.onMessage!!.invoke("Наименование банка: ${res.data!!.bankName}")
                    }
                    requestContext!!.onMessage!!.invoke("Ожидание выполнения возврата")
                    // A null response from refundPayment passes the first check below and then
                    // fails on !! in the second, which leads to the catch block.
                    val refundResponse = protocol!!.refundPayment(
                        settings!![DEVICE_ID]!!, UUID.randomUUID().toString(), refundOperId,
                    )
                    if (refundResponse?.responseCode == 0L) {
                        val refundStatusResponse = protocol!!.getRefundPaymentStatus(
                            settings!![DEVICE_ID]!!, UUID.randomUUID().toString(), refundOperId
                        )!!
                        // Code 0 reports success at once, 1 ends the refund as rejected, and 2
                        // starts the poll. Other codes leave the refund without a result.
                        when (refundStatusResponse.responseCode) {
                            0L -> {
                                val tr = TransactionInfo(OperationStatus.SUCCESS)
                                tr.cardTerminalProvider = CardTerminalProvider.IBANK_SBP
                                // The success record carries refundOperId, like the polled refund
                                // success.
                                tr.transactionId = refundOperId
                                tr.amount = this.amount
                                tr.refund = true
                                requestContext?.onMessage?.invoke("Операция завершена")
                                onSuccess?.invoke(tr, null)
                            }

                            1L -> {
                                endOperation(
                                    composeError(
                                        refundStatusResponse.responseCode,
                                        refundStatusResponse.description
                                    ),
                                    "Перевод отклонён"
                                )
                            }

                            2L -> {
                                requestContext?.onMessage?.invoke("Код ответа 2: Перезапрос уточнения статуса")
                                // refund is true and refundOperId is set, so the poll takes the
                                // refund branch.
                                initTimer()
                            }
                        }
                    } else if (refundResponse?.responseCode!! == 1L) {
                        endOperation(
                            composeError(
                                refundResponse.responseCode,
                                refundResponse.description
                            ),
                            "Перевод отклонён"
                        )
                    } else if (refundResponse.responseCode == 2L) {
                        requestContext?.onMessage?.invoke("Код ответа 2: Перезапрос уточнения статуса")
                        // Same handover to the poll as a code 2 from the status request above.
                        initTimer()
                    }
                }

                1 -> {
                    // Codes 1 to 4 from the possibility check each end the refund with their own
                    // readable reason.
                    endOperation(
                        composeError(res.responseCode, res.description),
                        "Ошибка обращения к ОПКЦ СБП"
                    )
                }

                2 -> {
                    endOperation(
                        composeError(res.responseCode, res.description),
                        "Не найден получатель средств в банке получателя"
                    )
                }

                3 -> {
                    endOperation(
                        composeError(res.responseCode, res.description),
                        "Не найден банк получателя по умолчанию"
                    )
                }

                4 -> {
                    endOperation(
                        composeError(res.responseCode, res.description),
                        "Превышена допустимая сумма возврата"
                    )
                }

                else -> {
                    // Only the readable text with the raw code is sent; no response text is
                    // composed.
                    endOperation(
                        null,
                        "Неизвестный код ошибки ${res.responseCode}"
                    )
                }
            }
        } catch (e: Throwable) {
            // onFail gets a new RuntimeException and not e, so the cause reaches the caller only
            // through the text.
            onFail?.invoke(
                RuntimeException(), "Ошибка: ${e.message}"
            )
            // A null exception message falls back to the exception text.
            requestContext?.onMessage?.invoke(e.message ?: e.toString())
        }
    }

    /**
     * Does nothing, so a running poll goes on until it gets a final status or close is called.
     */
    override fun abortTransaction() {}

    /**
     * Reports are not offered by this provider; every call throws.
     */
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {
        throw Exception("Операция не поддерживается")
    }


    /**
     * Keys into the settings map. DEVICE_ID, SBP_PROVIDER, TOKEN and BANK_ACCOUNT are also the
     * keys of the form built by connectionParameters.
     */
    companion object {
        const val DEVICE_ID = "DEVICE_ID"
        const val SBP_PROVIDER = "SBP_PROVIDER"
        const val SBP_PROVIDER_URL = "SBP_PROVIDER_URL"
        const val TOKEN = "TOKEN"
        const val BANK_ACCOUNT = "BANK_ACCOUNT"
    }
}
