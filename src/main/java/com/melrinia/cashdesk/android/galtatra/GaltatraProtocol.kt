/*
 * Connects the app's TerminalInterface to a card terminal through the PosExchange library, over
 * Wi-Fi, Bluetooth or USB. connect only stores the settings and callbacks and asks for USB
 * permissions. Each payment, revert or report call builds an SAParam request, and startRequest
 * creates a fresh PosExchange with this object as its async handler. OnDone reads the response
 * from the latest posExchange. It passes report receipts to printReconciliation, turns payment and
 * cancel responses into a TransactionInfo for onSuccess, and sends each listed error result to
 * onFail with a message. OnProgress forwards the connecting and connected stages as status
 * messages.
 */
package com.melrinia.cashdesk.android.galtatra

import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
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
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.melrinia.cashdesk.android.galtatra.beans.Operation
import com.melrinia.cashdesk.android.galtatra.beans.findByCode
import ru.galtatra.connector.lib.PosExchange
import ru.galtatra.connector.lib.SAParam
import java.math.BigDecimal

/**
 * This class drives an Galtatra terminal through PosExchange. Each request creates a new exchange,
 * and results come back asynchronously through OnDone and OnProgress.
 */
class GaltatraProtocol : TerminalInterface, PosExchange.IAsynHandler {

    /**
     * Set by connect. startRequest reads the connection keys and every request builder reads
     * TERMINAL_ID, so calling payment, revert or report before connect fails on settings!!.
     */
    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null
    /**
     * Holds only the most recent exchange. A new request replaces it, OnDone reads the response
     * from whichever exchange is current, and close cancels it.
     */
    private var posExchange: PosExchange? = null
    /**
     * Stored by connect and invoked from OnDone. onFail always receives a new Throwable with no
     * message or cause, so the string argument carries all the detail.
     */
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    /**
     * Set by report and invoked when a Z, short or long report response arrives. It stays set
     * across later requests.
     */
    private var printReconciliation: ((PrintDocument) -> Unit)? = null
    /**
     * Copied into TransactionInfo.refund for both payment and cancel results.
     */
    private var refund = false

    /**
     * Builds the settings form: a required connection type list whose Wi-Fi and Bluetooth choices
     * carry follow-up fields, a required terminal id, and, in retail mode only, a slip printing
     * choice.
     */
    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?,
    ): List<ParamInfo> {
        val infos = mutableListOf<ParamInfo>()
        val connectionTypes = mutableListOf<String>()
        connectionTypes.add(WIFI)
        connectionTypes.add(BLUETOOTH)
        connectionTypes.add(USB)
        // USB gets no entry here, so no follow-up fields are attached to it.
        val nextParamsMap = hashMapOf<String, List<ParamInfo>>()
        nextParamsMap[WIFI] = wiFiParams()
        nextParamsMap[BLUETOOTH] = btParams()
        infos.add(
            ParamInfo(
                name = "Tип подключения",
                key = CONNECTION_TYPE,
                null,
                type = ParamType.LIST,
                null,
                true,
                values = connectionTypes,
                nextParamsMap = nextParamsMap
            )
        )

        infos.add(
            ParamInfo(
                name = "ИД терминала",
                key = TERMINAL_ID,
                null,
                type = ParamType.STRING,
                null,
                true,
                values = connectionTypes,
            )
        )
        // params must be non-null. IS_RETAIL counts as true only for the text "true" in any letter
        // case, and a missing key gives false.
        if (params!!["IS_RETAIL"].toBoolean()) {
            // The list offers the descriptions of all PrintSlipType values, and TWO's description
            // is preselected.
            val slipsDescriptions = PrintSlipType.values().map { it.description }
            infos.add(
                ParamInfo(
                    name = "Печать слип-чеков",
                    key = "slipType",
                    null,
                    type = ParamType.LIST,
                    null,
                    true,
                    values = slipsDescriptions.toMutableList(),
                    defaultValue = PrintSlipType.TWO.description,
                )
            )
        }
        return infos
    }

    /**
     * The Bluetooth choice is saved as a single text value, which startRequest later splits on " -
     * " to get the device address.
     */
    private fun btParams(): List<ParamInfo> {
        val result = mutableListOf<ParamInfo>()
        result.add(
            ParamInfo(
                "Имя Bluetooth устройства",
                MAC_ADDRESS,
                null,
                ParamType.LIST,
                ParamChooseType.BLUETOOTH,
                true,
                "FF:FF:FF:FF:FF:FF",
                values = emptyList()
            )
        )
        return result
    }

    override fun connect(
        context: Context,
        settings: Map<String, String>,
        extra: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        onStatus: ((String, Boolean) -> Unit)?,
        onCardPayment: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        // Only stores state here; no terminal connection is opened until a request reaches
        // startRequest.
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        val mPermissionIntent = UsbUtils.createPendingIntent(context)
        // The USB manager is taken from the activity, not from the context argument, so a null
        // requestContext or activity makes this cast throw.
        val mManager = requestContext?.activity?.getSystemService(Context.USB_SERVICE) as UsbManager
        // Asks permission for each attached USB device that lacks it, through UsbUtils' pending
        // intent, so that a later USB exchange can open the device.
        for (entry in mManager.deviceList.values) {
            if (!mManager.hasPermission(entry)) {
                mManager.requestPermission(entry, mPermissionIntent)
            }
        }

        // Returns this so the caller keeps one instance for all later requests.
        return this
    }

    /**
     * Returns true without contacting the terminal, so connection problems show up only as OnDone
     * results once a request runs.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    private fun startRequest(request: SAParam) {
        // These PosExchange parameters are set through static calls before each exchange is built:
        // the calling context, debug logging, a connect timeout of 60 and an ACK_COUNT of 3.
        PosExchange.SetParameter(
            PosExchange.ParameterId.CALLING_CONTEXT,
            requestContext!!.context
        )

        PosExchange.SetParameter(PosExchange.ParameterId.LOG_MODE, PosExchange.LogMode.DEBUG)
        PosExchange.SetParameter(PosExchange.ParameterId.CONNECT_TIMEOUT, 60)
        PosExchange.SetParameter(PosExchange.ParameterId.ACK_COUNT, 3)

        // A missing or unknown connection type creates no exchange, so posExchange keeps its
        // previous value.
        when (settings?.get(CONNECTION_TYPE)) {
            // PORT must parse as an Int. Non-numeric text throws NumberFormatException before any
            // exchange exists.
            WIFI -> posExchange = PosExchange(settings!![IP_ADDRESS], settings!![PORT]!!.toInt(), request, this)
            BLUETOOTH -> {
                // the stored value has the form "<name> - <address>"
                val deviceInfo = settings!![MAC_ADDRESS]?.split(" - ")
                // For "Pay1 - 00:11:22:33:44:55", index 1 gives "00:11:22:33:44:55". A value
                // without the separator throws IndexOutOfBoundsException.
                val device = deviceInfo!![1]
                posExchange = PosExchange(device, request, this)
            }
            // USB needs no address, so the exchange receives only the request context.
            USB -> posExchange = PosExchange(requestContext!!.context, request, this)
        }

    }

    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        val param = SAParam()
        param.putString(SAParam.ID.SAF_TERMINAL_ID, settings!![TERMINAL_ID])
        param.putString(SAParam.ID.SAF_TRX_CURRENCY_CODE, CURRENCY_RUB)
        // The amount is sent as MathUtils.toCents text. prepareSlip divides the returned amount by
        // 100 to get currency units back.
        param.putString(SAParam.ID.SAF_TRX_AMOUNT, MathUtils.toCents(amount).toString())
        param.putInteger(SAParam.ID.SAF_OPER_ID, Operation.PAYMENT.code)
        startRequest(param)
    }

    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        val param = SAParam()
        param.putString(SAParam.ID.SAF_TERMINAL_ID, settings!![TERMINAL_ID])
        param.putString(SAParam.ID.SAF_TRX_CURRENCY_CODE, CURRENCY_RUB)
        param.putString(SAParam.ID.SAF_TRX_AMOUNT, MathUtils.toCents(amount).toString())
        param.putInteger(SAParam.ID.SAF_OPER_ID, Operation.CANCEL.code)
        // transactionId must have the form that prepareSlip builds, "auth:rrn". For
        // "A1B2C3:123456789012", the auth code is "A1B2C3" and the RRN is "123456789012", and a
        // value without a colon throws on index 1.
        param.putString(SAParam.ID.SAF_AUTH_CODE, transactionInfo.transactionId!!.split(":")[0])
        param.putString(SAParam.ID.SAF_RRN, transactionInfo.transactionId!!.split(":")[1])
        startRequest(param)
    }

    override fun report(
        printReconciliation: (PrintDocument) -> Unit,
        reportType: ReportOperation
    ) {
        // Stored before the request starts, so OnDone can hand over the receipt text. Reports send
        // only the terminal id and the operation code, with no amount or currency.
        this.printReconciliation = printReconciliation
        val param = SAParam()
        param.putString(SAParam.ID.SAF_TERMINAL_ID, settings!![TERMINAL_ID])
        param.putInteger(
            SAParam.ID.SAF_OPER_ID, when (reportType) {
                ReportOperation.Z_REPORT -> Operation.Z_REPORT.code
                ReportOperation.SHORT_REPORT -> Operation.SHORT_REPORT.code
                ReportOperation.LONG_REPORT -> Operation.LONG_REPORT.code
            }
        )

        startRequest(param)
    }

    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        printDocument: (PrintDocument) -> Unit
    ) {
    }

    override fun abortTransaction() = Unit

    override val cardTerminalProvider: CardTerminalProvider
        get() = CardTerminalProvider.GALTATRA

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("Инпас", "Терминал", "-")
    }

    override fun close() {
        // Cancels only the current exchange. With no exchange it does nothing.
        posExchange?.cancel(true)
    }


    /**
     * Both Wi-Fi fields are required. startRequest reads IP_ADDRESS as given and PORT as an Int.
     */
    private fun wiFiParams(): List<ParamInfo> {
        val result = mutableListOf<ParamInfo>()
        result.add(ParamInfo("IP-адрес", IP_ADDRESS, null, type = ParamType.STRING, null, true))
        result.add(ParamInfo("Порт", PORT, null, type = ParamType.INTEGER, null, true))
        return result
    }

    /**
     * Dispatches on the PosExchange result. Only DONE reads a response, PROCESSING and the two
     * progress stages only post messages, and each listed error maps to one onFail message.
     */
    override fun OnDone(result: PosExchange.Result?) {
        when (result) {
            PosExchange.Result.PROCESSING,
                -> {
                requestContext?.onMessage?.invoke("Обработка")
            }

            PosExchange.Result.DONE -> {
                // The response is read from whichever exchange posExchange currently holds.
                val response = posExchange!!.GetResponse()
                val operId = response.getInteger(SAParam.ID.SAF_OPER_ID)
                // trxStatus is true only when the status field equals 0x01. The report branch
                // above ignores it.
                val trxStatus = response.getInteger(SAParam.ID.SAF_TRX_STATUS) == 0x01
                // The Z-report, short report and long report hand their receipt to
                // printReconciliation.
                when (operId) {
                    Operation.Z_REPORT.code, Operation.SHORT_REPORT.code, Operation.LONG_REPORT.code -> {
                        printReconciliation?.invoke(
                            PrintDocument(
                                response.getString(
                                    SAParam.ID.SAF_RECEIPT_DATA
                                )
                            )
                        )
                    }
                }
                // Only payment and cancel codes reach onSuccess or onFail here. Report codes and
                // any other code end without a callback from this block.
                when (operId) {
                    Operation.PAYMENT.code -> {
                        if (trxStatus){
                            val info = TransactionInfo(
                                status = OperationStatus.SUCCESS
                            )
                            // prepareSlip reads the card, amount, auth code, RRN and receipt
                            // fields from the response again.
                            val resSlip = posExchange!!.GetResponse()
                            val slip = prepareSlip(resSlip)
                            val provider = CardTerminalProvider.GALTATRA
                            info.provider = provider.name
                            info.cardTerminalProvider = provider
                            info.transactionId = slip["id"]
                            // The amount string is already in currency units. For example, "1234"
                            // from the terminal becomes "12.34" in prepareSlip.
                            info.amount = slip["amount"]!!.toBigDecimal()
                            info.refund = refund
                            // When the terminal supplies no receipt text, a slip is composed from
                            // the parsed fields. Otherwise the terminal's own text is used as the
                            // single slip.
                            info.slips = if (slip["receiptContent"]
                                    .isNullOrEmpty()
                            ) {
                                receiptContentToString(slip)
                            } else {
                                listOf(slip["receiptContent"]!!)
                            }

                            requestContext?.onMessage?.invoke("Операция завершена")
                            onSuccess?.invoke(info, null)
                        }else{
                            onFail?.invoke(Throwable(), "Ошибка проведения операции")
                        }

                    }
                    // Same steps as payment. The cancel response supplies the same fields, so the
                    // resulting id again has the "auth:rrn" form.
                    Operation.CANCEL.code -> {
                        if (trxStatus){
                            val info = TransactionInfo(
                                status = OperationStatus.SUCCESS
                            )
                            val resSlip = posExchange!!.GetResponse()
                            val slip = prepareSlip(resSlip)
                            val provider = CardTerminalProvider.GALTATRA
                            info.provider = provider.name
                            info.cardTerminalProvider = provider
                            info.transactionId = slip["id"]
                            info.amount = slip["amount"]!!.toBigDecimal()
                            info.refund = refund
                            info.slips = if (slip["receiptContent"]
                                    .isNullOrEmpty()
                            ) {
                                receiptContentToString(slip)
                            } else {
                                listOf(slip["receiptContent"]!!)
                            }

                            requestContext?.onMessage?.invoke("Операция завершена")
                            onSuccess?.invoke(info, null)
                        }else{
                            onFail?.invoke(Throwable(), "Ошибка проведения операции")
                        }

                    }
                }

            }
            // Exchange and transport errors all end the request through onFail. The Throwable is
            // empty, so only the message identifies the case.
            PosExchange.Result.ERROR -> {
                onFail?.invoke(
                    Throwable(),
                    "Процесс обмена данными с терминалом завершён с ошибкой"
                )
            }
            PosExchange.Result.BT_ADAPTER_NOT_FOUND -> {
                onFail?.invoke(
                    Throwable(),
                    "Адаптер bluetooth отсутствует"
                )
            }
            PosExchange.Result.BT_ADAPTER_DISABLED -> {
                onFail?.invoke(
                    Throwable(),
                    "Адаптер bluetooth не включен"
                )
            }
            PosExchange.Result.BT_NOT_PAIRED_DEVICES -> {
                onFail?.invoke(
                    Throwable(),
                    "Нет сопряжённых bluetooth устройств"
                )
            }
            PosExchange.Result.BT_DEVICE_NOT_FOUND -> {
                onFail?.invoke(
                    Throwable(),
                    "Не найден bluetooth терминал"
                )
            }
            PosExchange.Result.DEVICE_CONNECT_ERROR -> {
                onFail?.invoke(
                    Throwable(),
                    "Не удалось установить соединение с терминалом"
                )
            }
            PosExchange.Result.SEND_ERROR -> {
                onFail?.invoke(
                    Throwable(),
                    "Ошибка передачи данных"
                )
            }
            PosExchange.Result.READ_ERROR -> {
                onFail?.invoke(
                    Throwable(),
                    "Ошибка чтения данных"
                )
            }
            PosExchange.Result.NAK_ERROR -> {
                onFail?.invoke(
                    Throwable(),
                    "При передачи данных превышено максимальное количество негативных подтверждений"
                )
            }
            PosExchange.Result.CRC_ERROR -> {
                onFail?.invoke(
                    Throwable(),
                    "Bluetooth не поддерживается"
                )
            }
            PosExchange.Result.PACKET_ERROR -> {
                onFail?.invoke(
                    Throwable(),
                    "При разборе пакета возникли ошибки"
                )
            }
            PosExchange.Result.USB_DEVICE_NOT_FOUND -> {
                onFail?.invoke(
                    Throwable(),
                    "Отсутствует подключение по USB"
                )
            }
            PosExchange.Result.USB_DEVICE_ERROR -> {
                onFail?.invoke(
                    Throwable(),
                    "Ошибка USB устройства"
                )
            }
            // A null result is ignored and produces no callback.
            null -> Unit
        }
    }

    override fun OnProgress(progress: PosExchange.Progress?) {
        // Without a context no message is shown, and requestContext!! below relies on this check.
        if (requestContext?.context == null) {
            return
        }
        // Disconnect stages are filtered out here, so only connecting and connected produce a
        // status message.
        if (progress != null && progress != PosExchange.Progress.DISCONNECTING
            && progress != PosExchange.Progress.DISCONNECTED
        ) {
            // The stage name becomes a key. For example, CONNECTING maps to
            // "galtatra.progress.connecting". Stages other than connecting and connected show
            // nothing.
            when (String.format("galtatra.progress.%s", progress.name.lowercase())) {
                "galtatra.progress.connecting" -> {
                    requestContext!!.onMessage?.invoke("Подключение")
                }
                "galtatra.progress.connected" -> {
                    requestContext!!.onMessage?.invoke("Подключено")
                }
            }
        }
    }


    /**
     * Flattens the response into a string map used both for TransactionInfo and for composing a
     * slip. "id" joins the auth code and RRN with ":", which revert splits apart again.
     */
    private fun prepareSlip(response: SAParam): MutableMap<String, String> {
        val card = response.getString(SAParam.ID.SAF_PAN).let {
            // Keeps the last four PAN characters. For "4111111111111111" the result is "1111". The
            // PAN must have at least four characters, or substring throws.
            it.substring(it.length - 4, it.length)
        }
        val approvalNumber = response.getString(SAParam.ID.SAF_AUTH_CODE)
        val rrn = response.getString(SAParam.ID.SAF_RRN)
        // actionName is empty when findByCode finds no Operation. The amount divides exactly by
        // 100, so "500" becomes "5" and "1234" becomes "12.34".
        val result = mapOf(
            "date" to response.getString(SAParam.ID.SAF_TRX_ORG_DATE_TIME),
            "actionName" to findByCode(response.getInteger(SAParam.ID.SAF_OPER_ID))?.name.orEmpty(),
            "terminal" to response.getString(SAParam.ID.SAF_TERMINAL_ID),
            "card" to card,
            "amount" to (response.getString(SAParam.ID.SAF_TRX_AMOUNT)
                .toBigDecimal().divide("100".toBigDecimal())).toPlainString(),
            "approvalNumber" to approvalNumber,
            "rrn" to rrn,
            "id" to "$approvalNumber:$rrn"
        ).toMutableMap()

        val slip = response.getString(SAParam.ID.SAF_RECEIPT_DATA)
        if (!slip.isNullOrEmpty()) {
            // The markers are accepted either plain or with each caret escaped by a backslash.
            // Both markers must be present, or the whole text is kept.
            if ((slip.indexOf("0xDF^^") != -1 && slip.indexOf("0xDA^^") != -1)
                || (slip.indexOf("0xDF\\^\\^") != -1 && slip.indexOf("0xDA\\^\\^") != -1)
            ) {
                // keep only the part between the 0xDF^^ and 0xDA^^ markers
                val temp = slip.split(Regex("0xDF\\\\?\\^\\\\?\\^")).run { get(1) }
                // For "xx0xDF^^BODY0xDA^^yy" the first split gives "BODY0xDA^^yy" and this split
                // gives "BODY". Only the part after the first start marker and before the next end
                // marker survives.
                val temp1 = temp.split(Regex("0xDA\\\\?\\^\\\\?\\^")).run { get(0) }
                // "КЛИЕНТА" has seven letters and is replaced with seven spaces, so the line width
                // stays the same. Tildes are dropped completely.
                val temp2 = temp1.replace("~", "")
                    .replace("КЛИЕНТА", "       ")
                result["receiptContent"] = temp2
            } else {
                // Without the markers the terminal text is stored unchanged.
                result["receiptContent"] = slip
            }
        }

        return result
    }

    /**
     * Lays out a receipt at BuildUtils' receipt width from the prepareSlip map, returning it as a
     * one-element list.
     */
    private fun receiptContentToString(slip: MutableMap<String, String>): List<String> {
        val receiptText = TextBuilder(BuildUtils.getWidthReceipt())
        receiptText.emptyLine(1)
        // toString on a missing key prints "null", whereas orEmpty in the lines below prints
        // nothing.
        receiptText.center(slip["date"].toString())
        receiptText.center("ЧЕК")
        slip["actionName"]?.let { receiptText.center(it) }
        receiptText.line("Терминал: " + slip["terminal"].toString())
        // prepareSlip never sets applicationName, cardHolder, commission or aid, so these lines
        // print only their labels and the AID line is skipped.
        receiptText.line("Карта: " + slip["applicationName"].orEmpty())
        receiptText.line(slip["card"].toString())
        receiptText.line("Клиент: " + slip["cardHolder"].orEmpty())
        receiptText.line("Сумма (Руб):")
        receiptText.line(slip["amount"].toString())
        receiptText.line("Комиссия за операцию (Руб): ${slip["commission"].orEmpty()}")
        receiptText.line("ОДОБРЕНО")
        receiptText.line("Код авторизации: " + slip["approvalNumber"].toString())
        receiptText.line("RRN: " + slip["rrn"].toString())
        slip["aid"]?.let {
            receiptText.center("AID: " + it)
        }
        receiptText.emptyLine(1)
        receiptText.center("____________________")
        receiptText.center("подпись клиента")
        receiptText.emptyLine(1)
        receiptText.center("____________________")
        receiptText.center("подпись кассира (контролера)")
        // Prints the "auth:rrn" id that revert later needs.
        slip["id"]?.let { receiptText.center(it) }
        receiptText.emptyLine(1)
        return listOf(receiptText.build())
    }

    companion object {
        /**
         * Numeric currency code sent as SAF_TRX_CURRENCY_CODE with payment and cancel requests.
         */
        const val CURRENCY_RUB = "643"
        const val CONNECTION_TYPE = "connection_type"
        const val TERMINAL_ID = "terminal_id"
        /**
         * The connection type labels shown in the list are also the saved values that startRequest
         * compares against.
         */
        const val WIFI = "Wi-Fi"
        const val BLUETOOTH = "Bluetooth"
        const val USB = "Usb"
        const val IP_ADDRESS = "IP_ADDRESS"
        const val PORT = "PORT"
        const val MAC_ADDRESS = "MAC_ADDRESS"
    }


}
