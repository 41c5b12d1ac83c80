/*
 * Connects the cash desk to a QR-code payment service through SolarInternalProtocol, behind the
 * TerminalInterface contract. connect only stores the settings and callbacks; the protocol client
 * is built lazily from the SOLAR_CONFIG JSON on the first payment or revert. payment asks the
 * server for a payment code, hands its payload to onQr, then a Timer thread polls the code's
 * status and ends in onSuccess with a slip or in onFail. revert runs synchronously on the caller's
 * thread as a two-step reverse. The pending-transaction fields are shared by the caller's thread
 * and the timer thread, and a finished operation resets most of them.
 */
package com.melrinia.cashdesk.android.solar

import android.content.Context
import android.util.Log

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
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.solar.protocol.SolarInternalProtocol

import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import okhttp3.logging.HttpLoggingInterceptor

import org.apache.commons.codec.binary.Hex

class SolarProtocol: TerminalInterface {
    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null
    /**
     * Filled by initialize from the config's terminalId and copied into the slip's TERMINAL tag.
     */
    private var terminalId: String? = null
    private var solarProtocol: SolarInternalProtocol? = null
    private var timer: Timer? = null
    /**
     * During a payment this is the payment code's externalId, and polling skips its tick while it
     * is null. After a revert it holds the srt.operationId attribute. Whenever it is non-null,
     * onTransactionFail asks the server to cancel it. prepareSlip writes it as the QR tag.
     */
    private var transactionCodeId: String? = null
    private var amount: BigDecimal? = null
    /**
     * Set from traceReferenceNumber by polling, or from the original transaction id by revert. It
     * may hold two values split by a newline; prepareSlip handles that case.
     */
    private var transactionNumber: String? = null
    private var memberId: String? = null
    private var transactionDate: String? = null
    /**
     * Last response code from the server, printed on the slip as RC.
     */
    private var responseCode: String? = null
    /**
     * True while a revert runs and false while a payment runs. It is copied into TransactionInfo
     * and into the slip's REFUND tag.
     */
    private var refund: Boolean = false
    private var onFail: ((Throwable, String) -> Unit)? = null
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onQr: ((qr: String, pinPad: Boolean) -> Unit)? = null
    /**
     * Makes no network call and does not build the protocol client, so bad config only surfaces on
     * the first payment or revert.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        connectedMessageCallback: Any?,
        onSuccess: ((transactionInfo: TransactionInfo, msg: String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        onQr: ((qr: String, pinPad: Boolean) -> Unit)?,
        onCardPayment: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        this.onQr = onQr

        return this
    }

    /**
     * Returns true without contacting the server.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    override fun abortTransaction() {

    }

    /**
     * Only stops polling. The protocol client and the pending fields are kept.
     */
    override fun close() {
        stopTimer()
    }

    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        this.amount = amount
        refund = true
        transactionNumber = transactionInfo.transactionId
        try {
            // Uses the protocol created by an earlier payment, or builds it here if none exists
            // yet. Errors are caught below and reported through onTransactionFail.
            if(solarProtocol == null) {
                initialize()
            }
            // The reverse takes two calls. The first must return type SUCCESS, and its reference
            // id is then passed to continueReverse. The comparison is case-sensitive, and a null
            // anywhere in the chain counts as failure.
            val response = solarProtocol!!.reverse(amount.toDouble(), transactionInfo.transactionId, false, "Возврат")
            if(response?.body?.response?.type?.equals("SUCCESS", false) == true) {
                val response2 = solarProtocol!!.continueReverse(response?.body?.reference?.id)
                if(response2?.body?.response?.type?.equals("SUCCESS", false) == true) {
                    responseCode = response2?.body?.response?.code
                    // The !! throws when the header has no date; that exception lands in the catch
                    // below and is reported as a failure.
                    transactionDate = getTransactionDate(response2?.header?.messageDate!!)
                    if (response2?.body?.debit != null) {
                        // The first attribute coded srt.operationId wins. Its value becomes
                        // transactionCodeId, so the refund slip's QR tag shows it.
                        for (attribute in response2?.body?.debit?.attributes?.attribute!!) {
                            if (attribute.code == "srt.operationId") {
                                transactionCodeId = attribute.attribute
                                break
                            }
                        }
                    }

                    val trInfo = TransactionInfo(OperationStatus.SUCCESS)

                    trInfo.amount = amount
                    trInfo.provider = CardTerminalProvider.SOLAR.name
                    trInfo.refund = refund
                    trInfo.transactionId = transactionNumber
                    // The slip map is serialised to JSON; its TRANSACTION value is the original
                    // transaction id passed in.
                    trInfo.slips = listOf(prepareSlip(transactionNumber!!, transactionDate!!, amount).toJson()!!)
                    requestContext?.onMessage?.invoke("Операция завершена")
                    onSuccess?.let{ it(trInfo, null) }
                    // Clears the per-operation fields after success. Unlike the polling path,
                    // amount stays set here.
                    transactionCodeId = null
                    transactionNumber = null
                    memberId = null
                    transactionDate = null
                    responseCode = null
                    stopTimer()
                } else {
                    // Concatenation turns missing parts into the text null, so an empty body
                    // yields "null: null".
                    onTransactionFail(response2?.body?.response?.code + ": " + response2?.body?.response?.message)
                }
            } else {
                onTransactionFail(response?.body?.response?.code + ": " + response?.body?.response?.message)
            }
        } catch (ex: Throwable) {
            onTransactionFail("Ошибка " + ex.message)
            stopTimer()
        }
    }

    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        this.amount = amount
        refund = false
        try {
            if(solarProtocol == null) {
                initialize()
            }
            // Requests a new payment code for the amount, converted to a double, with a purchase
            // description.
            val response = solarProtocol!!.getPaymentCode(amount.toDouble(), "Покупка")
            // Stored before the type check, so the code is kept even when the request fails.
            responseCode = response?.body?.response?.code
            if(response?.body?.response?.type.equals("SUCCESS", false)) {
                transactionCodeId = response?.body?.paymentCodeDocument?.externalId
                this.amount = amount
                // transactionCodeId is already set at this point. If onQr is null, the !! throws,
                // and the catch then cancels that code through onTransactionFail.
                onQr!!(response?.body?.paymentCodeDocument?.payload!!, false)
                // Polling starts only after the QR payload has been handed over.
                initTimer()
                requestContext?.onMessage?.invoke("Покажите QR покупателю")
            } else {
                onTransactionFail(response?.body?.response?.code + ": " + response?.body?.response?.message)
                stopTimer()
            }
        } catch (ex: Throwable) {
            onTransactionFail("Ошибка " + ex.message)
            stopTimer()
        }
    }

    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {
        // params must be non-null. parseBoolean yields false for a missing key or any text other
        // than "true" in any case, and then the list comes back empty.
        val cfg = java.lang.Boolean.parseBoolean(params!!["IS_RETAIL"])
        val params = mutableListOf<ParamInfo>()

        if (cfg) {
            // Every PrintSlipType description becomes a choice, with TWO as the default.
            val values = PrintSlipType.values().map{ it.description }.toMutableList()
            val p = ParamInfo("Печать слип-чеков", "slipType", required = true, type = ParamType.LIST, defaultValue = PrintSlipType.TWO.description, entries = values)

            params.add(p)
        }

        return params
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
            "Солар",
            "Терминал",
            "-"
        )
    }

    override fun getCardTerminalProvider(): CardTerminalProvider {
        return CardTerminalProvider.SOLAR
    }

    override fun report(
        printReconciliation: (slip: PrintDocument) -> Unit,
        reportType: ReportOperation
    ) {
        // Always throws, so reconciliation reports cannot be printed with this provider.
        throw Exception("Операция не поддерживается")
    }

    // Polls the payment status of the shown QR code every second
    private fun initTimer() {
        // Cancels any previous timer first, so only one poller runs at a time.
        stopTimer()
        timer = Timer()
        // Timer.schedule with a period runs at a fixed delay: the first run comes after 3000 ms,
        // then each run follows 1000 ms after the previous one.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                try {
                        if (transactionCodeId == null) return
                        val response = solarProtocol!!.getPaymentStatus(transactionCodeId!!)
                        // The !! assertions throw NullPointerException on an incomplete response.
                        // The generic catch below treats that as a failure and stops polling.
                        val responseType = response?.body?.response?.type!!
                        val responseCode = response?.body?.response?.code!!
                        var responseMessage = response?.body?.response?.message!!
                        transactionNumber = response.body!!.paymentCodeDocument?.traceReferenceNumber
                        transactionDate = getTransactionDate(response?.header?.messageDate!!)
                        // Known codes get a readable text, with the server's own message kept in
                        // parentheses after it.
                        if(SolarInternalProtocol.ERRORS.contains(responseCode)) {
                            responseMessage = SolarInternalProtocol.ERRORS[responseCode].toString() + "(" + responseMessage + ")";
                        }
                        // Any response code other than SLR-0001 ends the operation. The detailed
                        // text goes through onMessage, while onFail gets the default message.
                        if (responseCode != "SLR-0001") {
                            requestContext?.onMessage?.invoke("$responseCode: $responseMessage")
                            onTransactionFail()
                            stopTimer()
                            return
                        }

                        // NEW and any status not listed here leave the timer running, so the next
                        // tick asks again.
                        when (response?.body?.paymentCodeDocument?.status) {
                            "NEW" -> return
                            "FULLY_PAID" -> {
                               // Merchant data is fetched only for a fully paid code.
                               val merchant = solarProtocol!!.getMerchantData(transactionCodeId!!)
                               memberId = merchant?.body?.paymentCodeDocument?.merchantData?.getMemberId()
                               requestContext?.log("Транзакция завершена успешно")
                               if(transactionNumber != null) {
                                   requestContext?.log("Номер транзакции: $transactionNumber")
                               }
                               if(amount != null) {
                                   requestContext?.log("Сумма транзакции: $amount")
                               }
                                val trInfo = TransactionInfo(OperationStatus.SUCCESS)

                                trInfo.amount = amount
                                val provider = CardTerminalProvider.SOLAR
                                trInfo.provider = provider.name
                                trInfo.cardTerminalProvider = provider
                                trInfo.refund = refund
                                trInfo.transactionId = transactionNumber
                                // amount must still be set here; the !! throws otherwise, and the
                                // outer catch then reports a failure.
                                trInfo.slips = listOf(prepareSlip(transactionNumber!!, transactionDate!!, amount!!).toJson()!!)
                                requestContext?.onMessage?.invoke("Операция завершена")
                                onSuccess?.let{it(trInfo, null)}
                                transactionCodeId = null
                                amount = null
                                transactionNumber = null
                                memberId = null
                                transactionDate = null
                                // The qualified name is needed because the local responseCode
                                // declared above shadows the field.
                                this@SolarProtocol.responseCode = null
                                stopTimer()
                            }
                            "CANCELLED" -> {
                                requestContext?.log("Транзакция отменена до выполнения")
                                if(transactionNumber != null) {
                                    requestContext?.log("Номер транзакции: $transactionNumber")
                                }
                                if(amount != null) {
                                    requestContext?.log("Сумма транзакции: $amount")
                                }
                                // transactionCodeId is cleared before onFail, and onFail is
                                // invoked directly instead of through onTransactionFail, so no
                                // cancel request is sent for a code the server already finished.
                                transactionCodeId = null
                                amount = null
                                transactionNumber = null
                                memberId = null
                                transactionDate = null
                                this@SolarProtocol.responseCode = null
                                onFail?.invoke(RuntimeException(), "Транзакция отменена до выполнения")
                                stopTimer()
                            }
                            "REVERTED" -> {
                                requestContext?.log("Транзакция отменена после выполнения")
                                if(transactionNumber != null) {
                                    requestContext?.log("Номер транзакции: $transactionNumber")
                                }
                                if(amount != null) {
                                    requestContext?.log("Сумма транзакции: $amount")
                                }
                                transactionCodeId = null
                                amount = null
                                transactionNumber = null
                                memberId = null
                                transactionDate = null
                                this@SolarProtocol.responseCode = null
                                onFail?.invoke(RuntimeException(), "Транзакция отменена после выполнения")
                                stopTimer()
                            }
                            "REJECTED" -> {
                                requestContext?.log("Ошибка выполнения транзакции")
                                if(transactionNumber != null) {
                                    requestContext?.log("Номер транзакции: $transactionNumber")
                                }
                                if(amount != null) {
                                    requestContext?.log("Сумма транзакции: $amount")
                                }
                                transactionCodeId = null
                                amount = null
                                transactionNumber = null
                                memberId = null
                                transactionDate = null
                                this@SolarProtocol.responseCode = null
                                onFail?.invoke(RuntimeException(), "Ошибка выполнения операции")
                                stopTimer()
                            }
                        }
                } catch (e: IOException) {
                    // Network errors are only shown and logged. The timer keeps running, so the
                    // next tick retries the same code.
                    requestContext?.onMessage?.let{ it("Ошибка ${e.message}") }
                    requestContext?.log("Ошибка: $e")
                } catch (e: Exception) {
                    // Any other exception cancels the code, reports the failure and stops polling.
                    requestContext?.log("Ошибка: $e")
                    onTransactionFail("Ошибка " + e.message)
                    stopTimer()
                }
            }
        }, 3000, 1000)
    }

    /**
     * Cancelling is best effort: a failed cancel is printed and does not stop onFail from being
     * called. onFail always gets a message-less RuntimeException plus msg or the default text.
     */
    private fun onTransactionFail(msg: String? = null) {
        if(transactionCodeId != null && solarProtocol != null) {
            try {
                solarProtocol!!.cancelPaymentCode(transactionCodeId)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        onFail?.invoke(RuntimeException(), msg ?: "Ошибка выполнения операции")
    }

    /**
     * Does nothing when no timer exists. When called from inside the task, cancel lets the current
     * run finish but schedules no further runs.
     */
    private fun stopTimer() {
        timer?.let{
            it.cancel()
            it.purge()
            timer = null
        }
    }

    private fun initialize() {
        // The SOLAR_CONFIG setting must be a JSON object. Missing system, password, keys or
        // terminalId throw NullPointerException through !!, and non-hex key text makes decodeHex
        // throw. Both payment and revert catch these errors and report them as failed operations.
        val cfg = gson.fromJson(settings?.get(SOLAR_CONFIG), Map::class.java)!! as Map<*, *>
        val url = cfg["url"] as String?
        val system = cfg["system"] as String?
        val password = cfg["password"] as String?
        val serverKey = cfg["server_key"] as String?
        val clientKey = cfg["client_key"] as String?
        terminalId = cfg["terminalId"] as String?
        val serverKeyBytes = Hex.decodeHex(serverKey!!.toCharArray())
        val clientKeyBytes = Hex.decodeHex(clientKey!!.toCharArray())

        // Each HTTP log line from the client goes both to the request context and to Logcat under
        // the tag Solar.
        solarProtocol = SolarInternalProtocol(url, terminalId!!, system!!, serverKeyBytes, clientKeyBytes, password!!, HttpLoggingInterceptor { message ->
            requestContext?.log(message)
            Log.d("Solar", message)
        })
    }

    private fun getTransactionDate(d: Date): String {
        // Uses the device's default time zone, with a 24-hour clock.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d)
    }

    /**
     * Builds the slip tags from the arguments and the current fields, so it must run before those
     * fields are reset. For example, "A\nB" gives TRANSACTION=A and MEMBER_ID=B; parts after the
     * second are ignored.
     */
    private fun prepareSlip(transactionNumber: String, transactionDate: String, amount: BigDecimal): Map<String, String?> {
        val tags = HashMap<String, String?>()
        tags["REFUND"] = refund.toString()
        tags["TERMINAL"] = terminalId
        tags["QR"] = transactionCodeId
        tags["RC"] = responseCode
        tags["ORGANIZATION"] = settings?.get("organizationName")

        if(transactionNumber.contains("\n")) {
            val numbers: Array<String> = transactionNumber.split("\n").toTypedArray()
            tags["TRANSACTION"] = numbers[0]
            tags["MEMBER_ID"] = numbers[1]
        } else {
            tags["TRANSACTION"] = transactionNumber
        }

        tags["DATE"] = transactionDate
        tags["AMOUNT"] = PriceFormat.formatPrice(amount)

        return tags
    }

    companion object {
        /**
         * Settings key whose value is the JSON config read by initialize.
         */
        const val SOLAR_CONFIG = "SOLAR_CONFIG"
    }
}
