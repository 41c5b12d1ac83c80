/*
 * Implements the cash-register interface on top of one Fptr driver object held in fptr: it
 * describes the connection form, opens the device from the saved settings, and then runs fiscal
 * operations and plain printing. Most fiscal calls build a request bean and pass it to sendJson,
 * which writes its JSON into driver parameter 65645, runs processJson and lets checkError turn a
 * negative result into an exception. The reply is then read back from the same parameter and
 * parsed with Gson into a response bean. Plain printing sets text, size, alignment and barcode
 * parameters on the driver before each print call. connect must succeed first, because most device
 * calls use fptr!! and throw while it is null.
 */
package com.melrinia.cashdesk.android.atol

import android.content.Context
import android.util.Log

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.base64
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toInt
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.atol.AtolModel
import com.melrinia.cashdesk.android.core.beans.atol.AtolUtil
import com.melrinia.cashdesk.android.core.beans.atol.Report
import com.melrinia.cashdesk.android.core.beans.atol.findByName
import com.melrinia.cashdesk.android.core.beans.atol.entity.ClientInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.ImcParams
import com.melrinia.cashdesk.android.core.beans.atol.entity.OperatorInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement.ReceiptAdditionalAttribute
import com.melrinia.cashdesk.android.core.beans.atol.request.AbstractRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.AcceptMarkingCodeRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.CorrectionReceiptRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.EntryPayCashRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.KktInfoRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.KktStateRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.MarkCodeValidationStatusRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.OpenCloseShiftRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.PrintReceiptRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.RegistrationInfoRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.ShiftStatusRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.ValidateMarkRequest
import com.melrinia.cashdesk.android.core.beans.atol.response.AcceptMarkingCodeResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.CorrectionReceiptResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.KktInfoResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.KktStateResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.MarkCodeValidationResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.PrintReceiptResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.RegistrationInfoResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.ShiftStatusResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.ValidateMarkResponse
import com.melrinia.cashdesk.android.core.beans.atol.typeEnums.AtolReceiptType
import com.melrinia.cashdesk.android.core.enums.UnitCode
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.DeviceReportType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmConnectionType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionType
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.ImageUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.google.gson.Gson

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import ru.obvonex.drivers10.fptr.Fptr
import ru.obvonex.drivers10.fptr.IFptr

/**
 * Keeps a single driver session; connect replaces it, close drops it, and every other device
 * method works on whatever fptr holds at that moment.
 */
@Suppress("SpellCheckingInspection")
class AtolProtocol : KkmInterface {
    /**
     * Used as the TextBuilder width in print, so laid-out lines are built for 32 characters.
     */
    override val widthReceipt: Int = 32
    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null
    /**
     * Cache for availableReports; null means the list has not been built yet.
     */
    private var reports: ArrayList<DeviceReportType>? = null
    /**
     * Created in connect, destroyed in close and after a failed connect; null whenever no session
     * is open.
     */
    private var fptr: Fptr? = null
    /**
     * Driver barcode type codes for the public printBarcode; they match the codes chosen in the
     * private printBarcode's when block.
     */
    private val BARCODE_TYPE = mapOf(
        BarcodeType.EAN13 to 1,
        BarcodeType.EAN8 to 0,
        BarcodeType.QR to 11,
        BarcodeType.CODE128 to 6,
    )
    /**
     * Turns the stored PORT setting into a KkmConnectionType for kkmInfo; a string outside these
     * three keys maps to null.
     */
    private val KKM_CONNECTION_TYPE: Map<String, KkmConnectionType> = mapOf(
        USB to KkmConnectionType.USB,
        TCP_IP to KkmConnectionType.SOCKET,
        BLUETOOTH to KkmConnectionType.BLUETOOTH
    )

    /**
     * Builds the settings form in this order: model, OFD channel, connection type with per-type
     * sub-fields, access password, administrator password. The result is the same for any context
     * or values argument.
     */
    override fun connectionParameters(context: Context, values: Map<String, String>?): List<ParamInfo> {
        val params = mutableListOf<ParamInfo>()
        val models = mutableListOf<String>()
        // Models whose description BuildUtils.isSigma accepts are left out; connect later turns
        // the chosen description back into a model with findByName.
        models.addAll(AtolModel.values().filterNot { BuildUtils.isSigma(it.description) }.map { it.description })
        params.add(
            ParamInfo(
                "Модель ККТ",
                KKT_MODEL,
                type = ParamType.LIST,
                required = true,
                entries = models
            )
        )
        // Optional list of channel names, stored under OFD_CHANNEL.
        val driverStatus: MutableList<String> = mutableListOf()
        driverStatus.add("NONE")
        driverStatus.add("USB")
        driverStatus.add("BLUETOOTH")
        driverStatus.add("EthernetOverTransport")
        driverStatus.add("PROTO")
        params.add(
            ParamInfo(
                "Связь с ОФД",
                OFD_CHANNEL,
                type = ParamType.LIST,
                required = false,
                entries = driverStatus
            )
        )
        val communicationStatus = mutableListOf<String>()
        communicationStatus.add(USB)
        communicationStatus.add(TCP_IP)
        communicationStatus.add(BLUETOOTH)
        // Only TCP_IP and BLUETOOTH get sub-fields, so choosing USB asks for nothing more.
        val paramOnSelectOfType = hashMapOf(
            TCP_IP to tcpIpParams(),
            BLUETOOTH to btParams()
        )
        params.add(
            ParamInfo(
                "Tип подключения",
                PORT,
                type = ParamType.LIST, required = true,
                entries = communicationStatus,
                subParams = paramOnSelectOfType
            )
        )
        // Stored as text and handed to the driver's AccessPassword setting in connect; the default
        // is "0".
        params.add(
            ParamInfo(
                "Пароль доступа",
                ACCESS_PASSWORD,
                type = ParamType.INTEGER,
                required = true,
                defaultValue = "0"
            )
        )
        // Handed to the driver's UserPassword setting in connect; the default is "30".
        params.add(
            ParamInfo(
                "Пароль администратора",
                USER_PASSWORD,
                type = ParamType.INTEGER,
                required = true,
                defaultValue = "30"
            )
        )
        return params
    }

    /**
     * One required MAC field picked from a Bluetooth device list whose entries start empty.
     * connect expects the stored value to hold " - " and uses the part after it.
     */
    private fun btParams(): List<ParamInfo> {
        return listOf(
            ParamInfo(
                "MAC-адрес ККТ",
                MAC_ADDRESS,
                null,
                ParamType.LIST,
                ParamChooseType.BLUETOOTH,
                true,
                "FF:FF:FF:FF:FF:FF",
                entries = emptyList()
            )
        )
    }

    /**
     * IP address and port for the network connection; the port defaults to 5555 and both are
     * copied to the driver in connect.
     */
    private fun tcpIpParams(): List<ParamInfo> {
        val args = mutableListOf<ParamInfo>()
        args.add(ParamInfo("IP-адрес ККТ", IP_ADDRESS, type = ParamType.STRING, required = true))
        args.add(ParamInfo("Порт ККТ", IP_PORT, type = ParamType.INTEGER, defaultValue = "5555", required = true))
        return args
    }

    /**
     * Prints the free text first and then each line in list order. It returns true whatever the
     * driver reports, because the print helpers it calls do not check results.
     */
    override fun print(document: PrintDocument): Boolean {
        if (document.text != null) {
            printText(document.text!!)
        }
        if (document.lines.isNotEmpty()) {
            // One builder serves all lines; builder.clean runs at the end of each TextLine, so one
            // line's text does not carry into the next.
            val builder = TextBuilder(widthReceipt)
            document.lines.forEach { line ->
                if (line is TextLine) {
                    // Each part that is set triggers its own printLineText call, so a TextLine
                    // with both a center and a filler part prints two device lines.
                    if (line.center != null) {
                        builder.center(line.center!!.text)
                        printLineText(prepareToPrint(builder.build()), TextAlignment.CENTER, line.center!!.size)
                    }
                    if (line.left != null && line.right == null) {
                        builder.line(line.left!!.text)
                        printLineText(prepareToPrint(builder.build()), TextAlignment.LEFT, line.left!!.size)
                    }
                    if (line.right != null && line.left == null) {
                        builder.right(line.right!!.text)
                        printLineText(prepareToPrint(builder.build()), TextAlignment.RIGHT, line.right!!.size)
                    }
                    // With both sides present, lr lays them out inside the 32-character width, and
                    // the right side's size is used for the whole line.
                    if (line.left != null && line.right != null) {
                        builder.lr(line.left!!.text, line.right!!.text)
                        printLineText(prepareToPrint(builder.build()), TextAlignment.CENTER, line.right!!.size)
                    }
                    if (line.filler != null) {
                        builder.fill(line.filler!!.text)
                        printLineText(prepareToPrint(builder.build()), TextAlignment.CENTER, line.filler!!.size)
                    }
                    builder.clean()
                } else if (line is BarcodeLine) {
                    // Barcode lines keep their own alignment; an unsupported type makes the
                    // private printBarcode throw IllegalArgumentException, which ends the whole
                    // print call.
                    printBarcode(line.type, line.barcode, line.alignment)
                } else if (line is ImageLine) {
                    // images are not printed
                }
            }
        }
        return true
    }

    // Drops a single trailing line break added by the text builder
    private fun prepareToPrint(text: String): String {
        // Only one break is removed: "a\n" becomes "a", while "a\n\n" becomes "a\n".
        var result = text
        if (result.endsWith("\n")) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * The QR goes through the public printBarcode, so it is always centered.
     */
    override fun printTextWithQr(text: String, qr: String) {
        printText(text)
        printBarcode(qr, BarcodeType.QR)
    }

    /**
     * Prints a price label: the centered header, the name, an optional barcode text block (skipped
     * when the barcode is null or empty), the price as formatted by PriceFormat, a rule line and
     * four blank lines to feed the paper.
     */
    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        printTextCenter(nomenclaturePriceInfo.evneVexName.toString())
        printLine(1)
        printText(nomenclaturePriceInfo.nomenclatureName)
        if (!nomenclaturePriceInfo.barcode.isNullOrEmpty()) {
            printLine(2)
            printText(nomenclaturePriceInfo.barcode!!)
        }
        printLine(1)
        printText("Цена, руб.")
        printLine(1)
        printText(PriceFormat.format(nomenclaturePriceInfo.sellingPrice))
        printLine(1)
        printText("______________________________")
        printLine(4)
    }

    /**
     * Uses collectInfo as a probe. Any exception, including the NullPointerException raised while
     * fptr is null, is passed to requestContext and turns into false.
     */
    override fun checkConnection(): Boolean {
        try {
            collectInfo()
        } catch (e: Exception) {
            requestContext?.error(e)
            return false
        }
        return true
    }

    override fun connect(settings: Map<String, String>) {
        // The settings are saved before the driver is built, so kkmInfo can read PORT later even
        // if opening fails.
        this.settings = settings
        // An existing session is destroyed first, so each connect starts from a fresh driver
        // object.
        if (fptr != null) {
            fptr?.destroy()
            fptr = null
        }
        try {
            // A missing model setting becomes the string "null"; findByName returns a nullable
            // model, and a null model passes null as the Model setting.
            val model = findByName(settings[KKT_MODEL].toString())
            val context = this.requestContext?.context
            fptr = Fptr(context)
            fptr!!.setSingleSetting("Model", model?.code)
            fptr!!.setSingleSetting("AccessPassword", settings[ACCESS_PASSWORD])
            fptr!!.setSingleSetting("UserPassword", settings[USER_PASSWORD])
            // Each connection type selects its own driver Port value ("1", "2" or "3") plus its
            // own address settings; any other PORT value sets no port at all.
            when (settings[PORT]) {
                USB -> {
                    fptr!!.setSingleSetting("Port", "1")
                }

                TCP_IP -> {
                    fptr!!.setSingleSetting("Port", "2")
                    fptr!!.setSingleSetting("IPAddress", settings[IP_ADDRESS])
                    fptr!!.setSingleSetting("IPPort", settings[IP_PORT])
                }

                BLUETOOTH -> {
                    fptr!!.setSingleSetting("Port", "3")
                    fptr!!.setSingleSetting(
                        "MACAddress",
                        settings[MAC_ADDRESS]?.split(" - ".toRegex())!![1]
                    )
                }
            }
            // OfdChannel is set to "2" for every model.
            fptr!!.setSingleSetting("OfdChannel", "2")
            if (model == AtolModel.ATOL_1F) {
                fptr!!.setSingleSetting("OfdChannel", "2")
            }
            // Применяем настройки
            checkError(fptr!!, fptr!!.applySingleSettings())
            // Подключаемся к ККТ
            checkError(fptr!!, fptr!!.open())
        } catch (e: Exception) {
            // On any failure the half-built driver is destroyed, fptr is reset to null and the
            // error goes to requestContext. connect itself never throws, so callers see a failure
            // only there or through later calls that hit a null fptr.
            fptr?.destroy()
            fptr = null
            requestContext?.error(e)
        }
    }

    /**
     * Prints the optional lines, then sends one cash-in or cash-out request with the cashier as
     * operator. The BigDecimal amount is sent as a Double.
     */
    override fun cash(cashier: Cashier, cashOut: Boolean, amount: BigDecimal, print: List<String>?) {
        print?.forEach { printText(it) }
        if (cashOut) {
            sendJson(
                EntryPayCashRequest(
                    AtolReceiptType.CASH_OUT,
                    amount.toDouble(),
                    OperatorInfoEntity(cashier.name, cashier.inn)
                )
            )
        } else {
            sendJson(
                EntryPayCashRequest(
                    AtolReceiptType.CASH_IN,
                    amount.toDouble(),
                    OperatorInfoEntity(cashier.name, cashier.inn)
                )
            )
        }
    }

    /**
     * Sends an info request and parses the reply from 65645. The vendor name is fixed; model name
     * and serial come from the reply.
     */
    override fun collectInfo(): DeviceVendorInfo {
        sendJson(KktInfoRequest())
        val gson = Gson()
        val response = gson.fromJson(fptr?.getParamString(65645), KktInfoResponse::class.java)
        return DeviceVendorInfo("Атол", response.deviceInfo.modelName.toString(), response.deviceInfo.serial)
    }

    /**
     * A shift counts as open for every state except "closed", so "expired" gives open=true and
     * expired=true. A missing shift number throws through number!!, and the two middle counters
     * are always 0.
     */
    override fun collectKkmState(): KkmCurrentState {
        sendJson(ShiftStatusRequest())
        val response = gson.fromJson(
            fptr?.getParamString(65645),
            ShiftStatusResponse::class.java
        )
        return KkmCurrentState(
            response.shiftStatus.state != "closed",
            response.shiftStatus.state == "expired",
            response.shiftStatus.number!!.toLong(),
            0L,
            0L,
            DateUtils.parseIso8601Date(response.shiftStatus.expiredTime)
        )
    }

    /**
     * Built once from Report.values() and cached, so every later call returns the same list
     * instance.
     */
    override fun availableReports(): List<DeviceReportType> {
        if (reports != null) {
            return reports!!
        }
        reports = ArrayList()
        for (report in Report.values()) {
            reports!!.add(DeviceReportType(report.name, report.description, report.params))
        }
        return reports!!
    }

    override fun report(reportId: String, params: Map<String, String>, print: Boolean): KkmReport? {
        // Report.valueOf throws IllegalArgumentException for an id that is not a Report constant.
        val report = Report.valueOf(reportId)
        when (report) {
            // PRINT_BY_FD needs params["fdNumber"], and throws NullPointerException when it is
            // absent. X sets only the report code, and the other reports set no parameters before
            // report() runs.
            Report.PRINT_BY_FD -> {
                fptr?.setParam(65546, report.code)
                fptr?.setParam(65598, params["fdNumber"]!!)
            }
            Report.X -> fptr?.setParam(65546, report.code)
            else -> {}
        }
        // Negative driver results throw through checkError; on success an empty KkmReport is
        // returned and the print flag is not read.
        checkError(fptr!!, fptr!!.report())
        return KkmReport()
    }

    /**
     * Both branches send !print as the request's third argument. A null cashier gives an operator
     * with null name and inn.
     */
    override fun shift(cashier: Cashier?, open: Boolean, cashierPost: String?, cashierTitle: String?, autoCashOut: Boolean, print: Boolean) {
        val cashierInfo = OperatorInfoEntity(cashier?.name, cashier?.inn)
        if (open) {
            sendJson(OpenCloseShiftRequest("openShift", cashierInfo, !print))
        } else {
            // autoCashout
            setAutoEncashment(autoCashOut)
            sendJson(OpenCloseShiftRequest("closeShift", cashierInfo, !print))
        }
    }

    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo {
        // A correction receipt with no items takes the separate correction path. Its documentDate
        // must be dd.MM.yyyy, or parse throws ParseException out of register.
        val correction = receipt.correction
        // Коррекция
        if (CommonUtils.isCorrection(receipt.type) &&
            (receipt.items == null || receipt.items!!.isEmpty()) &&
            correction != null
        ) {
            val cal = Calendar.getInstance()
            cal.time = SimpleDateFormat("dd.MM.yyyy").parse(correction.documentDate)
            return registerCorrection(receipt, cal.timeInMillis, print)
        }
        // kkmInfo() sends three JSON requests and two FN queries, so every receipt also re-reads
        // device, registration and FN data before it is built.
        val receiptType = AtolUtil.convertToAtol10ReceiptType(receipt.type)
        val elements = AtolUtil.getReceiptElementsArray(
            receipt.items,
            kkmInfo(),
            receipt.type,
            receipt.printFeature,
            receipt.mdlp
        )
        // The receipt-level additional attribute is appended after all item elements.
        if (!receipt.additional.isNullOrEmpty()) {
            elements.add(ReceiptAdditionalAttribute(receipt.additional))
        }
        val atolPaymentEntities = AtolUtil.getPaymentEntityArray(receipt.payments).toTypedArray()
        // When the receipt has no client, an empty ClientInfoEntity is still sent.
        val clientInfo = ClientInfoEntity()
        if (receipt.client != null) {
            clientInfo.emailOrPhone = receipt.client?.address
            clientInfo.name = receipt.client?.name
            clientInfo.vatin = receipt.client?.inn
            clientInfo.identityDocumentData = receipt.client?.documentCode
            clientInfo.address = receipt.client?.physicalAddress
        }
        // The first argument is !print; a null total is sent as 0.0.
        val request = PrintReceiptRequest(
            !print,
            AtolUtil.convertToAtol10TaxSystem(receipt.taxSystem),
            receipt.paymentAddress,
            operator = OperatorInfoEntity(
                receipt.cashier?.name,
                receipt.cashier?.inn
            ),
            clientInfo = clientInfo,
            items = elements,
            payments = atolPaymentEntities,
            total = receipt.total?.toDouble() ?: BigDecimal.ZERO.toDouble(),
            atolReceiptType = receiptType
        )
        // Коррекция
        if (correction != null) {
            val correctionBaseDate = SimpleDateFormat(
                "yyyy.MM.dd",
                Locale.getDefault()
            ).format(
                SimpleDateFormat(
                    "dd.MM.yyyy",
                    Locale.getDefault()
                )
                    .parse(correction.documentDate)
            )
            val atolCorrectionReason = AtolUtil.convertToAtol10CorrectionType(
                if (receipt.correction!!.type == CorrectionType.SELF) CorrectionReason.BY_INDEPENDENT
                else CorrectionReason.BY_PRECEPT
            )
            request.correctionBaseDate = correctionBaseDate
            request.correctionBaseNumber = correction.documentNumber
            // If the converter returns null, correctionType stays null in the request.
            request.correctionType = atolCorrectionReason?.strCorrectionType
        }
        // sendJson sits outside the try, so a driver error here throws to the caller instead of
        // producing a FAIL result.
        sendJson(request)
        var info = ObvimexInfo(OperationStatus.SUCCESS)
        // The fiscal time must match yyyy-MM-dd'T'HH:mm:ssZ. A null or mismatched time, or any
        // other parse error, lands in the catch.
        try {
            val response = gson.fromJson(
                fptr?.getParamString(65645),
                PrintReceiptResponse::class.java
            )
            val cal = Calendar.getInstance()
            cal.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .parse(response.fiscalParams?.fiscalDocumentDateTime)
            val fiscal = FiscalInfo(
                receipt.type,
                response.fiscalParams?.fnNumber,
                response.fiscalParams?.fiscalDocumentNumber?.toString(),
                response.fiscalParams?.fiscalDocumentSign,
                cal.timeInMillis,
                receipt.total
            )
            info = ObvimexInfo(
                OperationStatus.SUCCESS,
                shiftNumber = response.fiscalParams?.shiftNumber?.toLong(),
                receiptNumber = response.fiscalParams?.fiscalReceiptNumber?.toLong(),
                fiscalInfo = fiscal
            )
        } catch (e: Exception) {
            // A failed reply is turned into a FAIL result carrying the exception message, and the
            // open receipt is cancelled. Errors from cancelling go to requestContext and do not
            // replace that result.
            try {
                info = ObvimexInfo(OperationStatus.FAIL, e.message)
                checkError(fptr!!, fptr!!.cancelReceipt())
            } catch (ee: Exception) {
                requestContext?.error(ee)
            }
        }
        return info
    }

    @Throws(ParseException::class)
    override fun registerCorrection(receipt: Receipt, documentDate: Long, print: Boolean): ObvimexInfo {
        // The !print flag is set directly as driver parameter 65572 before the JSON request is
        // sent, not carried in the request bean.
        fptr!!.setParam(65572, !print)
        val receiptType = AtolUtil.convertToAtol10ReceiptType(receipt.type)
        val atolPaymentEntities = AtolUtil.getPaymentEntityArray(receipt.payments).toTypedArray()
        // Requires receipt.vat, its vatValue, correction and correction.type to be non-null; each
        // !! throws otherwise.
        val vat = AtolUtil.convertToAtol10Vat(receipt.vat!!)
        // The tax sum is computed from the VAT rate and the receipt total, then sent as a Double.
        vat.sum = CommonUtils.calculateVat(receipt.vat!!.vatValue()!!, receipt.total)!!.toDouble()
        val correctionReason = AtolUtil.convertToAtol10CorrectionType(
            CorrectionReason.fromDescription(receipt.correction!!.type!!.description)
        )
        val request = CorrectionReceiptRequest(
            AtolUtil.convertToAtol10TaxSystem(receipt.taxSystem),
            OperatorInfoEntity(receipt.cashier?.name, receipt.cashier?.inn),
            correctionType = correctionReason!!.strCorrectionType,
            correctionBaseDate = SimpleDateFormat("yyyy.MM.dd").format(Date(documentDate)),
            correctionBaseNumber = receipt.correction!!.documentNumber,
            payments = atolPaymentEntities,
            taxes = arrayOf(vat),
            atolReceiptType = receiptType
        )
        sendJson(request)
        val resp = gson.fromJson(
            fptr!!.getParamString(65645),
            CorrectionReceiptResponse::class.java
        )
        val cal = Calendar.getInstance()
        // This parse runs before the try, so a bad fiscal time throws ParseException without
        // cancelling the receipt.
        cal.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(resp.fiscalParams.fiscalDocumentDateTime)
        val info: ObvimexInfo
        try {
            val fiscal = FiscalInfo(
                fn = resp.fiscalParams.fnNumber,
                fd = resp.fiscalParams.fiscalDocumentNumber?.toString(),
                fp = resp.fiscalParams.fiscalDocumentSign,
                ts = cal.timeInMillis
            )
            info = ObvimexInfo(
                OperationStatus.SUCCESS,
                shiftNumber = resp.fiscalParams.shiftNumber?.toLong(),
                receiptNumber = resp.fiscalParams.fiscalReceiptNumber?.toLong(),
                fiscalInfo = fiscal
            )
        } catch (e: Throwable) {
            fptr!!.cancelReceipt()
            requestContext?.error("ATOL: Ошибка регистрации чека коррекции \n " + e.message)
            Log.e(TAG, e.stackTraceToString())
            throw Exception(e.message)
        }
        return info
    }

    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        TODO("Not yet implemented")
    }

    /**
     * Host and port come from the registration reply; a missing port stays null.
     */
    override fun readOfdStatus(): OfdStatus {
        sendJson(RegistrationInfoRequest())
        val response = gson.fromJson(
            fptr?.getParamString(65645),
            RegistrationInfoResponse::class.java
        )
        return OfdStatus(response.ofd.host, response.ofd.port?.toLong())
    }

    /**
     * Three JSON requests run in this order, then two fnQueryData calls. Each query first sets
     * 65622 (to 2, then to 8) and then reads its own result parameter.
     */
    override fun kkmInfo(): KkmInfo {
        sendJson(KktStateRequest())
        val kktStateResponse = gson.fromJson(
            fptr?.getParamString(65645),
            KktStateResponse::class.java
        )
        sendJson(KktInfoRequest())
        val getDeviceInfo = gson.fromJson(
            fptr?.getParamString(65645),
            KktInfoResponse::class.java
        )
        sendJson(RegistrationInfoRequest())
        val regInfo = gson.fromJson(
            fptr?.getParamString(65645),
            RegistrationInfoResponse::class.java
        )

        fptr?.setParam(65622, 2)
        fptr?.fnQueryData()
        val ffdVersion = fptr?.getParamString(65559)

        fptr?.setParam(65622, 8)
        fptr?.fnQueryData()
        val date = fptr?.getParamDateTime(65590)

        // "1.05" and "1.1" map directly; any other value, including null, gives V_1_2.
        val ffd = when {
            regInfo.device.ffdVersion == "1.05" -> FFDVersion.V_1_05
            regInfo.device.ffdVersion == "1.1" -> FFDVersion.V_1_1
            else -> FFDVersion.V_1_2
        }
        // settings!! throws if connect was never called; an unknown PORT value gives a null
        // connection.
        val connection = KKM_CONNECTION_TYPE[settings!![PORT]]
        return KkmInfo(
            "Атол",
            getDeviceInfo.deviceInfo.modelName.toString(), getDeviceInfo.deviceInfo.serial,
            ffdVersion,
            date?.time,
            regInfo.device.registrationNumber,
            3,
            connection,
            regInfo.organization.vatin,
            ffd
        )
    }

    /**
     * Destroys the driver and clears fptr; calling it again when already closed does nothing.
     */
    override fun close() {
        if (fptr != null) {
            fptr?.destroy()
            fptr = null
        }
    }

    /**
     * Zero and positive results pass. A negative one throws with "[code] description", for example
     * result -1 with description "X" gives "[-1] X". Only -3865 does not throw; it cancels the
     * receipt instead and the caller continues.
     */
    private fun checkError(fptr: IFptr, result: Int) {
        if (result < 0) {
            val description = fptr.errorDescription()
            val message = String.format("[%d] %s", result, description)
            if (result != -3865) {
                throw RuntimeException(message)
            } else {
                fptr.cancelReceipt()
            }
        }
    }

    /**
     * Reads device setting 4 and compares it with the Int from autoEncashValue.toInt(), writing
     * the setting back only when the two differ, so an unchanged value causes no device write.
     */
    private fun setAutoEncashment(autoEncashValue: Boolean) {
        fptr!!.initSettings()
        fptr!!.setParam(65650, 4)
        fptr!!.readDeviceSetting()
        val param = fptr!!.getParamInt(65651)
        val value = autoEncashValue.toInt()
        val receiptPresent = value != param.toInt()
        if (receiptPresent) {
            fptr!!.setParam(65650, 4)
            fptr!!.setParam(65651, value)
            fptr!!.writeDeviceSetting()
        }
    }

    /**
     * Prints with whatever alignment and size are already set on the driver.
     */
    private fun printText(text: String?) {
        fptr!!.setParam(65536, text)
        fptr!!.printText()
    }

    /**
     * Sets 65538 to 1, the same value printLineText uses for CENTER.
     */
    private fun printTextCenter(text: String) {
        fptr!!.setParam(65536, text)
        fptr!!.setParam(65538, 1)
        fptr!!.printText()
    }

    /**
     * Each pass prints an empty string; a repeat of zero or less prints nothing.
     */
    private fun printLine(repeat: Int) {
        for (i in 0 until repeat) {
            fptr!!.setParam(65536, "")
            fptr!!.printText()
        }
    }

    private fun printLineText(text: String?, align: TextAlignment, size: TextSize?) {
        // Blank or whitespace-only text is replaced by "\n" so an empty layout line still feeds
        // one line.
        fptr!!.setParam(65536, text?.takeIf { it.trim().isNotEmpty() } ?: "\n")
        // The size maps to 65539 as SMALL 1, MEDIUM 2, LARGE 3, X_LARGE 0; a null size uses 2, the
        // same as MEDIUM.
        val sz = when (size) {
            TextSize.SMALL -> 1
            TextSize.MEDIUM -> 2
            TextSize.LARGE -> 3
            TextSize.X_LARGE -> 0
            else -> 2
        }
        fptr!!.setParam(65539, sz)
        when (align) {
            TextAlignment.LEFT -> fptr!!.setParam(65538, 0)
            TextAlignment.RIGHT -> fptr!!.setParam(65538, 2)
            TextAlignment.CENTER -> fptr!!.setParam(65538, 1)
        }
        fptr!!.printText()
    }

    /**
     * Needs additionalInfo and url to be non-null. A blank KPP prints as "-". The operation date
     * is parsed with the UTM format and reprinted, and a ParseException propagates. The QR is
     * followed by the same URL as text and the sign split by delimitBySpace.
     */
    @Throws(ParseException::class)
    override fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean {
        val additionalInfo = utmInfo.additionalInfo!!
        printTextCenter(additionalInfo.name)
        printLine(1)
        printText("ИНН: %s".format(additionalInfo.inn))
        printText("КПП: %s".format(if (additionalInfo.kpp.isNullOrEmpty()) "-" else additionalInfo.kpp))
        printText("Касса: %s".format(additionalInfo.kassa))
        printText("Чек: %s".format(additionalInfo.number))
        printText("Смена: %s".format(additionalInfo.shift))
        printText("Дата: %s".format(DateUtils.getDateMonthNameYearTimeFormat().format(DateUtils.getUtmDateFormat().parse(utmInfo.operationDate))))
        printLine(1)
        printBarcode(utmInfo.url!!, BarcodeType.QR)
        printLine(1)
        printText(utmInfo.url!!)
        printLine(1)
        printText(StringUtils.delimitBySpace(utmInfo.sign, ' ', 2))
        printLine(4)
        return true
    }

    /**
     * Types outside the four listed ones throw IllegalArgumentException. Only QR sets 65574 to 5,
     * and a nonzero driver result is logged to requestContext, not thrown.
     */
    private fun printBarcode(type: BarcodeType, barcode: String, alignment: TextAlignment) {
        val barcodeType = when (type) {
            BarcodeType.CODE128 -> 6
            BarcodeType.EAN8 -> 0
            BarcodeType.EAN13 -> 1
            BarcodeType.QR -> 11
            else -> throw IllegalArgumentException()
        }
        fptr!!.setParam(65576, barcode)
        fptr!!.setParam(65577, barcodeType)
        if (type == BarcodeType.QR) {
            fptr!!.setParam(65574, 5)
        }
        when (alignment) {
            TextAlignment.LEFT -> fptr!!.setParam(65538, 0)
            TextAlignment.CENTER -> fptr!!.setParam(65538, 1)
            TextAlignment.RIGHT -> fptr!!.setParam(65538, 2)
        }
        if (fptr!!.printBarcode() != 0) {
            requestContext?.log("Ошибка печати штрихкода для АТОЛ")
        }
    }

    @Suppress("SameParameterValue")
    override fun printBarcode(data: String, type: BarcodeType): Boolean {
        fptr!!.setParam(65576, data)
        // Parameter 65577 is set from the type table; a type outside the table falls back to 11.
        fptr!!.setParam(65577, BARCODE_TYPE[type] ?: 11)
        fptr!!.setParam(65538, 1)
        fptr!!.setParam(65574, 5)
        fptr!!.printBarcode()
        return true
    }

    private fun printImage(bs: ByteArray, align: TextAlignment) {
        val bitmap = ImageUtils.byteToBitmap(bs)
        fptr!!.setParam(65757, bs)
        if (bitmap != null) {
            fptr!!.setParam(65584, bitmap.width)
            fptr!!.setParam(65583, bitmap.height)
        }
        when (align) {
            TextAlignment.LEFT -> fptr!!.setParam(65538, 0)
            TextAlignment.RIGHT -> fptr!!.setParam(65538, 2)
            TextAlignment.CENTER -> fptr!!.setParam(65538, 1)
        }
        fptr!!.setParam(65685, 100)
        fptr!!.printPixelBuffer()
    }

    /**
     * Runs a driver report with 65546 set to 6; a negative result throws through checkError.
     */
    override fun checkOfdConnection() {
        fptr!!.setParam(65546, 6)
        checkError(fptr!!, fptr!!.report())
    }

    // The request goes to the driver as a JSON task; the answer is read back from the same parameter
    private fun sendJson(request: AbstractRequest) {
        // Every caller then reads its reply from 65645, so the set, process, read order must hold.
        // A negative result throws before any reply is read, except -3865, which checkError only
        // cancels.
        fptr!!.setParam(65645, request.toJson())
        checkError(fptr!!, fptr!!.processJson())
    }

    /**
     * Cancels any pending check before clearing stored results; validateMarkCodes runs it at the
     * start and when stopped.
     */
    private fun resetValidatedMarks() {
        fptr!!.cancelMarkingCodeValidation()
        fptr!!.clearMarkingCodeValidationResult()
    }

    @Throws(InterruptedException::class)
    fun validateMark(receiptItem: ReceiptItem, receiptType: ReceiptType): Int {
        val imcParams = ImcParams()
        // The raw code's bytes are sent base64-encoded; a null rawCode leaves imc null.
        imcParams.imc = receiptItem.rawCode?.toByteArray()?.base64()
        imcParams.imcModeProcessing = 0L
        // Weight marks always use status 2; other items take their status from the receipt type.
        imcParams.itemEstimatedStatus =
            if (receiptItem.isWeightMark()) 2 else receiptItem.getItemEstimatedStatus(receiptType)
        imcParams.itemUnits = if (receiptItem.unitCode != null) receiptItem.unitCode else UnitCode.PIECE.code
        // Fractional items also send the fraction's print form and the quantity as a Long.
        if (receiptItem.fractional != null) {
            imcParams.itemFractionalAmount = receiptItem.fractional!!.printForm()
            imcParams.itemQuantity = receiptItem.quantity.toLong()
        }
        val request = ValidateMarkRequest(imcParams)
        sendJson(request)

        // Validate response
        val vResponse = gson.fromJson(
            fptr!!.getParamString(65645),
            ValidateMarkResponse::class.java
        )
        var ready = false
        // Polls every 500 ms until ready is true; an interrupt during sleep propagates as
        // InterruptedException.
        while (!ready) {
            sendJson(MarkCodeValidationStatusRequest())
            val statusResponse = gson.fromJson(
                fptr!!.getParamString(65645),
                MarkCodeValidationResponse::class.java
            )
            ready = statusResponse.ready
            if (!ready) Thread.sleep(500)
        }
        sendJson(AcceptMarkingCodeRequest())
        val resp = gson.fromJson(
            fptr!!.getParamString(65645),
            AcceptMarkingCodeResponse::class.java
        )
        // Bits 0 to 4 hold imcCheckFlag, imcCheckResult, imcStatusInfo, imcEstimatedStatusCorrect
        // and ecrStandAloneFlag; a missing or null flag counts as 0.
        var result = 0
        result = AtolUtil.setBit(result, 0, if (resp.itemInfoCheckResult?.imcCheckFlag == true) 1 else 0)
        result = AtolUtil.setBit(result, 1, if (resp.itemInfoCheckResult?.imcCheckResult == true) 1 else 0)
        result = AtolUtil.setBit(result, 2, if (resp.itemInfoCheckResult?.imcStatusInfo == true) 1 else 0)
        result = AtolUtil.setBit(result, 3, if (resp.itemInfoCheckResult?.imcEstimatedStatusCorrect == true) 1 else 0)
        result = AtolUtil.setBit(result, 4, if (resp.itemInfoCheckResult?.ecrStandAloneFlag == true) 1 else 0)
        return result
    }

    /**
     * Checks items in list order, reporting -10 for an item before its check and the packed result
     * after it. stopFlag is read before each item; when it is set, validation state is cleared and
     * complete runs. An exception from validateMark propagates, and complete is then not called.
     */
    @Throws(InterruptedException::class)
    override fun validateMarkCodes(
        items: List<ReceiptItem>,
        receiptType: ReceiptType,
        stopFlag: AtomicBoolean,
        response: (uid: String, result: Int) -> Unit,
        complete: () -> Unit,
        obvimex: Boolean
    ) {
        resetValidatedMarks()
        for (item in items) {
            // Если прервали с вышестоящего уровня
            if (stopFlag.get()) {
                resetValidatedMarks()
                complete.invoke()
                return
            }
            response.invoke(item.uid, -10)
            val result = validateMark(item, receiptType)
            response.invoke(item.uid, result)
        }
        complete.invoke()
    }

    /**
     * The setting keys serve both as ParamInfo keys in the form and as map lookups in connect.
     */
    companion object {
        private const val TAG = "ATOL"

        // ATOL options
        const val KKT_MODEL = "model"
        const val IP_ADDRESS = "LIBFPTR_SETTING_IPADDRESS"
        const val IP_PORT = "LIBFPTR_SETTING_IPPORT"
        const val MAC_ADDRESS = "LIBFPTR_SETTING_MACADDRESS"
        const val PORT = "LIBFPTR_SETTING_PORT"
        const val OFD_CHANNEL = "LIBFPTR_SETTING_OFD_CHANNEL"
        const val ACCESS_PASSWORD = "LIBFPTR_SETTING_ACCESS_PASSWORD"
        const val USER_PASSWORD = "LIBFPTR_SETTING_USER_PASSWORD"

        // KKT Connection type
        const val TCP_IP = "TCP/IP"
        const val USB = "USB"
        const val BLUETOOTH = "BLUETOOTH"
    }
}
