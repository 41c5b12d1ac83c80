/*
 * Implements a card-terminal driver that takes payments by QR code through a remote payment
 * service and learns each outcome by polling. connect only stores settings and callbacks. payment
 * or revert authenticates on first use, registers a QR payment or a refund, and starts a timer
 * that polls its status. The poll reports through onSuccess or onFail and then stops the timer.
 * The amount, the refund flag, qrcId, refundOperId and timer are shared between the request and
 * its poll, and initTimer stops any earlier timer, so a new operation replaces polling of the
 * previous one.
 */
package com.melrinia.cashdesk.android.otkritie_sbp

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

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
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.utils.MathUtils

import java.io.IOException
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

class OtkritieSbpProtocol : TerminalInterface {

    /**
     * url starts at RELEASE_ADDRESS, and init switches it to DEBUG_ADDRESS only when the "debug"
     * setting parses as true.
     */
    val RELEASE_ADDRESS = "https://c2b-sbp.openbank.ru"
    val DEBUG_ADDRESS = "https://test-c2b-sbp.openbank.ru"

    /**
     * Keys looked up in settings by init; the same strings are passed to each ParamInfo in
     * connectionParameters.
     */
    val MERCHANT_ID = "MERCHANT_ID"
    val LOGIN = "LOGIN"
    val PASSWORD = "PASSWORD"

    /**
     * Never set back to release once debug was chosen, because init only ever assigns the debug
     * address.
     */
    private var url = RELEASE_ADDRESS
    override var settings: Map<String, String>? = null
    /**
     * Null means not authenticated: payment and revert call init when it is null, while a failed
     * init and close both reset it.
     */
    private var sbpService: OtkritieSbpService? = null

    private  var onSuccess: ((transactionInfo: TransactionInfo, printDocumentInfo: String?) -> Unit)? = null
    private  var onFail: ((throwable: Throwable, errorMessage: String) -> Unit)? = null
    private  var onQr: ((String, Boolean) -> Unit)? = null
    override var requestContext: RequestContext? = null

    /**
     * Copied into every success TransactionInfo the poll builds.
     */
    private var amount: BigDecimal? = null
    /**
     * Chooses which status call the timer makes: revert sets it, payment clears it.
     */
    private var refund = false
    private var refundOperId: String? = null
    private var qrcId:String? = null
    private var timer: Timer? = null

    /**
     * Requires connect to have set settings first; otherwise the !! fails and the error is
     * rethrown like any other. toBoolean gives true only for "true" in any letter case.
     */
    private fun init() {
        try {
           settings!!.get("debug")?.let {
               if (it.toBoolean()) {
                   url = DEBUG_ADDRESS
               }
           }

            sbpService = OtkritieSbpService(
                    url,
                    null,
                    settings!!.get(MERCHANT_ID),
                    settings!!.get(LOGIN),
                    settings!!.get(PASSWORD)) { it: String ->
                // credentials are masked before the message reaches the log
                val mess = if (it.contains("Authorization") ||
                                it.contains("password") ||
                                it.contains("access_token")) {
                    "****** secrets ******"
                } else {
                    it
                }
                requestContext?.log(mess)
            }

            // The session must authenticate before registration calls; a response that is not
            // successful becomes an IOException carrying the response message.
            val response = sbpService!!.auth()

            if (!response.isSuccessful) {
                throw IOException(response.message())
            }
        } catch (e: Exception) {
            // Clearing the service makes the next payment or revert try init again; the
            // RuntimeException reaches the caller's catch, which reports it through onFail.
            sbpService = null
            throw RuntimeException(e)
        }
    }

    private fun initTimer() {
        // Stopping first guarantees at most one poll per instance.
        stopTimer()
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                try {
                    // Both ids are cleared by endOperation and close, so a tick that still runs
                    // afterwards does nothing.
                    if (qrcId == null && refundOperId == null) {
                        return
                    }
                    // The refund flag is set by revert and cleared by payment, so each poll
                    // follows the latest operation on this instance.
                    if (refund) {
                        // "completed" ends in success, "processing" waits for the next tick, and a
                        // null response or any other status fails the operation.
                        val response = sbpService!!.getReturnStatus(refundOperId)
                        if (response != null && "completed" == response.status.id) {
                            stopTimer()
                            val info = TransactionInfo(OperationStatus.SUCCESS)
                            info.amount = amount
                            info.provider = CardTerminalProvider.OTKRITIE_SBP.name
                            info.cardTerminalProvider = CardTerminalProvider.OTKRITIE_SBP
                            info.refund = refund
                            requestContext?.onMessage?.invoke("Операция завершена")
                            onSuccess?.invoke(info,null)
                        } else if (response == null || "processing" != response.status.id) {
                            endOperation("Ошибка выполнения операции REJECTED")
                        }
                    } else {
                        // Only the first data element is read: "ACWP" succeeds, "RJCT" fails, any
                        // other status keeps polling, and a null response fails.
                        val response = sbpService!!.getQrStatus(qrcId)
                        if (response != null) {
                            val data = response.data[0]
                            if ("ACWP" == data.status) {
                                stopTimer()
                                val info = TransactionInfo(OperationStatus.SUCCESS)
                                info.amount = amount

                                info.provider = CardTerminalProvider.OTKRITIE_SBP.name
                                info.cardTerminalProvider = CardTerminalProvider.OTKRITIE_SBP
                                info.refund = refund
                                // The operation id saved here is what revert later sends back as
                                // transactionInfo.transactionId.
                                info.transactionId = data.operationId.toString()
                                requestContext?.onMessage?.invoke("Операция завершена")
                                onSuccess?.invoke(info, null)
                            } else if ("RJCT" == data.status) {
                                endOperation("Ошибка выполнения операции REJECTED")
                            }
                        } else {
                            endOperation("Ошибка выполнения операции REJECTED")
                        }
                    }
                } catch (e: IOException) {
                    // A network error is shown as a message and the timer keeps polling, so a
                    // transient failure neither ends the operation nor reaches onFail.
                    requestContext?.onMessage?.invoke("Ошибка ${e.message}")
                    requestContext?.log("${e.message}")
                }
            }
        }, 1000, 5000)
    }

    /**
     * Clearing the ids makes later ticks return early; onFail gets a bare RuntimeException plus
     * the text, and an empty text is replaced by the generic rejection message.
     */
    private fun endOperation(s: String) {
        stopTimer()
        qrcId = null
        refundOperId = null
        onFail?.invoke(RuntimeException(), s.ifEmpty{"Ошибка выполнения операции REJECTED"})
    }

    /**
     * cancel stops future runs and purge drops the cancelled task. Nulling the field makes
     * repeated calls harmless.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    override fun checkPaymentStatus(s: String?) {
        super.checkPaymentStatus(s)
    }

    override fun getPaymentProcessType(): PaymentProcessType = super.getPaymentProcessType()

    /**
     * Needs onQr from connect, because the !! on it throws otherwise. Any throwable here,
     * including one from init, is logged and passed to onFail instead of being rethrown.
     */
    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        try {
            if (sbpService == null) {
                init()
            }
            this.amount = amount
            refund = false
            // The amount goes through MathUtils.toCents before registration, while the original
            // BigDecimal is kept for the result.
            val info = sbpService!!.paymentRegistration(MathUtils.toCents(amount))!!
            qrcId = info.qrcId
            onQr!!.invoke(info.payload, false)
            // Polling starts only once the QR payload has been handed to onQr.
            initTimer()
            requestContext?.onMessage?.invoke("Покажите QR покупателю")
        } catch (e: Throwable) {
            e.message?.let { requestContext?.log(it) }
            requestContext?.err("Ошибка ${e.message}")
            onFail?.invoke(e, "Ошибка ${e.message}")
        }
    }

    /**
     * Left empty because outcomes come from polling rather than from an activity result.
     */
    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        printDocument: (PrintDocument) -> Unit
    ) {

    }

    override fun canConnect(): Boolean {
        return super.canConnect()
    }

    /**
     * Fixed description with no real serial number.
     */
    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
                vendor = "Банк Открытие СБП",
                model = "Терминал",
                sn = "-"
        )
    }

    override fun splitScanResult(s: String): Map<String, String> {
        return super.splitScanResult(s)
    }

    override fun sendLogs() {
        super.sendLogs()
    }

    override fun requestParams(
        context: Context,
        params: Map<String, String>,
        p2: Any?,
        state: Map<String, String>,
        onParams: (params: Map<String, String>) -> Unit,
        onError: (error: Throwable, message: String) -> Unit
    ) {
        super.requestParams(context, params, p2, state, onParams, onError)
    }

    override fun driverInfo(): DevicePluginInfo {
        return super.driverInfo()
    }

    override fun getCardTerminalProvider(): CardTerminalProvider = CardTerminalProvider.OTKRITIE_SBP

    /**
     * Always throws, so callers must treat reconciliation reports as unsupported.
     */
    override fun report(printReconciliation: (document: PrintDocument) -> Unit, reportType: ReportOperation) {
        throw Exception("Операция не поддерживается")
    }

    /**
     * No QR is shown for a refund. The status is followed only through refundOperId and the poll.
     */
    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        // Set before the try, so it stays true even when registration fails.
        refund = true
        try {
            if (sbpService == null) {
                init()
            }
            this.amount = amount
            val info = sbpService!!.returnRegistration(transactionInfo.transactionId)!!
            refundOperId = info.id
            initTimer()
        } catch (e: Throwable) {
            // A failure without a message is reported with the generic error text.
            onFail?.invoke(RuntimeException(), e.message ?: "Ошибка выполнения операции")
            requestContext?.err("Ошибка ${e.message}")
        }
    }

    /**
     * Leaves any running poll untouched; close is what stops it.
     */
    override fun abortTransaction() {
    }


    /**
     * Dropping the service forces a new authentication on the next operation.
     */
    override fun close() {
        stopTimer()
        qrcId = null
        refundOperId = null
        sbpService = null
    }

    /**
     * Only stores state: no network call is made here, and context, p2 and callback are ignored.
     * Authentication waits for the first payment or revert.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        p2: Any?,
        onSuccess: ((transactionInfo: TransactionInfo, printDocumentInfo: String?) -> Unit)?,
        onFail: ((throwable: Throwable, errorMessage: String) -> Unit)?,
        onQr: ((qrData: String, logo: Boolean) -> Unit)?,
        callback: ((cardPayment: CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        this.onQr = onQr
        return this
    }

    /**
     * Returns true without contacting the service.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * Three string fields, where the password uses ParamType.PASSWORD so it can be entered as a
     * masked value.
     */
    override fun connectionParameters(
        context: Context,
        state: Map<String, String>?
    ): List<ParamInfo> {
        val list = mutableListOf<ParamInfo>()
        list.add(ParamInfo("MERCHANT_ID", MERCHANT_ID, type = ParamType.STRING))
        list.add(ParamInfo("Логин", LOGIN, type = ParamType.STRING))
        list.add(ParamInfo("Пароль", PASSWORD, type = ParamType.PASSWORD))

        return list
    }

    override fun logo(): Bitmap? {
        return super.logo()
    }

}
