/*
 * Takes payments and refunds through SberPay QR or SBP, using SberbankSbpService, for the cash
 * desk's card terminal layer. connect stores the settings and the result callbacks, and payment
 * and revert need it to have run because they read settings with a non-null assertion. payment
 * builds the service on first use from the sbp_configuration setting and registers an order. It
 * then passes the QR link to onQr and starts a Timer that polls the order status until it is paid,
 * rejected or fails, reporting through onSuccess or onFail. revert splits the stored transaction
 * id and sends the refund synchronously. payment, the poller and revert share the amount, refund,
 * operationId and orderNumber fields.
 */
package com.melrinia.cashdesk.android.sberbank_sbp

import android.content.Context
import android.content.Intent
import android.util.Base64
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
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrCreateResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrOrderItem
import com.melrinia.cashdesk.android.sberbank_sbp.beans.SberbankSbpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.UUID


class SberbankSbpProtocol : TerminalInterface {
    companion object {
        const val PAYMENT_TYPE_CHOICE = "payment_type_choice"
        const val CLIENT_PHONE = "client_phone"
        const val IDQR = "IDQR"
        const val TID_QR = "PAYQR_TID"
        const val TID_SBP = "SBP_TID"
        const val RECEIPT_ITEMS = "receipt_items"
        const val SBP_CONFIGURATION = "sbp_configuration"
    }

    /**
     * Kept so the poller thread can copy it into the TransactionInfo when the order is paid.
     */
    private var amount: BigDecimal? = null
    private var onSuccess: ((transactionInfo: TransactionInfo, s: String?) -> Unit)? = null
    private var onFail: ((e: Throwable, s: String) -> Unit)? = null
    private var onQr: ((qrLink: String, qrNeeded: Boolean) -> Unit)? = null
    override var requestContext: RequestContext? = null

    override var settings: Map<String, String>? = null
    /**
     * Filled by init from the SBP_CONFIGURATION setting; payment later reads memberId from it.
     */
    private lateinit var config: MutableMap<String, String>
    /**
     * At most one poller exists at a time, because initTimer stops the previous one before
     * creating a new one.
     */
    private var timer: Timer? = null
    /**
     * Order id returned by registration. The poller skips its work while this is null, and every
     * final outcome clears it, as does close.
     */
    private var operationId: String? = null
    /**
     * A fresh UUID for each payment, sent again with every status query for that order.
     */
    private var orderNumber: String? = null
    /**
     * Copied into each TransactionInfo built here; payment sets it to false and revert sets it to
     * true.
     */
    private var refund = false




    /**
     * Created lazily by init on the first payment or revert, then reused for later calls.
     */
    private var sberbankSbpService: SberbankSbpService? = null
    override fun getCardTerminalProvider() = CardTerminalProvider.SBERBANK

    /**
     * Only checks that the six keys are present; their values are not examined.
     */
    private  fun checkConfiguration(config: MutableMap<String, String>) {
        if (!config.containsKey("new_pay_url") ||
            !config.containsKey("passphrase") ||
            !config.containsKey("clientId") ||
            !config.containsKey("clientSecret") ||
            !config.containsKey("memberId") ||
            !config.containsKey("cert")){
            throw RuntimeException("Неполная конфигурация")
        }
    }

    /**
     * Clearing operationId makes a poll tick that is already running return early instead of
     * reporting.
     */
    override fun close() {
        operationId = null
        stopTimer()
    }

    /**
     * Always reports a working connection; nothing is checked over the network.
     */
    override fun checkConnection(): Boolean  = true

    /**
     * Only stores the settings and callbacks. It makes no network call and returns this same
     * instance.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        extra: Any?,
        onSuccess: ((transactionInfo: TransactionInfo, s: String?) -> Unit)?,
        onFail: ((e: Throwable, s: String) -> Unit)?,
        onQr: ((qrLink: String, qrNeeded: Boolean) -> Unit)?,
        onCardPayment: ((cardPayment: CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        this.onQr = onQr
        return this
    }
    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        this.amount = amount
        refund = false
        val gson = Gson()
        // The generic list type is captured through TypeToken because erasure would otherwise
        // leave Gson without the element type.
        val listReceiptType = object : TypeToken<List<ReceiptItem>>() {}.type
        try {
            if(sberbankSbpService ==null)
                init()
            val receiptItems: List<ReceiptItem> = gson.fromJson(params[RECEIPT_ITEMS], listReceiptType)
            val date = Date()
            // Each payment gets a new order number, so a retry registers a separate order.
            orderNumber = UUID.randomUUID().toString()
            var response : QrCreateResponse? =null
            // Either source picks QR, and QR is checked first. With settings "СБП" and params
            // "SberPay QR", or with settings "SberPay QR" and params "СБП", QR is chosen in both
            // cases. A setting of "Выбирать при оплате" leaves the choice to params.
            val qr = "SberPay QR"== params[PAYMENT_TYPE_CHOICE] || "SberPay QR" == settings!![PAYMENT_TYPE_CHOICE]
            if (qr){
                // The date is sent twice, and the amount goes through MathUtils.toCents and is
                // then narrowed to Int.
                response = sberbankSbpService?.register(SberbankSbpUtils.generateUid(),
                    date,
                    config["memberId"].toString(),
                    orderNumber!!,
                    date,
                    convert(receiptItems),
                    settings!![IDQR].toString(),
                    MathUtils.toCents(amount).toInt())
            } else if ("СБП"== params[PAYMENT_TYPE_CHOICE] || "СБП" == settings!![PAYMENT_TYPE_CHOICE]){

                // Same request as the QR branch plus the SBP terminal id from settings.
                response = sberbankSbpService?.registerSbp(SberbankSbpUtils.generateUid(),
                    date,
                    config["memberId"].toString(),
                    orderNumber!!,
                    date,
                    convert(receiptItems),
                    settings!![IDQR].toString(),
                    settings!![TID_SBP].toString(),
                    MathUtils.toCents(amount).toInt())
            }
            // Only the success code "000000" shows the QR and starts polling. Any other code, or a
            // null response when neither payment type matched, is reported through onFail.
            if (response != null && "000000" == response.errorCode) {
                // orderFormUrl is the link shown as a QR code; true tells the caller that a QR
                // display is needed.
                onQr?.invoke(response.orderFormUrl, true)
                // Must be set before initTimer, because a tick that sees null operationId does
                // nothing.
                operationId = response.orderId
                // The SBP/QR choice follows the branch taken above. The poller needs it to pick
                // TID_SBP or TID_QR for status queries.
                initTimer(!qr)
                requestContext?.onMessage?.invoke("Покажите QR покупателю")
            } else {
                onFail?.invoke(RuntimeException(), "Ошибка выполнения операции " + (response?.errorCode ?: "не выбран тип оплаты"))
            }
        } catch (t: Throwable) {
            // Any throwable, including a wrapped init failure or bad receipt JSON, ends here, so
            // no poller is started.
            onFail?.invoke(RuntimeException(), "Ошибка ${t.message}")
            requestContext?.log(t.message.toString())
        }
    }
    /**
     * Polls on the Timer's own background thread, first after 4000 ms and then every 3000 ms, so
     * onSuccess and onFail run off the caller's thread. isSbp picks which terminal id goes with
     * each status query.
     */
    private fun initTimer(isSbp: Boolean){
        // Keeps a poller from an earlier payment from running next to the new one.
        stopTimer()
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                try {
                    if (operationId == null) return
                    val qrGetResponse = sberbankSbpService?.getQrStatus(SberbankSbpUtils.generateUid(), Date(), operationId!!, orderNumber!!,
                        if (isSbp) settings!![TID_SBP]!! else settings!![TID_QR]!!)
                    // A null response or any code other than "000000" ends polling with onFail.
                    if (qrGetResponse == null || "000000" != qrGetResponse.errorCode) {
                        operationId = null
                        onFail?.invoke(RuntimeException(), "Ошибка выполнения операции " + qrGetResponse?.errorDescription)
                        stopTimer()
                    }
                    // CREATED means the customer has not paid yet; the next tick asks again.
                    if ("CREATED" == qrGetResponse?.orderState) return
                    // The operationId check stops a second onFail after the error branch above has
                    // already cleared it.
                    if (operationId != null && qrGetResponse?.orderState in listOf("DECLINED", "REVOKED", "EXPIRED")) {
                        operationId = null
                        onFail?.invoke(RuntimeException(), "Ошибка выполнения операции " + qrGetResponse?.orderState)
                        stopTimer()
                        return
                    }
                    // Only PAY operations decide the outcome. The first one with response code
                    // "00" reports success and returns.
                    if ("PAID" == qrGetResponse?.orderState) {
                        for (op in qrGetResponse.orderOperationParams) {
                            if ("PAY" == op.operationType) {
                                if ("00" == op.responseCode) {
                                    operationId = null
                                    // The id is built as orderId|operationId|authCode, for example
                                    // "A|B|C", which revert splits back into three parts.
                                    val transactionId = qrGetResponse.orderId + "|" + op.operationId + "|" + op.authCode
                                    val transactionInfo = TransactionInfo(OperationStatus.SUCCESS).apply {
                                        this.amount = this@SberbankSbpProtocol.amount
                                        provider = CardTerminalProvider.SBERBANK.name
                                        cardTerminalProvider = CardTerminalProvider.SBERBANK
                                        refund = this@SberbankSbpProtocol.refund
                                        this.transactionId = transactionId
                                    }
                                    requestContext?.onMessage?.invoke("Операция завершена")
                                    // The timer is stopped before onSuccess so that no later tick
                                    // can report again for this order.
                                    stopTimer()
                                    onSuccess?.invoke(transactionInfo, null)
                                    return
                                } else {
                                    // A PAY operation with any other response code reports onFail
                                    // with that operation's description.
                                    operationId = null
                                    onFail?.invoke(RuntimeException(), "Ошибка выполнения операции " + op.responseDesc)
                                    stopTimer()
                                }
                            }
                        }
                    }
                }catch (t: IOException) {
                    // Network I/O failures end polling the same way as a rejected status.
                    operationId = null
                    onFail?.invoke(RuntimeException(), "Ошибка выполнения операции " + t.message)
                    stopTimer()
                }
            }
        }, 4000, 3000)
    }

    /**
     * Each receipt name fills both the first and the last field. Quantity and price are converted
     * with toInt, which drops any fractional part.
     */
    private fun convert(recieptItems: List<ReceiptItem>): List<QrOrderItem> {
       return recieptItems.map { QrOrderItem(it.name , it.quantity.toInt(), it.price.toInt(), it.name) }
    }

   /**
    * Any exception is wrapped in RuntimeException, so payment and revert report it through their
    * own catch blocks.
    */
   private fun init() {
       try {
           var passphrase: CharArray? = null
           if (settings?.get(SBP_CONFIGURATION) != null) {
               config = HashMap()
               config.putAll(
                   with(StringUtils) { settings?.get(SBP_CONFIGURATION)!!.toMap() }
               )
           }
           checkConfiguration(config)
           val clientId = config["clientId"]
           val secret = config["clientSecret"]
           val payUrl = config["new_pay_url"].toString()
           val cert = config["cert"].toString()
           // The cert setting holds the key material as a hex string and is decoded to raw bytes
           // for the service.
           val keyBytes = StringUtils.decodeHexString(cert)
           val password = config["passphrase"]
           if (password != null) {
               passphrase = password.toCharArray()
           }
           // Standard HTTP Basic credentials: Base64 of "clientId:clientSecret" with no line
           // wrapping. For example, "a:b" encodes to "YTpi".
           val authStringEnc: String = Base64.encodeToString(("$clientId:$secret").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
           val certAuth = "Basic $authStringEnc"
           sberbankSbpService = SberbankSbpService(payUrl, keyBytes, passphrase, clientId, certAuth) { message ->
               // lines carrying credentials or tokens are kept out of the console
               if (!message.contains("Authorization") && !message.contains("password") && !message.contains("access_token")) {
                   println(message)
               }
           }
       } catch (ex: Exception) {
           throw RuntimeException(ex)
       }
   }


    /**
     * Offers one required list parameter, and the entry chosen selects which subparameters must
     * also be filled in.
     */
    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {
        val params: MutableList<ParamInfo> = mutableListOf()
        params.add(
            ParamInfo(
                "Тип оплаты",
                PAYMENT_TYPE_CHOICE,
                type = ParamType.LIST,
                entries = arrayListOf("SberPay QR","СБП", "Выбирать при оплате" ),
                required = true,
                subParams = hashMapOf<String , List<ParamInfo>> ("SberPay QR" to sberPayQrParams(),
                    "СБП" to sbpParams(),
                    "Выбирать при оплате" to chooseWhenPayingParams()
                )
            )
        )
        return params
    }

    override fun collectInfo(): com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo {
        // Fixed vendor data; nothing is read from a device.
        return DeviceVendorInfo("SberPay QR", "Терминал", "-")
    }
    /**
     * Asks for all three ids, because with this choice a payment may take either the QR path or
     * the SBP path.
     */
    private fun chooseWhenPayingParams() :List<ParamInfo> {
        val params: MutableList<ParamInfo> = mutableListOf()
        params.add(
            ParamInfo(
                "ID Qr",
                IDQR,
                type = ParamType.STRING,
                required = true
            )
        )
        params.add(
            ParamInfo(
                "TID QR",
                TID_QR,
                type = ParamType.STRING,
                required = true
            )
        )
        params.add(
            ParamInfo(
                "TID СБП",
                TID_SBP,
                type = ParamType.STRING,
                required = true
            )
        )
        return params
    }

    /**
     * The QR path uses the QR id and the QR terminal id, for registration, polling and refunds.
     */
    private fun sberPayQrParams() :List<ParamInfo> {
        val params: MutableList<ParamInfo> = mutableListOf()
        params.add(
            ParamInfo(
                "ID Qr",
                IDQR,
                type = ParamType.STRING,
                required = true
            )
        )
        params.add(
            ParamInfo(
                "TID QR",
                TID_QR,
                type = ParamType.STRING,
                required = true
            )
        )
        return params
    }

    /**
     * Only the SBP terminal id is requested for this choice.
     */
    private fun sbpParams() :List<ParamInfo> {
        val params: MutableList<ParamInfo> = mutableListOf()
        params.add(
            ParamInfo(
                "TID СБП",
                TID_SBP,
                type = ParamType.STRING,
                required = true
            )
        )
        return params
    }
    /**
     * No activity result is used here; outcomes arrive through the poller or revert.
     */
    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        printDocument: (document: PrintDocument) -> Unit
    ) {}

    /**
     * Does nothing, so polling continues until close or a final status.
     */
    override fun abortTransaction() {}

    private fun endOperation(str: String){
    }

    /**
     * Reconciliation reports always throw for this provider.
     */
    override fun report(
        printReconciliation: (document: PrintDocument) -> Unit,
        reportType: ReportOperation
    ) {
        throw Exception("Операция не поддерживается")
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is cleared and initTimer
     * creates a new one. Calling cancel from inside the running task, as the poller does, is
     * allowed and makes that run the last one.
     */
    private fun stopTimer(){
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    /**
     * Refunds are confirmed in the same call, with no polling. The payment type is chosen by the
     * same rule that payment uses.
     */
    override fun revert(amount: BigDecimal, transactionInfo: TransactionInfo, params: Map<String, String>) {
        refund = true
        try {
            if(sberbankSbpService ==null)
                init()
            var data = arrayOf<String>()
            // orderId|operationId|authCode, as built when the payment was confirmed
            transactionInfo.transactionId.let { transactionId ->
                data = transactionId!!.split("|").toTypedArray()
            }
            // Exactly three parts are required, so an id such as "A|B" is rejected as unknown.
            if (data.size!= 3)
                throw RuntimeException("Неизвестная транзакция")
            // QR refunds send orderId, the amount in cents, operationId and authCode, along with
            // the QR id and the QR terminal id.
            if ("SberPay QR"== params[PAYMENT_TYPE_CHOICE] || "SberPay QR" == settings!![PAYMENT_TYPE_CHOICE]){
                val qrRefundResponse = sberbankSbpService?.refundQr(
                    SberbankSbpUtils.generateUid(),
                    Date() ,
                    data[0],
                    MathUtils.toCents(amount).toInt(),
                    data[1],
                    data[2],
                    settings?.get(IDQR)!!,
                    settings?.get(TID_QR)!!,
                )
                // A refund counts as successful only when the code is "000000" and the reported
                // operation type is REFUND.
                if (
                    qrRefundResponse != null && "000000" == qrRefundResponse.errorCode &&
                    "REFUND" == qrRefundResponse.operationType
                ) {
                    val transactionInfo = TransactionInfo(OperationStatus.SUCCESS).apply {
                        this.amount = amount
                        provider = CardTerminalProvider.SBERBANK.name
                        cardTerminalProvider = CardTerminalProvider.SBERBANK
                        refund = this@SberbankSbpProtocol.refund
                        transactionId = transactionInfo.transactionId
                    }
                    requestContext?.onMessage?.invoke("Операция завершена")
                    onSuccess?.invoke(transactionInfo, null)
                    stopTimer()
                } else {
                    onFail?.invoke(RuntimeException(), "Ошибка: ${qrRefundResponse?.errorDescription}")
                }
            } else if ("СБП"== params[PAYMENT_TYPE_CHOICE] || "СБП" == settings!![PAYMENT_TYPE_CHOICE]){
                // SBP refunds send the same order fields as the QR refund but only the SBP
                // terminal id.
                val sbpRefund = sberbankSbpService?.refundSbp(
                    SberbankSbpUtils.generateUid(),
                    Date() ,
                    data[0],
                    MathUtils.toCents(amount).toInt(),
                    data[1],
                    data[2],
                    settings?.get(TID_SBP)!!,

                )
                if (
                    sbpRefund != null && "000000" == sbpRefund.errorCode &&
                    "REFUND" == sbpRefund.operationType
                ) {
                    val transactionInfo = TransactionInfo(OperationStatus.SUCCESS).apply {
                        this.amount = amount
                        provider = CardTerminalProvider.SBERBANK.name
                        cardTerminalProvider = CardTerminalProvider.SBERBANK
                        refund = this@SberbankSbpProtocol.refund
                        transactionId = transactionInfo.transactionId
                    }
                    requestContext?.onMessage?.invoke("Операция завершена")
                    onSuccess?.invoke(transactionInfo, null)
                    stopTimer()
                } else {
                    onFail?.invoke(RuntimeException(), "Ошибка: ${sbpRefund?.errorDescription}")
                }
            } else {
                // Neither source named a known payment type, so no refund request is sent.
                onFail?.invoke(RuntimeException(), "Ошибка: не выбран тип оплаты")
            }


        } catch (t: Throwable) {
            // Catches init failures, a null transaction id and missing settings, and reports each
            // through onFail with its message.
            onFail?.invoke(RuntimeException(), "Ошибка: ${t.message}")
        }
    }
}
