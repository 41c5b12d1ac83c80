/*
 * Implements the cash-register interface for a Mercurius device. connect reads the settings and
 * chooses USB or Bluetooth from the shape of the address string. It opens the connection object,
 * wraps its driver in Protocol and reads the fiscal storage number. Device calls run inside
 * doCommand, which opens a driver session around a lambda and closes it afterwards; some callers
 * nest one doCommand inside another. register makes sure a shift is open, then opens a receipt,
 * adds each item with its VAT, agent, marking and industry data translated into device codes, and
 * closes the receipt with the payments. validateMarkCodes fills CASH, which register reads for
 * items that carry a mark result when ffd2 is on.
 */
package com.melrinia.cashdesk.android.mercurius

import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.UnitCode
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmConnectionType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.MarkUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import app.resource.ErrorDetails
import com.melrinia.cashdesk.android.mercurius.beans.IncotexModel
import app.resource.ManagedSession
import com.melrinia.cashdesk.android.mercurius.beans.MarkCodeClass
import com.melrinia.cashdesk.android.mercurius.beans.MercuriusDeviceBluetoothConnection
import com.melrinia.cashdesk.android.mercurius.beans.MercuriusDeviceSerialConnection
import com.melrinia.cashdesk.android.mercurius.beans.Report
import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDate_T
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAgentDataOuterClass.PrAgentData
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswCheckMarkingCodeOuterClass.PrAnswCheckMarkingCode
import com.melrinia.cashdesk.hardware.mercurius_proto.PrGoodCodeData2OuterClass.PrGoodCodeData2
import com.melrinia.cashdesk.hardware.mercurius_proto.PrGoodCodeOuterClass.PrGoodCode
import com.melrinia.cashdesk.hardware.mercurius_proto.common.CorrectionInfo
import com.melrinia.cashdesk.hardware.mercurius_proto.common.CustomerInfo
import com.melrinia.cashdesk.hardware.mercurius_proto.common.FiscalInfo
import com.melrinia.cashdesk.hardware.mercurius_proto.common.IndustryRequis
import com.melrinia.cashdesk.hardware.mercurius_proto.common.KktInfo
import com.melrinia.cashdesk.hardware.mercurius_proto.common.KktStatus
import com.melrinia.cashdesk.hardware.mercurius_proto.driver.Protocol
import com.melrinia.cashdesk.android.core.kkm.exceptions.KkmException
import com.google.protobuf.ByteString
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * Обеспечение взаимодействия с ККТ через протокол "Меркурий".
 *
 * Подключение к кассовому аппарату Меркурий выполняется по USB или Bluetooth.
 */
class MercuriusProtocol : KkmInterface {
    override var requestContext: RequestContext? = null
    /**
     * Holds the map last passed to connect; kkmInfo reads the "type" key from it to report the
     * connection type.
     */
    override var settings: Map<String, String>? = null

    /**
     * Соединение с ККТ (USB или Bluetooth).
     */
    private var connection: ManagedSession? = null
    /**
     * Only its message field is used: connect stores the device address string there and reads it
     * back at once to choose between USB and Bluetooth.
     */
    private var connectionSettings: ErrorDetails = ErrorDetails()

    /**
     * Протокол для прямого взаимодействия с драйвером.
     */
    private var protocol: Protocol? = null

    // Номер фискального накопителя
    private var fnNumber = 0L

    /**
     * Set to true after the first successful loadProtocolVersion in register, so the version is
     * requested once per instance. A failure leaves it false and the request is repeated on the
     * next receipt.
     */
    private var protocolVersionLoaded: Boolean = false

    /**
     * Keyed by the raw mark code and filled by validateMark with the code data it built. register
     * looks up items that have a markResult here, so the lookup gives null for a code not
     * validated through this instance. Validating the same code again overwrites its entry.
     */
    private val CASH: MutableMap<String, PrGoodCodeData2> = LinkedHashMap()

    /**
     * Указание необходимости использовать нововеденные параметры в протоколе ФФД 1.2
     */
    var ffd2 = false

    /**
     * Reads the current state in its own session, then acts on it. An expired shift is closed and
     * reopened, a closed shift is opened, and an open, unexpired shift is left alone. Each shift
     * call opens a separate session.
     */
    private fun checkShift(cashier: Cashier?, force: Boolean) {
        val state = collectKkmState()
        if (state.shiftExpired) {
            shift(cashier, false, isForceOFD = force)
            shift(cashier, true, isForceOFD = force)
        } else if (!state.shiftOpen) {
            shift(cashier, true, isForceOFD = force)
        }
    }

    /**
     * Reading the data-operator status is not offered by this device binding; callers always get
     * an exception.
     */
    override fun readOfdStatus(): OfdStatus = throw RuntimeException("Операция не поддерживается")

    /**
     * Always throws, so callers must treat the data-operator connection check as unavailable.
     */
    override fun checkOfdConnection() {
        throw Exception("Операция не поддерживается")
    }

    /**
     * Uses a full device-info read as the connection probe. Any failure is reported to
     * requestContext and turned into false instead of propagating.
     */
    override fun checkConnection(): Boolean {
        return try {
            collectInfo()
            true
        } catch (e: Exception) {
            requestContext?.error(e)
            false
        }
    }

    /**
     * Turns each requisite into the protocol type and parses its date text as "dd.MM.yyyy". A null
     * list gives null, and an empty list gives an empty list. A date that does not parse throws
     * ParseException and stops the whole conversion.
     */
    private fun convert(requisites: List<IndustryRequisite>?): List<IndustryRequis>? {
        if (requisites == null) return null

        val docs = ArrayList<IndustryRequis>()
        for (requisite in requisites) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = SimpleDateFormat("dd.MM.yyyy").parse(requisite.date).time
            // Calendar months are zero-based, so one is added: month text 03 gives Calendar.MONTH
            // 2, which is stored as 3.
            val date_T = PrDate_T.newBuilder()
                .setDay(calendar[Calendar.DAY_OF_MONTH])
                .setMonth(calendar[Calendar.MONTH] + 1)
                .setYear(calendar[Calendar.YEAR])
                .build()
            docs.add(IndustryRequis(date_T, requisite.id, requisite.number, requisite.data))
        }

        return docs
    }

    /**
     * Runs the action inside a driver session opened with fixed arguments and closes it only if
     * opening reported success. An exception thrown while closing is attached as suppressed to any
     * exception thrown by the action, and is thrown on its own otherwise.
     */
    private fun doCommand(
        action: () -> Unit
    ) {
        var sessionOpened = false
        var failure: Throwable? = null
        try {
            // With no protocol set, sessionOpened stays false and the action still runs; every
            // protocol?. call inside it then does nothing.
            sessionOpened = protocol?.openSession(1, "0") ?: false
            action()
        } catch (t: Throwable) {
            // Recorded so that a later failure while closing the session is attached to this
            // exception instead of replacing it.
            failure = t
            throw t
        } finally {
            if (sessionOpened) {
                try {
                    protocol?.closeSession()
                } catch (e: Throwable) {
                    val primary = failure ?: throw RuntimeException("Не удалось закрыть смену", e)
                    primary.addSuppressed(e)
                }
            }
        }
    }

    /**
     * Returns the first run of six two-digit hex groups joined by colons or dashes, with letters
     * uppercased. The separators are kept as found, so a dashed address stays dashed. Null input
     * or no match gives null, and connect then falls back to the raw setting.
     */
    private fun extractBluetoothAddress(input: String?): String? {
        if (input == null) {
            return null
        }

        val regex = Regex("\\b(?:[0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}\\b")

        return regex.find(input)?.value?.uppercase()
    }

    /**
     * Stores the fiscal storage number from the device info. register reports it later as
     * sessionNumber. With no protocol, fnNumber keeps its earlier value.
     */
    private fun getFnInformation() {
        doCommand {
            protocol?.info?.let {
                fnNumber = it.fn.toLong()
            }
        }
    }

    /**
     * Gets the device from the default Bluetooth adapter and opens the connection before its
     * driver is wrapped in a new Protocol. Any earlier connection and protocol references are
     * replaced. withVersion comes from ffd2 in connect.
     */
    private fun initBluetooth(`macAddress`: String, withVersion: Boolean) {
        val btDevice =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
        connection = MercuriusDeviceBluetoothConnection(btDevice, withVersion)
        connection!!.open()

        this.protocol = Protocol((connection as MercuriusDeviceBluetoothConnection).driver)
    }

    /**
     * Needs requestContext to be set, because its Android context is required by the serial
     * connection. connect always passes an empty vendor string. The connection is opened before
     * its driver is wrapped in Protocol.
     */
    private fun initUsb(`vendorId`: Int, `productId`: Int, `deviceVendor`: String, withVersion: Boolean) {
        connection = MercuriusDeviceSerialConnection(
            requestContext!!.context,
            deviceVendor,
            vendorId,
            productId,
            withVersion
        )
        connection!!.open()

        this.protocol = Protocol((connection as MercuriusDeviceSerialConnection).driver)
    }

    /**
     * The loop is inclusive, so it prints line + 1 newlines, and the flag is true only on the pass
     * where i == line - 1. For example, printLine(5) sends six newlines with the flag on the
     * fifth. printLine(0) sends one newline with the flag never set, and a negative value prints
     * nothing.
     */
    internal fun printLine(line: Int) {
        doCommand {
            if (line >= 0) {
                for (i in 0..line) {
                    protocol?.printText("\n", i == line - 1)
                }
            }
        }
    }

    /**
     * Each string loses its newlines and tabs and is cut to widthReceipt (32) characters before it
     * is sent. A final empty text is sent with the flag set.
     */
    internal fun printLines(lines: List<String>) {
        doCommand {
            for (l: String in lines) {
                val pattern = Pattern.compile("[\\n\\t]")
                // Pattern.compile runs once per string; the pattern does not change between
                // iterations.
                var tempString = pattern.matcher(l).replaceAll("")
                if (tempString.length > widthReceipt) {
                    tempString = tempString.substring(0, widthReceipt)
                }
                // trimIndent runs after interpolation. For non-blank text it measures the indent
                // on the text line alone, so the result is the text with its own leading spaces
                // removed, followed by one newline.
                protocol?.printText("\n                $tempString\n                \n                ".trimIndent(), false)
            }
            protocol?.printText("", true)
        }
    }

    /**
     * Opens no session of its own, so each caller shown wraps it in doCommand. Text is split on
     * line terminators and each piece is sent separately with the same flag. Null prints nothing.
     */
    internal fun printLongText(string: String?, doubleSymbols: Boolean) {
        if (string != null) {
            for (str in string.lines()) {
                protocol?.printText(str, doubleSymbols)
            }
        }
    }

    /**
     * Closes only the connection; protocol keeps pointing at the closed connection's driver until
     * connect runs again.
     */
    override fun close() {
        connection?.close()
    }

    /**
     * Describes the settings that connect expects: "model" from the IncotexModel names, "type"
     * (USB or BLUETOOTH) with its dependent address field, and the "ffdKey" and "sendOfdKey"
     * flags, both defaulting to "true".
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        val parametersInfo = mutableListOf<ParamInfo>()

        val models = mutableListOf<String>()
        for (model in IncotexModel.values()) {
            models.add(model.name)
        }
        parametersInfo.add(
            ParamInfo(
                name = "Модель ККТ",
                key = "model",
                type = ParamType.LIST,
                updateListener = true,
                values = models
            )
        )

        val typesConnection = mutableListOf<String>()
        typesConnection.add("USB")
        typesConnection.add("BLUETOOTH")

        // Selecting a connection type shows the address parameter built for that type.
        val typeConnectionDependency = HashMap<String, List<ParamInfo>>()
        typeConnectionDependency["BLUETOOTH"] = typeConnectionParams(ParamChooseType.BLUETOOTH)
        typeConnectionDependency["USB"] = typeConnectionParams(ParamChooseType.USB)

        parametersInfo.add(
            ParamInfo(
                name = "Tип подключения",
                key = "type",
                type = ParamType.LIST,
                updateListener = true,
                values = typesConnection,
                valuesDependency = typeConnectionDependency
            )
        )

        parametersInfo.add(
            ParamInfo(
                name = "ФФД 1.2",
                key = "ffdKey",
                type = ParamType.BOOLEAN,
                defaultValue = "true"
            )
        )

        parametersInfo.add(
            ParamInfo(
                name = "Отправка чеков в ОФД",
                key = "sendOfdKey",
                type = ParamType.BOOLEAN,
                defaultValue = "true"
            )
        )
        return parametersInfo

    }

    /**
     * Both connection types share the "addressKey" setting and differ only in chooseType. The
     * value list starts empty and the hint shows the expected MAC format.
     */
    private fun typeConnectionParams(
        typeConnection: ParamChooseType
    ): List<ParamInfo> {
        return listOf(
            ParamInfo(
                name = "MAC-адрес ККТ",
                key = "addressKey",
                type = ParamType.LIST,
                chooseType = typeConnection,
                updateListener = true,
                hint = "FF:FF:FF:FF:FF:FF",
                values = emptyList()
            )
        )
    }

    /**
     * Without a protocol, info stays null and the result carries a null model and INN.
     */
    override fun collectInfo(): DeviceVendorInfo {
        var info: KktInfo? = null
        doCommand {
            info = protocol?.info
        }

        return DeviceVendorInfo("Меркурий", info?.model, info?.inn)
    }

    /**
     * Requires a protocol: without one, state stays null and the !! throws NullPointerException
     * after the session block.
     */
    override fun collectKkmState(): KkmCurrentState {
        var state: KktStatus? = null
        doCommand {
            state = protocol?.status
        }

        val status = state!!
        return KkmCurrentState(status.isShiftOpen, status.isShiftExpired, status.shiftNumber.toLong(), status.lastReceiptNumber.toLong(), status.lastFdNumber)
    }

    /**
     * Keys must match those declared in connectionParameters. String?.toBoolean is true only for
     * "true", ignoring case, so a missing "ffdKey" turns ffd2 off even though the declared default
     * is "true".
     */
    override fun connect(settings: Map<String, String>) {
        this.settings = settings
        this.ffd2 = settings["ffdKey"].toBoolean()

        connectionSettings.message = extractBluetoothAddress(settings["addressKey"]) ?: settings["addressKey"]

        // A missing model fails here on !!. A model that is not an IncotexModel name leaves the
        // loop and ends in NoSuchElementException, before any connection is made.
        val model = settings["model"]!!
        val isWithOfd = settings["sendOfdKey"].toBoolean()
        for (value in IncotexModel.values()) {
            if (value.name == model) {
                val typeConnection = settings["type"]

                val addressKey: String? = connectionSettings.message
                // Адрес вида "VID:PID" означает подключение по USB
                if (addressKey != null && addressKey.split(":").toTypedArray().size == 2) {
                    this.initUsb(
                        addressKey.split(":")
                            .toTypedArray()[0]
                            .toInt(16),
                        addressKey.split(":")
                            .toTypedArray()[1]
                            .toInt(16),
                        "",
                        this.ffd2
                    )
                } else {
                    // A null address opens no connection, yet getFnInformation still runs against
                    // whatever protocol was set before.
                    addressKey?.let {
                        this.initBluetooth(
                            it,
                            ffd2
                        )
                    }
                }
                getFnInformation()
                return
            }
        }
        throw NoSuchElementException()
    }

    /**
     * Column count used by every TextBuilder here and for truncation in printLines.
     */
    override val widthReceipt: Int
        get() = 32

    /**
     * Lays out the text lines with TextBuilder and prints the text, then a QR code if a barcode
     * line exists, all in one session. Returns true whenever no exception is thrown.
     */
    override fun print(document: PrintDocument): Boolean {
        //TODO Добавить поддержку логотипов и работу со шрифтами
        var printString = ""
        var barcodeLine: BarcodeLine? = null

        if (document.lines.isNotEmpty()) {
            val textBuilder = TextBuilder(widthReceipt)
            for (line: Line in document.lines) {
                if (line is TextLine) {

                    // These checks are independent, so one TextLine can produce several rows, for
                    // example a centred row and a left row.
                    if (line.center != null) {
                        textBuilder.center(line.center!!.text)
                    }

                    if (line.left != null && line.right == null) {
                        textBuilder.line(line.left!!.text)
                    }

                    if (line.right != null && line.left == null) {
                        textBuilder.right(line.right!!.text)
                    }

                    if (line.left != null && line.right != null) {
                        textBuilder.lr(line.left!!.text, line.right!!.text)
                    }

                    if (line.filler != null) {
                        textBuilder.fill(line.filler!!.text)
                    }

                }

                // Only the last barcode line is kept. Its data is always printed as QR, whatever
                // barcode type it declares.
                if (line is BarcodeLine) {
                    barcodeLine = line
                }

            }
            printString = textBuilder.build()
        }

        doCommand {
            printLongText(printString, true)
            barcodeLine?.let {
                protocol?.printBarcode(it.data, com.melrinia.cashdesk.hardware.mercurius_proto.common.BarcodeType.QR)
            }
        }

        return true
    }

    /**
     * Prints the data as a QR code in every case and returns true unless the driver call throws.
     */
    override fun printBarcode(data: String, type: BarcodeType): Boolean {
        doCommand {
            protocol?.printBarcode(data, com.melrinia.cashdesk.hardware.mercurius_proto.common.BarcodeType.QR)
        }

        return true
    }

    /**
     * Builds an alcohol-sale slip with the sale details, URL and signature text, then prints the
     * text and a QR code of the URL in one session. Missing details print as empty strings, and an
     * empty KPP prints as "-".
     */
    override fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean {
        //TODO Добавить условие на размер и вывод строчками
        val textBuilder = TextBuilder(widthReceipt)

        textBuilder.center(utmInfo.additionalInfo?.name ?: "")

        // ИНН
        textBuilder.emptyLine(1)
        textBuilder.line("ИНН: " + (utmInfo.additionalInfo?.inn ?: ""))

        // КПП
        textBuilder.line("КПП: " + (if (utmInfo.additionalInfo?.kpp.isNullOrEmpty()) "-" else utmInfo.additionalInfo?.kpp))

        // Касса
        textBuilder.line("Касса: " + (utmInfo.additionalInfo?.kassa ?: ""))

        // Чек
        textBuilder.line("Чек: ${utmInfo.additionalInfo?.number?.toString() ?: ""}")

        // Смена
        textBuilder.line("Смена: ${utmInfo.additionalInfo?.shift?.toString() ?: ""}")

        // Дата
        val utmDateFormat = DateUtils.utmDateFormat
        // The operation date must match DateUtils.utmDateFormat; otherwise parse throws before
        // anything is printed.
        val inputDate = utmDateFormat.parse(utmInfo.operationDate)
        val outputFormat = DateUtils.dateMonthNameYearTimeFormat
        val formattedDate = outputFormat.format(inputDate)
        textBuilder.line("Дата: $formattedDate")

        textBuilder.emptyLine(1)
        textBuilder.line(utmInfo.url ?: "")

        // Подпись
        textBuilder.emptyLine(1)
        textBuilder.line(StringUtils.delimitBySpace(utmInfo.sign, ' ', 2) ?: "")

        textBuilder.emptyLine(4)

        val text = textBuilder.build()

        doCommand {
            printLongText(text, true)
            protocol?.printBarcode(utmInfo.url, com.melrinia.cashdesk.hardware.mercurius_proto.common.BarcodeType.QR)
        }

        return true
    }


    /**
     * Prints a price tag with the name, optional barcode text, formatted selling price and a rule
     * line. printLine(5) then feeds paper in a second session, after the first has closed.
     */
    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        val textBuilder = TextBuilder(widthReceipt)

        textBuilder.center(nomenclaturePriceInfo.evneVexName.toString())
        textBuilder.emptyLine(1)

        textBuilder.line(nomenclaturePriceInfo.nomenclatureName ?: "")

        if (!nomenclaturePriceInfo.barcode.isNullOrEmpty()) {
            textBuilder.emptyLine(2)
            textBuilder.line(nomenclaturePriceInfo.barcode!!)
        }

        textBuilder.emptyLine(1)
        textBuilder.line("Цена, руб.")
        textBuilder.emptyLine(1)
        textBuilder.line(
            PriceFormat.format(
                nomenclaturePriceInfo.sellingPrice
            )
        )
        textBuilder.emptyLine(1)
        textBuilder.line("______________________________")
        textBuilder.emptyLine(4)

        val text = textBuilder.build()
        doCommand {
            printLongText(text, true)
        }

        printLine(5)
    }

    /**
     * printLine opens its own doCommand inside this one, so a second openSession is requested
     * while the first session is still open.
     */
    override fun printTextWithQr(text: String, qr: String) {
        doCommand {
            printLongText(text, true)
            protocol?.printBarcode(qr, com.melrinia.cashdesk.hardware.mercurius_proto.common.BarcodeType.QR)
            printLine(5)
        }
    }

    /**
     * Order matters: checkShift runs first in its own sessions, then a correction without items is
     * rejected, and only then is the receipt session opened. Inside that session, openReceipt,
     * addReceiptPosition for each item and closeReceipt run in sequence. An exception part-way
     * through leaves the session block at that point.
     */
    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo {
        var info: FiscalInfo? = null

        checkShift(receipt.cashier, print)
        val correction = receipt.correction

        // Rejects only correction receipts that have no items and do carry correction data; a
        // correction with items goes on.
        if (CommonUtils.isCorrection(receipt.type)) {
            if (receipt.items == null || receipt.items.isEmpty()) {
                // Не поддерживаем коррекцию признаков
                if (correction != null) {
                    throw RuntimeException("Операция не поддерживается")
                }
            }
        }

        doCommand {
            if (!protocolVersionLoaded) {
                try {
                    protocol?.loadProtocolVersion()
                    protocolVersionLoaded = true
                } catch (e: Exception) {
                    requestContext?.log("Ошибка запроса версии протокола: " + e.stackTraceToString())
                    protocolVersionLoaded = false
                }
            }

            // Regular receipt types map to their code plus one. The four correction types map to
            // 5–8, but only when correction data is present; otherwise they keep code plus one.
            var type = receipt.type.code + 1
            var correctionInfo: CorrectionInfo? = null
            if (receipt.correction != null) {
                when(receipt.type) {
                    ReceiptType.CORRECTION_SALE -> type = 5
                    ReceiptType.CORRECTION_PURCHASE -> type = 6
                    ReceiptType.CORRECTION_SALE_RETURN -> type = 7
                    ReceiptType.CORRECTION_PURCHASE_RETURN -> type = 8
                    else -> { }
                }

                val corr = receipt.correction!!
                // The correction reason is matched by its description text. corr.type must be set,
                // and the document date must parse as "dd.MM.yyyy".
                val correctionReason = CorrectionReason.fromDescription(corr.type!!.description)
                val calendar = Calendar.getInstance()
                calendar.time = SimpleDateFormat("dd.MM.yyyy").parse(corr.documentDate)
                val date_T = PrDate_T.newBuilder()
                date_T.setDay(calendar[Calendar.DAY_OF_MONTH])
                date_T.setMonth(calendar[Calendar.MONTH] + 1)
                date_T.setYear(calendar[Calendar.YEAR])
                correctionInfo = CorrectionInfo(
                    correctionReason.code,
                    null,
                    date_T.build(),
                    corr.documentNumber
                )
            }

            // Customer name sent to the device: name and document both present give "name
            // document". Only a document gives the document alone, and only a name gives the name
            // unchanged. Note that userINN holds client.document, not client.inn.
            var userName = receipt.client?.name
            val userINN = receipt.client?.document

            if (userName != null && userName.isNotEmpty() && userINN != null && userINN.isNotEmpty()) {
                userName = "$userName $userINN"
            } else if (userName == null || userName.isEmpty()) {
                userName = if (userINN != null && userINN.isNotEmpty()) userINN else null
            }

            val customerInfo = CustomerInfo()
            customerInfo.customerAddress = receipt.client?.physicalAddress
            customerInfo.customerCitizenship = receipt.client?.citizenship
            // The birthday is parsed without separators as "ddMMyyyy", unlike the dotted dates
            // elsewhere in this class.
            if (receipt.client?.birthDay != null && receipt.client?.birthDay!!.isNotEmpty()) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = SimpleDateFormat("ddMMyyyy").parse(receipt.client?.birthDay).time
                customerInfo.customerDateOfBirth = PrDate_T.newBuilder()
                    .setDay(calendar[Calendar.DAY_OF_MONTH])
                    .setMonth(calendar[Calendar.MONTH] + 1)
                    .setYear(calendar[Calendar.YEAR]).build()
            }
            customerInfo.customerDocData = receipt.client?.document
            // documentCode must be all digits; otherwise toInt throws NumberFormatException.
            if (receipt.client?.documentCode != null && receipt.client?.documentCode!!.isNotEmpty()) {
                customerInfo.customerDocTypeCode = receipt.client?.documentCode!!.toInt()
            }

            // The tax system is required here. The client address is sent again later in
            // closeReceipt.
            protocol?.openReceipt(
                receipt.cashier?.name,
                receipt.cashier?.inn,
                type,
                com.melrinia.cashdesk.hardware.mercurius_proto.common.TaxSystem.fromCode(receipt.taxSystem!!.code),
                userName,
                receipt.client?.inn,
                null,
                correctionInfo,
                receipt.additional,
                null,
                null,
                customerInfo,
                null,
                null
            )

            // The device protocol version decides the VAT code table. The two tables differ: 20
            // gives 10 on the new table and 4 on the old, 120 gives 11 on the new and 5 on the
            // old, and 22 and 122 exist only in the new table. Any rate not listed throws and
            // stops the receipt. An item whose vatValue is null keeps code 0.
            val newVat = protocol!!.isNewVatProtocolVersion()
            for (item: ReceiptItem in receipt.items) {
                var vat = 0

                item.vat.vatValue()?.let {
                    vat = if (newVat) {
                        when (it.toInt()) {
                            0 -> 1
                            5 -> 6
                            7 -> 8
                            10 -> 2
                            20 -> 10
                            122 -> 5
                            120 -> 11
                            110 -> 3
                            22 -> 4
                            107 -> 9
                            105 -> 7
                            else -> {
                                throw IllegalArgumentException("Неподдерживаемый НДС: ${item.vat.description}")
                            }
                        }
                    } else {
                        when (it.toInt()) {
                            0 -> 1
                            5 -> 6
                            7 -> 8
                            10 -> 2
                            20 -> 4
                            120 -> 5
                            110 -> 3
                            107 -> 9
                            105 -> 7
                            else -> {
                                throw IllegalArgumentException("Неподдерживаемый НДС: ${item.vat.description}")
                            }
                        }
                    }
                }

                // Agent codes sent to the device: agent 7, commissioner 6, attorney 5, payment
                // agent 3, payment subagent 4, bank payment agent 1, bank payment subagent 2. The
                // payment types add phone numbers. The bank types also add the operation and the
                // transfer operator's name, address and INN. All texts are encoded as cp1251.
                var agentInfo: Int? = null
                var buyerInfo: PrAgentData? = null

                item.agentType?.let { agentType ->
                    when (agentType) {
                        AgentType.AGENT -> {
                            agentInfo = 7
                        }
                        AgentType.COMMISSIONER -> {
                            agentInfo = 6
                        }
                        AgentType.ATTORNEY -> {
                            agentInfo = 5
                        }
                        AgentType.PAYMENT_AGENT -> {
                            agentInfo = 3
                            buyerInfo = PrAgentData.newBuilder()
                                .setPayingAgentPhoneBytes(
                                    ByteString.copyFrom(
                                        item.agent?.receiverPhones.toString(),
                                        "cp1251"
                                    )
                                )
                                .setReceivePaymentsOperatorPhoneBytes(
                                    ByteString.copyFrom(
                                        item.agent?.transferPhones.toString(),
                                        "cp1251"
                                    )
                                )
                                .build()
                        }
                        AgentType.PAYMENT_SUBAGENT -> {
                            agentInfo = 4
                            buyerInfo = PrAgentData.newBuilder()
                                .setPayingAgentPhoneBytes(
                                    ByteString.copyFrom(
                                        item.agent?.receiverPhones.toString(),
                                        "cp1251"
                                    )
                                )
                                .setReceivePaymentsOperatorPhoneBytes(
                                    ByteString.copyFrom(
                                        item.agent?.transferPhones.toString(),
                                        "cp1251"
                                    )
                                )
                                .build()
                        }
                        AgentType.BANK_PAYMENT_AGENT -> {
                            agentInfo = 1
                            buyerInfo = PrAgentData.newBuilder()
                                .setPayingAgentOperationBytes(
                                    ByteString.copyFrom(
                                        item.agent?.operation,
                                        "cp1251"
                                    )
                                )
                                .setPayingAgentPhoneBytes(
                                    ByteString.copyFrom(
                                        item.agent?.receiverPhones.toString(),
                                        "cp1251"
                                    )
                                )
                                .setMoneyTransferOperatorPhoneBytes(
                                    ByteString.copyFrom(
                                        item.agent?.transferPhones.toString(),
                                        "cp1251"
                                    )
                                )
                                .setMoneyTransferOperatorNameBytes(
                                    ByteString.copyFrom(
                                        item.agent?.transferName.toString(),
                                        "cp1251"
                                    )
                                )
                                .setMoneyTransferOperatorAddressBytes(
                                    ByteString.copyFrom(
                                        item.agent?.transferAddress.toString(),
                                        "cp1251"
                                    )
                                )
                                .setMoneyTransferOperatorINNBytes(
                                    ByteString.copyFrom(
                                        item.agent?.transferInn.toString(),
                                        "cp1251"
                                    )
                                )
                                .build()

                        }
                        AgentType.BANK_PAYMENT_SUBAGENT -> {
                            agentInfo = 2
                            buyerInfo = PrAgentData.newBuilder()
                                .setPayingAgentOperationBytes(
                                    ByteString.copyFrom(
                                        item.agent?.operation.toString(),
                                        "cp1251"
                                    )
                                )
                                .setPayingAgentPhoneBytes(
                                    ByteString.copyFrom(
                                        item.agent?.receiverPhones.toString(),
                                        "cp1251"
                                    )
                                )
                                .setMoneyTransferOperatorPhoneBytes(
                                    ByteString.copyFrom(
                                        item.agent?.transferPhones.toString(),
                                        "cp1251"
                                    )
                                )
                                .setMoneyTransferOperatorNameBytes(
                                    ByteString.copyFrom(
                                        item.agent?.transferName.toString(),
                                        "cp1251"
                                    )
                                )
                                .setMoneyTransferOperatorAddressBytes(
                                    ByteString.copyFrom(
                                        item.agent?.transferAddress.toString(),
                                        "cp1251"
                                    )
                                )
                                .setMoneyTransferOperatorINNBytes(
                                    ByteString.copyFrom(
                                        item.agent?.transferInn.toString(),
                                        "cp1251"
                                    )
                                )
                                .build()
                        }
                        else -> { }
                    }
                }

                // Marked items send the GTIN taken from their raw code, and the raw code must then
                // be present.
                var good: String? = null
                if (item.isMarkType) {
                    good = MarkUtils.convertToMarkCode(item.rawCode!!).gtin
                }

                // Falls back to the piece unit code when the item has none.
                val unit = (item.unitCode ?: UnitCode.PIECE.code)!!

                // Only in ffd2 mode with a raw code. Items with a markResult reuse the data that
                // validateMark stored in CASH. Other items get default data built from the
                // classified code with all check fields set to zero.
                var goodCodeData: PrGoodCodeData2? = null
                if (ffd2 && item.rawCode != null) {
                    if (item.markResult != null) {
                        goodCodeData = CASH[item.rawCode]
                    } else {
                        val markCode: MarkCodeClass = MarkCodeClass.classify(item.rawCode!!)
                        // Derived from the classified code by subtracting 1300; a class code of
                        // 1302 gives product code type 2.
                        var prodCodeType = markCode.code - 1300

                        val goodCode = PrGoodCodeData2.newBuilder()
                        goodCode.setMarkFull(ByteString.copyFrom("", "cp1251"))
                        val tag = markCode.createTag(item.rawCode!!) ?: ""
                        goodCode.setMarkCode(tag)
                        goodCode.setMarkCodeType(0)
                        val pgcode = PrGoodCode.newBuilder()
                        pgcode.setProdCode(tag)
                        pgcode.setProdCodeType(prodCodeType)

                        goodCode.addProdCode(pgcode.build())

                        goodCode.setFNCheckRes(0)
                        goodCode.setMarkReqCode(0)
                        goodCode.setMarkReqRes(0)
                        goodCode.setStatus(0)
                        goodCode.setMarkCheckRes(0)
                        goodCode.setProcessingMode(0)

                        goodCodeData = goodCode.build()
                    }
                }

                // Requisite choice, checked in order. For medicines with mdlp data: the item's
                // last requisite if its data is filled, otherwise one generated from the item and
                // mdlp. For veterinary drugs: the last requisite if its data is filled, or a
                // generated one if a requisite exists but is empty. Other mark types send the
                // item's whole non-empty list. Anything else, including medicines without mdlp
                // data, sends null.
                val industryRequisite = item
                    .industryRequisites?.lastOrNull()
                val mdlpRequisite = receipt.mdlp

                val requisites: List<IndustryRequisite>? = if ((item.markType == MarkType.PRESCRIPTION_DRUG
                            || item.markType == MarkType.MEDICAMENT)
                    && industryRequisite != null
                    && industryRequisite.data.isNotEmpty()
                    && mdlpRequisite != null) {
                    listOf(industryRequisite)
                } else if ((item.markType == MarkType.PRESCRIPTION_DRUG
                            || item.markType == MarkType.MEDICAMENT)
                    && mdlpRequisite != null) {
                    listOf(IndustryRequisite.prescriptionDrugRequisite(item, mdlpRequisite))
                } else if ((item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG
                            || item.markType == MarkType.VETERINARY_DRUG)
                    && industryRequisite != null
                    && industryRequisite.data.isNotEmpty()) {
                    listOf(industryRequisite)
                } else if ((item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG
                            || item.markType == MarkType.VETERINARY_DRUG)
                    && industryRequisite != null) {
                    listOf(IndustryRequisite.veterinaryPrescriptionDrugRequisite(item))
                } else if (item.industryRequisites != null
                    && item.industryRequisites!!.isNotEmpty()
                    && item.markType != MarkType.PRESCRIPTION_DRUG
                    && item.markType != MarkType.MEDICAMENT
                    && item.markType != MarkType.VETERINARY_PRESCRIPTION_DRUG
                    && item.markType != MarkType.VETERINARY_DRUG) {
                    item.industryRequisites
                } else {
                    null
                }

                val typedRequisites: List<IndustryRequis>? = convert(requisites)

                val duplicatedName: String? = item.nameWithFeatures

                // Uses the name with features, cut to 128 characters, when the receipt prints
                // features; otherwise the short name, then the full name.
                val itemName: String? = when {
                    !duplicatedName.isNullOrEmpty() && receipt.printFeature
                        -> duplicatedName.take(128)
                    !item.shortName.isNullOrEmpty()
                        -> item.shortName
                    else
                        -> item.name
                }

                // The calculation method code must be a key of CALC_METH_MAP (0–6), otherwise the
                // !! throws. The raw mark code is hex-decoded and sent here only outside ffd2
                // mode; in ffd2 mode it travels inside goodCodeData.
                protocol?.addReceiptPosition(
                    itemName,
                    item.priceDiscounted,
                    item.quantity,
                    item.priceForAllDiscounted,
                    item.paymentSubject!!.code,
                    CALC_METH_MAP[item.calculationMethod!!.code]!!,
                    vat,
                    good,
                    agentInfo,
                    buyerInfo,
                    null,
                    typedRequisites,
                    if (!ffd2 && item.rawCode != null && item.rawCode!!.isNotEmpty()) {
                        StringUtils.decodeHexString(item.rawCode!!)
                    } else {
                        null
                    },
                    goodCodeData,
                    unit
                )
            }
            var summ = BigDecimal.ZERO
            val payments: MutableMap<Int, BigDecimal> = HashMap()
            // Only positive amounts are sent, keyed by payment type ordinal plus one, so the first
            // payment type becomes key 1.
            for ((type, value) in receipt.payments) {
                if (value > BigDecimal.ZERO) {
                    payments[type.ordinal + 1] = value
                    summ = MathUtils.sum(summ, value)
                }
            }
            // The last closeReceipt argument is the receipt total minus the sum of item totals, in
            // cents. A total of 100.00 with items summing to 99.95 gives 5, and a null receipt
            // total gives 0.
            val receiptRest = receipt.items.fold(BigDecimal.valueOf(0)) { rest, item ->
                rest.add(item.total ?: BigDecimal.ZERO) }
            info =
                protocol?.closeReceipt(
                    payments,
                    receipt.client?.address,
                    print,
                    receipt.client?.address,
                    toCentsOrZero(receipt.total?.subtract(receiptRest)).toInt()
                )
        }

        // Requires closeReceipt to have returned data. The device date and time are set into a
        // Calendar in the default time zone, with the month made zero-based.
        val fiscal = info!!.time
        val calendar = Calendar.getInstance()
        calendar.set(
            fiscal.date.year,
            fiscal.date.month - 1,
            fiscal.date.day,
            fiscal.time.hour,
            fiscal.time.min,
            fiscal.time.sec
        )

        // sessionNumber carries the fiscal storage number read at connect time. receiptNumber
        // carries the fd value and receiptDocumentNumber the fs value of the device answer.
        return ObvimexInfo(
            OperationStatus.SUCCESS,
            check = com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo(
                receiptType = receipt.type,
                sessionNumber = fnNumber.toString(),
                receiptNumber = info?.fd.toString(),
                receiptDocumentNumber = info?.fs.toString(),
                receiptTimestamp = calendar.timeInMillis,
                receiptTotal = receipt.total
            ),
            shiftNumber = info?.shift,
            receiptNumber = info?.checkNumber
        )
    }

    /**
     * Separate correction registration is not offered; correction receipts go through register
     * instead.
     */
    override fun registerCorrection(receipt: Receipt, documentDate: Long, print: Boolean): ObvimexInfo {
        throw RuntimeException("Операция не поддерживается")
    }

    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        TODO("Not yet implemented")
    }

    /**
     * Opens or closes the shift in its own session with the cashier's name and INN, both of which
     * may be null.
     */
    override fun shift(cashier: Cashier?, open: Boolean, additional: String?, additionalEng: String?, printToOFDWindows: Boolean, isForceOFD: Boolean) {
        doCommand {
            if (open) {
                protocol?.openShift(cashier?.name, cashier?.inn)
            } else {
                protocol?.closeShift(cashier?.name, cashier?.inn)
            }
        }
    }

    /**
     * Clears the device marking buffer, then checks items in order. Each item is first reported
     * with -10, then with the code returned by validateMark. The stop flag is read before each
     * item. complete runs once, either on stop or after the loop; if validateMark throws, the
     * exception propagates and complete is not called.
     */
    override fun validateMarkCodes(
        items: List<ReceiptItem>,
        receiptType: ReceiptType,
        stopFlag: AtomicBoolean,
        response: (String?, Int?) -> Unit,
        complete: () -> Unit,
        flag: Boolean
    ) {
        var completed = false
        doCommand {
            protocol?.clearMarkingCodeBuffer()
            for (item in items) {
                if (!stopFlag.get()) {
                    response.invoke(
                        item.uid,
                        -10
                    )
                    val validateCode = validateMark(item, receiptType)
                    response.invoke(
                        item.uid,
                        validateCode
                    )
                } else {
                    // When stopped, the buffer is cleared and complete is invoked here only once.
                    protocol?.clearMarkingCodeBuffer()
                    complete.invoke()
                    completed = true
                    break
                }
            }
        }
        if (!completed) complete.invoke()
    }

    /**
     * Runs a local check with the quantity in thousandths (1.5 gives 1500). intValueExact throws
     * ArithmeticException when the quantity has more than three decimal places. The answer is then
     * turned into code data with a request result of 0xFF until an online answer arrives. The code
     * returned by acceptMarkingCode is stored in CASH under the raw code and returned.
     */
    private fun validateMark(receiptItem: ReceiptItem, receiptType: ReceiptType): Int {
        var check: PrAnswCheckMarkingCode? = null
        protocol?.let {
            check = it.checkMarkingCode(
                receiptItem.rawCode,
                receiptItem.getItemEstimatedStatus(receiptType),
                receiptItem.quantity.movePointRight(3).intValueExact(),
                receiptItem.fractional?.numerator,
                receiptItem.fractional?.denominator,
                (receiptItem.unitCode ?: UnitCode.PIECE.code)!!,
                30 * 1000
            )
        }
        val markingRes = check!!

        val code = PrGoodCodeData2.newBuilder()
        code.setMarkFull(ByteString.copyFrom(receiptItem.rawCode, "cp1251"))
        code.setMarkCode(markingRes.checkLocal.markCode)
        code.setMarkCodeType(markingRes.checkLocal.markCodeType)
        code.addProdCode(
            PrGoodCode.newBuilder()
                .setProdCode(markingRes.checkLocal.prodCode)
                .setProdCodeType(markingRes.checkLocal.prodCodeType).build()
        )
        code.setFNCheckRes(markingRes.checkLocal.fnCheckRes)
        code.setMarkReqCode(0)
        code.setMarkReqRes(0xFF)
        code.setStatus(receiptItem.getItemEstimatedStatus(receiptType))
        code.setProcessingMode(0)
        if (receiptItem.fractional != null) {
            code.setFractUp(receiptItem.fractional!!.numerator)
            code.setFractDown(receiptItem.fractional!!.denominator)
        }

        // When the device started an online check, its result is polled about once a second for up
        // to 30 s. A KkmException counts as not ready yet. On timeout, acceptance goes ahead with
        // the local data only.
        if (markingRes.onlineCheckRun) {
            val waitUntil: Long = System.currentTimeMillis() + 30 * 1000
            while (waitUntil > System.currentTimeMillis()) {
                try {
                    val markingCodeResult =
                        protocol!!.markingCodeResult
                    if (markingCodeResult.hasMarkCheckRes()) {
                        code.setMarkCode(markingCodeResult.markCode)
                        code.setMarkCodeType(markingCodeResult.markCodeType)
                        // Replaces the product code added earlier at index 0 instead of appending
                        // a second one.
                        code.setProdCode(
                            0, PrGoodCode.newBuilder()
                                .setProdCode(markingRes.checkLocal.prodCode)
                                .setProdCodeType(markingRes.checkLocal.prodCodeType).build()
                        )
                        code.setMarkReqCode(markingCodeResult.markReqCode)
                        code.setMarkReqRes(markingCodeResult.markReqRes)

                        code.setProcessingMode(markingCodeResult.processingMode)

                        break
                    } else {
                        Thread.sleep(1000)
                    }
                } catch (ignored: KkmException) {
                    Thread.sleep(1000)
                }
            }
        }

        val validate = protocol!!.acceptMarkingCode()
        code.setMarkCheckRes(validate)
        CASH[receiptItem.rawCode!!] = code.build()
        return validate
    }

    /**
     * An unknown reportId makes valueOf throw IllegalArgumentException. Only the X report prints
     * anything, with argument 5; every report returns null.
     */
    override fun report(reportId: String, params: Map<String, String>, print: Boolean): KkmReport? {
        val report = Report.valueOf(reportId)
        when (report) {
            Report.X -> doCommand {
                protocol?.printXReport(5)
            }
            else -> {

            }
        }
        return null
    }

    /**
     * Records the cash deposit or withdrawal, then prints the optional lines. printLines opens its
     * own doCommand inside this session.
     */
    override fun cash(cashier: Cashier, income: Boolean, amount: BigDecimal, list: List<String>?) {
        doCommand {
            protocol?.cashOperation(income, cashier.name, cashier.inn, amount)
            list?.let { printLines(it) }
        }
    }

    /**
     * Reports FFD 1.2 only when the device's ffdkkt field equals 4, and 1.1 otherwise. The
     * registration number is trimmed. The connection type is looked up from the "type" setting
     * even when that setting is null.
     */
    override fun kkmInfo(): KkmInfo {
        var kktInfo: KktInfo? = null
        doCommand {
            kktInfo = protocol?.info
        }
        val info = kktInfo!!

        val rnm = info.rnm?.trim()

        var ffdVersion = FFDVersion.V_1_1

        if (info.ffdkkt == 4) {
            ffdVersion = FFDVersion.V_1_2
        }

        return KkmInfo(
            name = "МЕРКУРИЙ",
            model = info.model,
            serialNumber = info.serial,
            fnNumber = info.fn,
            rnm = rnm,
            kkmType = 3,
            type = settings?.get("type").let { KkmConnectionType.findByName(it) },
            ffdVersion = ffdVersion,
            inn = info.inn
        )
    }

    /**
     * movePointLeft(-2) moves the point two places right, so 12.34 gives 1234. Extra fraction
     * digits are dropped by toLong, so 12.345 also gives 1234.
     */
    fun toCents(amount: BigDecimal): Long = amount.movePointLeft(-2).toLong()

    /**
     * A null amount gives 0 instead of throwing.
     */
    fun toCentsOrZero(amount: BigDecimal?): Long {
        return amount?.let { toCents(it) } ?: 0
    }

    companion object {
        /**
         * Translates the item calculation method code into the device code: 1–3 stay the same, 0
         * becomes 4, and 4–6 become 5–7.
         */
        private val CALC_METH_MAP = mapOf(
            0 to 4,
            1 to 1,
            2 to 2,
            3 to 3,
            4 to 5,
            5 to 6,
            6 to 7
        )
    }


}
