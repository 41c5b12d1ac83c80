/*
 * Implements KkmInterface for a fiscal register reached through MescheraHttpConnection. It turns
 * receipts, corrections, shift commands, cash movements and free-text printouts into nested JSON
 * maps, then posts or gets them by endpoint name. connect must run first: it stores the settings
 * map that printing later reads, and it creates the connection that every device call uses. Fiscal
 * requests share one shape, document → data → fiscprops, where the tlv helpers build each property
 * as a tag/value map or as a tag with nested fiscprops. Fiscal posts take their session id from
 * one shared atomic counter, and the device reply is scanned tag by tag to fill FiscalInfo and the
 * returned result object.
 */
package com.melrinia.cashdesk.android.meschera

import android.content.Context
import android.text.TextUtils
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.enums.AgentTagManual
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.Report
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.DeviceReportType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmConnectionType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionPaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.MarkUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.melrinia.cashdesk.android.meschera.beans.MescheraConnectionSettings
import com.melrinia.cashdesk.android.meschera.beans.MescheraHttpConnection
import java.io.IOException
import java.math.BigDecimal
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

/***
 *
 * БИБЛИОТЕКА МЕЩЕРА
 *
 */
class MescheraProtocol : KkmInterface {

    /**
     * Set by the caller; only checkConnection reads it, to report the exception it catches.
     */
    override var requestContext: RequestContext? = null

    /**
     * Cache for availableReports; it stays null until the first call builds the list.
     */
    private var reports: ArrayList<DeviceReportType>? = null

    /**
     * Created by connect; as lateinit requires, touching it before connect throws
     * UninitializedPropertyAccessException, and every device call goes through it.
     */
    private lateinit var connection: MescheraHttpConnection

    /**
     * Session id source for fiscal documents, seeded with the current epoch milliseconds;
     * getAndIncrement gives each concurrent caller a distinct value, while printObjects uses a
     * random UUID instead.
     */
    private val sequence = AtomicLong(System.currentTimeMillis())

    /**
     * Holds the map passed to connect; printObjects reads isPrint from it with a non-null
     * assertion, so printing text before connect or without that key throws.
     */
    override var settings: Map<String, String>? = null

    /**
     * Characters per receipt line, used for centering and TextBuilder layout; the separator in
     * printPriceInfo is 29 underscores to match.
     */
    override val widthReceipt: Int get() = 29

    override fun close() {
        // Delegates to the connection, so calling close before connect fails the lateinit check as
        // well.
        connection.close()
    }

    /**
     * Each byte becomes two lowercase hex digits through %02x, so the bytes of AB give 4142; a
     * null array gives an empty result.
     */
    private fun bytesToHexStringWithoutSpaces(bytes: ByteArray?): String {
        if (bytes == null) {
            return ""
        }

        val sb = StringBuilder()
        for (byte in bytes) {
            val hexString = String.format("%02x", byte)
            sb.append(hexString)
        }
        return sb.toString().trim()
    }

    /**
     * Runs at the end of connect: when the status reports hasNotPrintedCheck as true, it asks the
     * device to reprint its last check. Only IOException is caught; a reply without cashboxStatus
     * fails its cast and the exception reaches connect's caller.
     */
    private fun checkLast() {
        try {
            val jsonStatus = connection.get("cashboxstatus.json")
            val status = (jsonStatus as Map<*, *>)["cashboxStatus"] as Map<*, *>
            if (status.containsKey("hasNotPrintedCheck")) {
                val hasNotPrintedCheck = status["hasNotPrintedCheck"] as Boolean
                if (hasNotPrintedCheck) {
                    connection.get("reprintlastcheck.json", false)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Numbers in the parsed reply arrive as Double, so the value is cast to Double and truncated
     * toward zero, e.g. 123.0 gives 123; a missing value fails the cast.
     */
    private fun getLongTagValue(tagInfo: Map<*, *>): Long {
        val value = tagInfo["value"] as Double
        return value.toLong()
    }

    /**
     * Reads the printable text form of a tag entry; register uses it for tag 1012, whose date is
     * parsed from this text.
     */
    private fun getPrintableValue(tagInfo: Map<*, *>): String? {
        return tagInfo["printable"] as String?
    }

    /**
     * Reads value as text; register uses it for tags 1041 and 1077, whose values come back as
     * strings.
     */
    private fun getTagValue(tagInfo: Map<*, *>): String? {
        return tagInfo["value"] as String?
    }

    /**
     * Tag codes are Doubles in the reply too, so 1040.0 matches code 1040; an entry without a tag
     * key never matches.
     */
    private fun hasTag(code: Int, tagInfo: Map<*, *>): Boolean {
        if (tagInfo.containsKey("tag")) {
            val tagCode = tagInfo["tag"] as Double
            return tagCode.toInt() == code
        }
        return false
    }

    /**
     * Builds the hex string sent as tag 1162. The GTIN is parsed as a decimal long, written in hex
     * and left-padded with zeros to 12 digits, then joined to a prefix chosen by marking kind and
     * to the hex of the raw code bytes. Example: GTIN 255 gives ff, padded to 0000000000ff, and a
     * raw code AB adds 4142.
     */
    private fun prepareDataMatrix(item: ReceiptItem): String {
        val code = MarkUtils.convertToMarkCode(item.rawCode!!)
        val hexGtin = java.lang.Long.toHexString(java.lang.Long.parseLong(code.gtin!!))
        val sbGtin = StringBuilder(hexGtin)
        // Padding only adds digits; a hex GTIN already 12 digits or longer is kept whole.
        while (sbGtin.length < 12) {
            sbGtin.insert(0, '0')
        }

        val dataMatrixString: String
        // For the PPE marking kind the raw code is not appended: the hex of an empty byte array is
        // empty, so only the prefix and padded GTIN remain.
        if (code.markingCode == MarkType.PPE.code) {
            dataMatrixString = "450d" + sbGtin + bytesToHexStringWithoutSpaces("".toByteArray())
        } else {
            dataMatrixString = "444d" + sbGtin + bytesToHexStringWithoutSpaces(item.rawCode!!.toByteArray())
        }
        return dataMatrixString
    }

    /**
     * Sends a list of slip lines, which can be strings or tag maps, to printtext.json; a null or
     * empty list sends nothing. Unlike fiscal documents, the session id here is a random UUID
     * string.
     */
    private fun printObjects(lines: List<Any?>?) {
        if (lines.isNullOrEmpty()) {
            return
        }

        val text: MutableMap<String, Any> = HashMap()
        val document: MutableMap<String, Any> = HashMap()
        val data: MutableMap<String, Any> = HashMap()
        text["document"] = document
        document["sessionId"] = UUID.randomUUID().toString()
        // String.toBoolean is true only for the text true in any letter case, so any other setting
        // value sends 0.
        document["print"] = if (settings?.get("isPrint")!!.toBoolean()) 1 else 0
        document["data"] = data
        data["lines"] = lines

        connection.post(text, "printtext.json", true)
    }

    /**
     * Wraps child tag maps under a parent tag's fiscprops and drops empty children, so optional
     * parts that register leaves as empty HashMaps disappear. When every child is empty, the
     * parent still goes out with an empty fiscprops list.
     */
    private fun tlv(tag: String, vararg tags: Map<*, *>): Map<String, Any> {

        val res: MutableMap<String, Any> = HashMap()
        val fiscprops = ArrayList<Any?>()

        res["tag"] = tag
        res["fiscprops"] = fiscprops

        val validTags = ArrayList<Map<*, *>>()
        for (item in tags) {
            if (item.isNullOrEmpty()) {
                continue
            }
            validTags.add(item)
        }
        fiscprops.addAll(validTags)
        return res
    }

    /**
     * Leaf form: one tag with a single value, which is a string or a number depending on the
     * caller.
     */
    private fun tlv(tag: String, value: Any): Map<String, Any> {
        val res: MutableMap<String, Any> = HashMap()
        res["tag"] = tag
        res["value"] = value
        return res
    }

    /**
     * Maps each supported Vat to the integer sent as item tag 1199 in register and as data.tax in
     * registerCorrection; a Vat missing from this map makes either method throw
     * IllegalArgumentException before anything is posted.
     */
    private val VATS: Map<Vat?, Int> = mapOf(
        Vat.VAT_0 to 5,
        Vat.VAT_10 to 2,
        Vat.VAT_20 to 1,
        Vat.WITHOUT_VAT to 6,
        Vat.VAT_120 to 3,
        Vat.VAT_110 to 4,
        Vat.VAT_5 to 7,
        Vat.VAT_7 to 8,
        Vat.VAT_105 to 9,
        Vat.VAT_107 to 10,
        Vat.VAT_22 to 11,
        Vat.VAT_122 to 12
    )

    /**
     *
     * Список отчетов, которые можно построить (формируется один раз)
     */
    override fun availableReports(): List<DeviceReportType> {
        // The list is built once from Report.values() and then served from the cache, so every
        // caller receives the same list instance.
        if (reports != null) {
            return reports!!
        }
        reports = ArrayList()
        for (report in Report.values()) {
            reports!!.add(DeviceReportType(report.name, report.description, report.params))
        }
        return reports as ArrayList<DeviceReportType>
    }

    /**
     *
     * Проверяет доступность подключения к кассе
     */
    override fun checkConnection(): Boolean {
        // Any exception from collectInfo, including the lateinit failure before connect, is
        // reported to requestContext and turned into false.
        try {
            collectInfo()
            return true
        } catch (ignored: Exception) {
            requestContext?.error(ignored)
        }
        return false
    }

    /**
     *
     * Проверяет подключение к обслуживающей ОФД
     */
    override fun checkOfdConnection() {
        // Walks cashboxStatus → fsStatus → transport with nullable casts, then prints a short
        // status slip through printObjects.
        val cashboxstatus = connection.get("cashboxstatus.json")
        val cashboxStatus = (cashboxstatus as Map<*, *>?)?.get("cashboxStatus") as Map<*, *>?
        val fsStatus = cashboxStatus?.get("fsStatus") as Map<*, *>?
        val transport = fsStatus?.get("transport") as Map<*, *>?

        val lines: MutableList<Any?> = ArrayList()
        lines.add(StringUtils.centeredString("Связь с ОФД", widthReceipt))
        lines.add("")
        // When firstDocDt is absent, or its parse fails inside the try, the slip shows a dash
        // instead of a time.
        if (transport?.get("firstDocDt") != null) {
            val date = transport["firstDocDt"] as String
            var lastAck = "-"
            try {
                // The zone offset in firstDocDt can contain a colon, which the Z pattern does not
                // accept; the lookahead removes only the colon before the final two digits, so
                // +03:00 becomes +0300 before parsing.
                val pattern = Pattern.compile(":(?=\\d{2}\$)")
                val matcher = pattern.matcher(date)
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                val result = matcher.replaceAll("")
                lastAck = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(dateFormat.parse(result))
            } catch (ignored: Exception) {
            }
            lines.add("ФД НЕ ПЕРЕДАНЫ С " + lastAck)
        } else {
            lines.add("ФД НЕ ПЕРЕДАНЫ С " + "-")
        }
        // transport is asserted non-null at this point, so a reply without the transport block
        // throws NullPointerException; both counts arrive as Double and are truncated to Int.
        lines.add("ПЕРВЫЙ ФД: " + (transport!!["firstDocNumber"] as Double).toInt())
        lines.add("НЕПЕРЕДАННЫХ ФД: " + (transport["offlineDocsCount"] as Double).toInt())
        // A status of 0 prints as established; any other value, or no value, prints as absent.
        lines.add(
            "СОЕДИНЕНИЕ С ОФД " + if (transport["status"] == 0.0) {
                "УСТАНОВЛЕНО"
            } else {
                "ОТСУТСТВУЕТ"
            }
        )
        lines.add("")
        printObjects(lines)
    }

    /**
     *
     * Собирает имя производителя, модель и серийный номер
     */
    override fun collectInfo(): DeviceVendorInfo {
        // Model and serial come from cashboxStatus and may be null; a reply that is not a map
        // throws ClassCastException, which checkConnection catches.
        val json = connection.get("cashboxstatus.json")
        val status = (json as Map<*, *>)["cashboxStatus"] as Map<*, *>?
        return DeviceVendorInfo(
            "МЕЩЕРА",
            status?.get("modelstr") as String?,
            status?.get("serial") as String?
        )
    }

    /**
     *
     * Собирать информации о текущем состоянии ККТ
     */
    override fun collectKkmState(): KkmCurrentState {
        // shiftOpen depends only on whether the key cycleClosed is present, not on its value;
        // shiftExpired and lastReceiptNumber are fixed, and cycleNumber must be present because
        // its Double is unwrapped.
        val json = connection.get("cashboxstatus.json")
        val status = (json as Map<*, *>)["cashboxStatus"] as Map<*, *>
        return KkmCurrentState(
            shiftOpen = !status.containsKey("cycleClosed"),
            shiftExpired = false,
            shiftNumber = (status["cycleNumber"] as Double).toLong(),
            lastReceiptNumber = 0
        )
    }

    /**
     *
     * Подключиться к кассе, подключение может часто спрашивать логин, пароль, порт и другие опции
     *
     * @param settings Настройки которые настроил пользователь
     */
    override fun connect(settings: Map<String, String>) {
        // The settings are stored before anything else so printObjects can read isPrint later.
        // host, login and password are asserted non-null and throw when absent, while port and
        // clientId may be null.
        this.settings = settings
        val connectionSettings = MescheraConnectionSettings(
            settings["host"]!!,
            settings["port"],
            settings["login"]!!,
            settings["password"]!!,
            settings["clientId"]
        )
        // checkLast runs immediately after the connection is created, so a check the device
        // reports as not printed is reprinted as part of connecting.
        this.connection = MescheraHttpConnection(connectionSettings)
        checkLast()
    }

    /**
     *
     * Спрашивает о возможных параметрах подключения
     */
    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {
        // The keys returned here are the ones that connect and printObjects look up: host, port,
        // login, password, clientId and isPrint.
        val params = ArrayList<ParamInfo>()
        params.add(ParamInfo("IP адрес", "host", defaultValue = "localhost", type = ParamType.STRING, required = true))
        params.add(ParamInfo("Порт", "port", defaultValue = "8088", type = ParamType.STRING, required = true))
        params.add(ParamInfo("Логин", "login", defaultValue = "99", type = ParamType.STRING, required = true))
        params.add(ParamInfo("Пароль", "password", defaultValue = "99", type = ParamType.STRING, required = true))
        params.add(ParamInfo("ID клиента", "clientId", type = ParamType.STRING, required = false))
        params.add(ParamInfo("Печать бумажных чеков", "isPrint", type = ParamType.BOOLEAN, required = true))
        return params
    }

    /**
     *
     * Собирает информацию об операционном статусе кассы.
     */
    override fun kkmInfo(): KkmInfo {
        val json = connection.get("cashboxstatus.json")
        val status = (json as Map<*, *>)["cashboxStatus"] as Map<*, *>
        // expirationDt is taken from fsStatus.lifeTime only when both nested maps exist. It is
        // then turned into epoch milliseconds with the dd.MM.yyyy pattern, so a value in another
        // layout makes parse throw ParseException out of kkmInfo.
        val expiredAt: String? = (status["fsStatus"] as? Map<*, *>)?.let {
            (it["lifeTime"] as? Map<*, *>)?.let {
                if (it.containsKey("expirationDt")) {
                    it["expirationDt"].toString()
                } else {
                    null
                }
            }
        }
        // Connection type, mode and FFD version are fixed values rather than read from the device;
        // model must be present as a String or the cast throws.
        return KkmInfo(
            vendor = "ARMAX",
            model = status["modelstr"] as String,
            kkmNumber = status["serial"] as String?,
            fiscalStorageNumber = status["fsNumber"] as String?,
            fnEndDate = expiredAt?.let { format ->
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(format)?.time
            },
            regNumber = status["regNumber"] as String?,
            connectionType = KkmConnectionType.SOCKET,
            organizationInn = status["userInn"] as String?,
            mode = 3,
            ffdVersion = FFDVersion.V_1_05
        )
    }

    /**
     *
     * Открывает или закрывает смену.
     */
    fun openShift(needPrint: Boolean, operatorName: String?, operatorInn: String?, isOpen: Boolean) {
        // Uses the same document → data → fiscprops envelope as register, carrying only the
        // operator name (1021) and INN (1203) when they are not empty. It posts to cycleopen.json
        // or cycleclose.json, and needPrint sets both the print flag and the third post argument.
        val json: MutableMap<String, Any> = HashMap()
        val document: MutableMap<String, Any> = HashMap()
        val data: MutableMap<String, Any> = HashMap()
        val printProps = ArrayList<Any>()

        json["document"] = document
        // Numeric session id from the shared counter; each fiscal document takes the next value.
        document["sessionId"] = sequence.getAndIncrement()
        document["print"] = if (needPrint) 1 else 0
        document["data"] = data
        data["fiscprops"] = printProps

        if (!TextUtils.isEmpty(operatorName)) {
            printProps.add(tlv("1021", operatorName!!))
        }
        if (!TextUtils.isEmpty(operatorInn)) {
            printProps.add(tlv("1203", operatorInn!!))
        }
        connection.post(json, if (isOpen) "cycleopen.json" else "cycleclose.json", needPrint)
    }

    /**
     *
     * Печатает текстовый документ на принтере ККТ.
     */
    override fun print(document: PrintDocument): Boolean {
        val lines: MutableList<Any?> = java.util.ArrayList()
        // The whole text, when present, goes in as a single entry ahead of the structured lines.
        if (document.text != null) {
            lines.add(document.text)
        }
        if (document.lines.isNotEmpty()) {
            for (line: Line in document.lines) {
                // Each part of a TextLine that is set adds its own slip line, so a TextLine with
                // both center and left set produces two lines, and a set filler adds a further
                // line.
                if (line is TextLine) {
                    if (line.center != null) {
                        lines.add(TextBuilder(widthReceipt).center(line.center!!.text).build())
                    }

                    // These three checks are mutually exclusive: left only, right only, or both
                    // joined by lr on one line.
                    if (line.left != null && line.right == null) {
                        lines.add(TextBuilder(widthReceipt).line(line.left!!.text).build())
                    }
                    if (line.right != null && line.left == null) {
                        lines.add(TextBuilder(widthReceipt).right(line.right!!.text).build())
                    }
                    if (line.left != null && line.right != null) {
                        lines.add(
                            (TextBuilder(widthReceipt).lr(line.left!!.text, line.right!!.text).build())
                        )
                    }
                    if (line.filler != null) {
                        lines.add((TextBuilder(widthReceipt).fill(line.filler!!.text).build()))
                    }
                }
                if (line is com.melrinia.cashdesk.android.core.beans.BarcodeLine) {
                    // Barcode lines become the inline markup understood by printtext.json,
                    // centered on the slip.
                    lines.add("[center][barcode]" + line.barcode + "[/barcode][/center]")
                }
            }
        }
        printObjects(lines)
        // No path returns false; the result does not depend on the device reply.
        return true
    }

    /**
     *
     * Метод для печати штрих кода
     */
    override fun printBarcode(data: String, type: BarcodeType): Boolean {
        val lines: MutableList<Any?> = ArrayList()
        // Wraps the data in the same centered barcode markup that print uses for barcode lines.
        lines.add("[center][barcode]" + data + "[/barcode][/center]")
        printObjects(lines)
        return true
    }

    /**
     *
     * Печатает чек товара подакцизной группы (Алкоголь)
     */
    @Throws(ParseException::class)
    override fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean {
        // additionalInfo is asserted non-null, and operationDate must match the DateUtils UTM
        // format or ParseException propagates, as the Throws annotation declares.
        val additionalInfo = utmInfo.additionalInfo!!
        val lines: MutableList<Any?> = ArrayList()

        lines.add(StringUtils.centeredString(additionalInfo.name, widthReceipt))
        lines.add("")
        lines.add(String.format("ИНН: %s", additionalInfo.inn))
        // An empty or null KPP prints as a dash so the line is never blank.
        lines.add(
            String.format(
                "КПП: %s", if (!TextUtils.isEmpty(additionalInfo.kpp)) additionalInfo.kpp else "-"
            )
        )
        lines.add(String.format("Касса: %s", additionalInfo.kassa))
        lines.add(String.format("Чек: %s", additionalInfo.number))
        lines.add(String.format("Смена: %s", additionalInfo.shift))
        val date = DateUtils.getUtmDateFormat().parse(utmInfo.operationDate)
        lines.add(String.format("Дата: %s", DateUtils.getDateMonthNameYearTimeFormat().format(date)))
        lines.add("")
        // The list mixes strings and tag maps: tag 3006 carries the URL as a structured element,
        // and the same URL is also printed as plain text right after it.
        lines.add(tlv("3006", utmInfo.url!!))
        lines.add(utmInfo.url!!)
        // The signature is printed only when present, after passing through
        // StringUtils.delimitBySpace with a space and 2.
        if (!utmInfo.sign.isNullOrEmpty()) {
            lines.add(StringUtils.delimitBySpace(utmInfo.sign!!, ' ', 2)!!)
        }
        printObjects(lines)
        return true
    }

    /**
     *
     * Печатает информацию о цене
     */
    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        val lines: MutableList<Any?> = ArrayList()
        // Names and price are centered to widthReceipt; the barcode, when present, goes in as a
        // tag 3015 map rather than as text.
        lines.add(StringUtils.centeredString(nomenclaturePriceInfo.evneVexName, widthReceipt))
        lines.add(StringUtils.centeredString(nomenclaturePriceInfo.nomenclatureName, widthReceipt))
        if (!nomenclaturePriceInfo.barcode.isNullOrEmpty()) {
            lines.add(tlv("3015", nomenclaturePriceInfo.barcode.toString()))
        }
        lines.add(StringUtils.centeredString("Цена, руб.", widthReceipt))
        lines.add(
            StringUtils.centeredString(
                PriceFormat.format(nomenclaturePriceInfo.sellingPrice, ""),
                widthReceipt
            )
        )
        // Twenty-nine underscores, the full widthReceipt, close the price tag.
        lines.add("_____________________________")
        printObjects(lines)
    }

    /**
     *
     * Печать текста с QR кодом не поддерживается
     * @param text Текст для печати
     * @param qr Содержимое QR кода
     */
    override fun printTextWithQr(text: String, qr: String) {
        // Every call throws, so callers have to treat QR printing as unavailable for this device.
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     *
     * Чтение статуса ОФД не поддерживается
     */
    override fun readOfdStatus(): OfdStatus {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     *
     * Регистрирует фискальный документ поддерживаются следующие типы:
     * Приход SALE в продажи Расход SALE_RETURN из продажи
     * Покупка PURCHASE от поставщика Возврат покупки PURCHASE_RETURN им. от поставщика
     * @param receipt Фискальный документ
     * @param print Необходимо ли печатать чек на ККТ
     */
    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo {
        // A correction receipt without items but with correction data goes to registerCorrection.
        // Its correction date text must be dd.MM.yyyy, and it becomes the start of that day in the
        // default time zone, in milliseconds.
        if (CommonUtils.isCorrection(receipt.type)) {
            val items = receipt.items
            val correction = receipt.correction
            if ((items == null || items.isEmpty()) && correction != null) {
                val calendar = Calendar.getInstance()
                val date = SimpleDateFormat("dd.MM.yyyy")
                    .parse(correction.documentDate!!)
                calendar.time = date
                return registerCorrection(receipt, calendar.timeInMillis, print)
            }
        }

        // Any other receipt carrying correction data is rejected, including a correction type that
        // still has items.
        if (receipt.correction != null) {
            throw RuntimeException("Операция не поддерживается")
        }

        val json: MutableMap<String, Any> = HashMap()
        val document: MutableMap<String, Any> = HashMap()
        val data: MutableMap<String, Any> = HashMap()
        val printProps = ArrayList<Any>()

        json["document"] = document
        // Numeric session id from the shared counter, as in openShift.
        document["sessionId"] = sequence.getAndIncrement()
        document["print"] = if (print) 1 else 0
        document["data"] = data
        data["fiscprops"] = printProps

        // data.type and tag 1054 are set per receipt type: sale 1 and 1, sale return 2 and 2,
        // purchase 4 and 3, purchase return 5 and 5; any other type adds neither.
        when (receipt.type) {
            ReceiptType.SALE -> {
                data["type"] = 1
                printProps.add(tlv("1054", 1))
            }
            ReceiptType.SALE_RETURN -> {
                data["type"] = 2
                printProps.add(tlv("1054", 2))
            }
            ReceiptType.PURCHASE -> {
                data["type"] = 4
                printProps.add(tlv("1054", 3))
            }
            ReceiptType.PURCHASE_RETURN -> {
                data["type"] = 5
                printProps.add(tlv("1054", 5))
            }
            else -> {}
        }

        // Optional client and receipt fields are added only when not empty: client address 1008,
        // additional text 1192, client name 1227 and client INN 1228.
        if (!TextUtils.isEmpty(receipt.client?.address)) {
            printProps.add(tlv("1008", receipt.client?.address!!))
        }
        if (!TextUtils.isEmpty(receipt.additional)) {
            printProps.add(tlv("1192", receipt.additional!!))
        }
        if (!TextUtils.isEmpty(receipt.client?.name)) {
            printProps.add(tlv("1227", receipt.client?.name!!))
        }
        if (!TextUtils.isEmpty(receipt.client?.inn)) {
            printProps.add(tlv("1228", receipt.client?.inn!!))
        }
        // The tax system must be set; its code is converted through TaxSystem.getValueForKkt for
        // tag 1055.
        printProps.add(tlv("1055", TaxSystem.getValueForKkt(receipt.taxSystem!!.code)))
        if (!TextUtils.isEmpty(receipt.cashier?.name)) {
            printProps.add(tlv("1021", receipt.cashier?.name!!))
        }
        if (!TextUtils.isEmpty(receipt.cashier?.inn)) {
            printProps.add(tlv("1203", receipt.cashier?.inn!!))
        }

        // Each item becomes one tag 1059 group, and items must be non-null. An item whose Vat is
        // not in VATS stops the whole receipt before anything is posted.
        for (item: ReceiptItem in receipt.items!!) {
            val kktVat = VATS[item.vat] ?: throw IllegalArgumentException(
                "Неподдерживаемый НДС: " + item.vat!!.description
            )

            // The optional parts start as empty maps, so the vararg tlv drops every part that this
            // item's agent type does not fill.
            var agentInfo: Map<String, Any> = HashMap()
            var supplierInfo: Map<String, Any> = HashMap()
            var supplierInn: Map<String, Any> = HashMap()
            var paymentAgentInfo: Map<String, Any> = HashMap()

            // Every agent type gets a tag 1222 value, and unlisted types fall back to the AGENT
            // value.
            if (item.agentType != null) {
                when (item.agentType) {
                    AgentType.AGENT ->
                        agentInfo = tlv("1222", AgentTagManual.AGENT.value)
                    AgentType.PAYMENT_AGENT ->
                        agentInfo = tlv("1222", AgentTagManual.PAY_AGENT.value)
                    AgentType.PAYMENT_SUBAGENT ->
                        agentInfo = tlv("1222", AgentTagManual.PAY_SUBAGENT.value)
                    AgentType.COMMISSIONER ->
                        agentInfo = tlv("1222", AgentTagManual.COMMISSION_AGENT.value)
                    AgentType.BANK_PAYMENT_AGENT ->
                        agentInfo = tlv("1222", AgentTagManual.BANK_PAY_AGENT.value)
                    AgentType.BANK_PAYMENT_SUBAGENT ->
                        agentInfo = tlv("1222", AgentTagManual.BANK_PAY_SUBAGENT.value)
                    AgentType.ATTORNEY ->
                        agentInfo = tlv("1222", AgentTagManual.ATTORNEY.value)
                    else ->
                        agentInfo = tlv("1222", AgentTagManual.AGENT.value)
                }
                // A bank payment subagent sends a 1223 group with six fields; the address, INN,
                // name and operation are asserted non-null, so a missing agent or field throws.
                if (item.agentType === AgentType.BANK_PAYMENT_SUBAGENT) {
                    paymentAgentInfo = tlv("1223",
                        tlv("1005", item.agent!!.transferAddress!!),
                        tlv("1016", item.agent!!.transferInn!!),
                        tlv("1026", item.agent!!.transferName!!),
                        tlv("1044", item.agent!!.operation!!),
                        tlv("1073", item.agent?.receiverPhones.toString()),
                        tlv("1075", item.agent?.transferPhones.toString())
                    )
                } else if (item.agentType === AgentType.PAYMENT_SUBAGENT) {
                    // A payment subagent gets a 1223 group with phones, a 1224 supplier group and
                    // the supplier INN under 1226; the shipper and its INN must be set.
                    paymentAgentInfo = tlv(
                        "1223",
                        tlv("1073", item.agent?.receiverPhones.toString()),
                        tlv("1074", item.agent?.transferPhones.toString())
                    )
                    supplierInfo = tlv(
                        "1224",
                        tlv("1171", item.shipper?.phones.toString()),
                        tlv("1225", item.shipper?.name.toString())
                    )
                    supplierInn = tlv("1226", item.shipper!!.inn!!)
                } else if (item.agentType === AgentType.AGENT) {
                    // A plain agent gets only the supplier group and supplier INN, and again
                    // requires shipper and INN.
                    supplierInfo = tlv(
                        "1224",
                        tlv("1171", item.shipper?.phones.toString()),
                        tlv("1225", item.shipper?.name.toString())
                    )
                    supplierInn = tlv("1226", item.shipper!!.inn!!)
                }
            }

            // The mark code is sent only when rawCode is non-empty; prepareDataMatrix then also
            // requires a parsable GTIN.
            var markCodeInfo: Map<String, Any> = HashMap()
            if (item.rawCode != null && item.rawCode!!.isNotEmpty()) {
                markCodeInfo = tlv("1162", prepareDataMatrix(item))
            }
            // Country code (1230) and customs declaration (1231) go to the receipt-level list, not
            // into the item's 1059 group, so with several items each item adds its own entry in
            // item order.
            if (item.countryCode != null && item.countryCode!!.isNotEmpty()) {
                printProps.add(tlv("1230", item.countryCode!!))
            }
            if (item.customsDeclaration != null && item.customsDeclaration!!.isNotEmpty()) {
                printProps.add(tlv("1231", item.customsDeclaration!!))
            }
            // Tag 1030 gets nameWithFeatures cut to 128 characters when the receipt prints
            // features and that name is not empty, otherwise a non-empty shortName, otherwise
            // name, which must be set. Example: with printFeature false and an empty shortName,
            // name X is sent. calculationMethod and paymentSubject are also asserted non-null.
            printProps.add(
                tlv("1059",
                    // Методы расчета
                    tlv("1214", item.calculationMethod!!.fnCode),
                    tlv("1212", item.paymentSubject!!.code),
                    tlv("1030", item.nameWithFeatures?.takeIf { receipt.printFeature && it.isNotEmpty() }?.take(128) ?: item.shortName?.takeIf { it.isNotEmpty() } ?: item.name!!),
                    tlv("1079", MathUtils.toCents(item.price)),
                    tlv("1023", PriceFormat.formatQuantity(item.quantity).replace(" ", "")),
                    tlv("1199", kktVat),
                    markCodeInfo,
                    agentInfo,
                    supplierInn,
                    paymentAgentInfo,
                    supplierInfo
                )
            )
        }

        // Each payment kind adds one sum tag: cash 1031, card 1081, prepay 1215, postpay 1216,
        // other 1217; any other kind adds nothing.
        for (type: PaymentType? in receipt.payments.keys) {
            when (type) {
                PaymentType.CASH ->
                    printProps.add(tlv("1031", MathUtils.toCents(receipt.payments[type]!!)))
                PaymentType.CARD ->
                    printProps.add(tlv("1081", MathUtils.toCents(receipt.payments[type]!!)))
                PaymentType.PREPAY ->
                    printProps.add(tlv("1215", MathUtils.toCents(receipt.payments[type]!!)))
                PaymentType.POSTPAY ->
                    printProps.add(tlv("1216", MathUtils.toCents(receipt.payments[type]!!)))
                PaymentType.OTHER ->
                    printProps.add(tlv("1217", MathUtils.toCents(receipt.payments[type]!!)))
                else -> {}
            }
        }
        // The settlement address (1009) and payment address (1187) are appended last, only when
        // not empty.
        if (!TextUtils.isEmpty(receipt.address)) {
            printProps.add(tlv("1009", receipt.address!!))
        }
        if (!TextUtils.isEmpty(receipt.paymentAddress)) {
            printProps.add(tlv("1187", receipt.paymentAddress!!))
        }
        // The reply must contain a fiscprops list. Each entry is matched by tag, and a later entry
        // with the same tag overwrites an earlier one.
        val jsonResponse = connection.post(json, "fiscalcheck.json", print)
        val response = jsonResponse as Map<*, *>?
        val fiscProps: MutableList<Map<*, *>>? = response?.get("fiscprops") as MutableList<Map<*, *>>

        var rnm: String? = null
        var fiscalDocNumber: Long? = null
        var documentNumber: Long? = null
        var shiftNumber: Long? = null
        var fiscalSign: Long? = null
        var regDateTime: Long? = null
        for (props: Map<*, *> in fiscProps!!) {
            if (hasTag(1041, props)) {
                rnm = getTagValue(props)
            } else if (hasTag(1040, props)) {
                fiscalDocNumber = getLongTagValue(props)
            } else if (hasTag(1012, props)) {
                // Tag 1012 is parsed from its printable text as dd.MM.yy HH:mm, so there are no
                // seconds and the default time zone applies.
                val sdf: DateFormat = SimpleDateFormat("dd.MM.yy HH:mm")
                val calendar = Calendar.getInstance()
                calendar.time = sdf.parse(getPrintableValue(props)!!)!!
                regDateTime = calendar.timeInMillis
            } else if (hasTag(1042, props)) {
                shiftNumber = getLongTagValue(props)
            } else if (hasTag(1038, props)) {
                documentNumber = getLongTagValue(props)
            } else if (hasTag(1077, props)) {
                val num = getTagValue(props)
                // The fiscal sign arrives as text and is parsed as a decimal long, so a
                // non-numeric value throws NumberFormatException.
                fiscalSign = num?.let { java.lang.Long.parseLong(it) }
            }
        }
        // A tag that never appeared leaves its variable null, and toString then yields the text
        // null for the registration number, document number and sign.
        val fiscalInfo = FiscalInfo(
            receipt.type,
            rnm.toString(),
            fiscalDocNumber.toString(),
            fiscalSign.toString(),
            regDateTime,
            receipt.total
        )
        // Only documentNumber, shiftNumber and fiscalInfo are filled, and the status is fixed at
        // SUCCESS.
        return ObvimexInfo(
            OperationStatus.SUCCESS,
            null,
            null,
            null,
            null,
            null,
            documentNumber,
            shiftNumber,
            fiscalInfo
        )
    }

    /**
     *
     * Регистрация ККТ не реализована
     */
    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        TODO("Not yet implemented")
    }

    /**
     *
     * Фискализация кассового чека коррекции
     */
    override fun registerCorrection(
        receipt: Receipt,
        documentDate: Long,
        print: Boolean
    ): ObvimexInfo {
        // Builds a correction document for fiscalcheck.json: type and tag 1054, one money type,
        // the whole total as sum, one tax rate for the receipt, the reason code, and the corrected
        // document's date and number under tag 1174.
        val json: MutableMap<String, Any> = HashMap()
        val document: MutableMap<String, Any> = HashMap()
        val data: MutableMap<String, Any> = HashMap()
        val props = ArrayList<Any>()

        json["document"] = document
        document["sessionId"] = sequence.getAndIncrement()
        document["print"] = if (print) 1 else 0
        document["data"] = data



        // Only sale and purchase corrections are accepted; any other type throws before anything
        // is sent.
        when (receipt.type) {
            ReceiptType.CORRECTION_SALE -> {
                data["type"] = 7
                props.add(tlv("1054", 1))
            }
            ReceiptType.CORRECTION_PURCHASE -> {
                data["type"] = 9
                props.add(tlv("1054", 3))
            }
            else -> throw Exception("Неподдерживаемый тип чека")
        }

        // Only the payment key visited last decides the money type: card gives 2 and cash gives 1,
        // while any other kind, or no payments at all, throws.
        var paymentType: CorrectionPaymentType? = null
        for (type: PaymentType in receipt.payments.keys) {
            paymentType = CorrectionPaymentType.fromPaymentType(type)
        }
        if (paymentType === CorrectionPaymentType.CARD) {
            data["moneyType"] = 2
        } else if (paymentType === CorrectionPaymentType.CASH) {
            data["moneyType"] = 1
        } else {
            throw Exception("Неподдерживаемый тип оплаты")
        }
        // The sum is the receipt total passed through MathUtils.toCents, with no per-payment
        // split.
        data["sum"] = MathUtils.toCents(receipt.total)
        // The receipt-level Vat must be a key of VATS, and a Vat whose vatValue() is null is sent
        // with the WITHOUT_VAT code.
        if (!VATS.containsKey(receipt.vat)) {
            throw IllegalArgumentException("Неподдерживаемый НДС: " + receipt.vat!!.description)
        }
        data["tax"] = VATS[if (receipt.vat!!.vatValue() == null) Vat.WITHOUT_VAT else receipt.vat] as Int


        props.add(tlv("1055", TaxSystem.getValueForKkt(receipt.taxSystem!!.code)))
        // Here the cashier name is asserted non-null, whereas register adds it only when present.
        props.add(tlv("1021", receipt.cashier?.name!!))
        if (!TextUtils.isEmpty(receipt.cashier?.inn)) {
            props.add(tlv("1203", receipt.cashier?.inn!!))
        }
        // The correction reason is found by matching its description text, and tag 1173 gets that
        // reason's code.
        val correction = CorrectionReason.fromDescription(receipt.correction!!.type!!.description)
        props.add(tlv("1173", correction.code))
        // The corrected document's date for tag 1178 is written with an English-locale pattern:
        // day, short month name, year, time and zone offset.
        val format = SimpleDateFormat("d MMM y HH:mm:ss Z", Locale.US)
        val dateString = format.format(Date(documentDate))
        props.add(
            tlv("1174",
                tlv("1178", dateString),
                tlv("1179", receipt.correction!!.documentNumber!!)
            )
        )
        data["fiscprops"] = props

        val jsonResponse = connection.post(json, "fiscalcheck.json", print)
        val response = jsonResponse as Map<*, *>?
        val fiscProps: MutableList<*> = response?.get("fiscprops") as MutableList<*>


        var rnm: String? = null
        var fiscalDocNumber: Long? = null
        var documentNumber: Long? = null
        var shiftNumber: Long? = null
        var fiscalSign: Long? = null
        var regDateTime: Long? = null
        // Reply parsing mirrors register, except that each entry is cast to a map one at a time
        // and FiscalInfo gets a nullable registration number and no receipt type.
        for (fiscProp in fiscProps) {
            val props1 = fiscProp as Map<*, *>
            if (hasTag(1041, props1)) {
                rnm = getTagValue(props1)
            } else if (hasTag(1040, props1)) {
                fiscalDocNumber = getLongTagValue(props1)
            } else if (hasTag(1012, props1)) {
                val sdf: DateFormat = SimpleDateFormat("dd.MM.yy HH:mm")
                val calendar = Calendar.getInstance()
                calendar.time = sdf.parse(getPrintableValue(props1)!!)!!
                regDateTime = calendar.timeInMillis
            } else if (hasTag(1042, props1)) {
                shiftNumber = getLongTagValue(props1)
            } else if (hasTag(1038, props1)) {
                documentNumber = getLongTagValue(props1)
            } else if (hasTag(1077, props1)) {
                val num = getTagValue(props1)
                fiscalSign = num?.let { java.lang.Long.parseLong(it) }
            }
        }
        val fiscalInfo = FiscalInfo(
            null,
            rnm,
            fiscalDocNumber.toString(),
            fiscalSign.toString(),
            regDateTime,
            receipt.total
        )
        return  ObvimexInfo(
            OperationStatus.SUCCESS,
            null,
            null,
            null,
            null,
            null,
            documentNumber,
            shiftNumber,
            fiscalInfo
        )
    }

    /**
     *
     * Печатает отчет по параметрам
     */
    override fun report(reportId: String, params: Map<String, String>, print: Boolean): KkmReport? {
         // Only the X report and the reprint by fiscal document number reach the device, and the
         // reprint request always carries print=1. Other report ids do nothing, an unknown id
         // makes valueOf throw IllegalArgumentException, and an empty KkmReport is returned in
         // every case.
         when (Report.valueOf(reportId)) {
            Report.X -> {
                connection.get("xreport.json")
            }

            Report.PRINT_BY_FD -> {
                connection.get("receiptcopy.json?number=" + params["fdNumber"] + "&print=1")
            }
            else -> {}
        }
        return KkmReport()
    }

    /**
     *
     * Открывает/закрывает смену
     *
     * @param shift Информация об операторе ККТ (ФИО и ИНН)
     * @param isOpen true - Открыть смену, false - Закрыть смену
     * @param printReport Необходимо ли печатать отчет
     */
    override fun shift(shift: Cashier?, isOpen: Boolean, prompt: String?, forceLogin: String?, isCorrection: Boolean, printReport: Boolean) {
        // Both branches call openShift with the same arguments apart from isOpen, so printReport
        // decides printing and a null cashier sends no operator tags.
        if (isOpen) {
            openShift(printReport, shift?.name, shift?.inn, true)
        } else {
            openShift(printReport, shift?.name, shift?.inn, false)
        }
    }

    /**
     *
     * Вносит или выплачивает наличные.
     */
    override fun cash(
        cashier: Cashier,
        introduction: Boolean,
        amount: BigDecimal,
        outputDocumentNumbers: List<String>?
    ) {
        // Deposits and payouts are GET requests that carry the amount from MathUtils.toCents in
        // the sum query parameter; the cashier and document numbers are not part of the request.
        if (introduction) {
            connection.get("introduction.json?sum=" + MathUtils.toCents(amount))
        } else {
            connection.get("payout.json?sum=" + MathUtils.toCents(amount))
        }
    }

    /**
     *
     * Проверка кодов маркировки для этой ККТ не выполняется
     */
    override fun validateMarkCodes(
        items: List<ReceiptItem>,
        receiptType: ReceiptType,
        stopFlag: AtomicBoolean,
        response: (String, Int) -> Unit,
        complete: () -> Unit,
        needCheckForSale: Boolean
    ) { }

}
