/*
 * Drives a fiscal cash register over the HTTP connection built in connect, and implements
 * KkmInterface by exchanging JSON maps with endpoints such as cashboxstatus.json, receipt.json and
 * labelcheck.json. Most reads fetch the device status and cast its nested maps, with numbers read
 * as Double, so a missing or differently typed key surfaces as a cast or null exception. Receipts,
 * shifts and mark checks wrap their fields in a "document" map and post it with an externalId
 * taken from the shared sequence counter. Printable content is turned into bracket-tag markup and
 * posted to print/text.bb, and each image is uploaded once per SHA-256 hash. connect must run
 * before any other device call, and register attaches to marked items the mark-check results that
 * validateMarkCodes stored in the companion map.
 */
package com.melrinia.cashdesk.android.meschera_V2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.enums.AgentTagManual
import com.melrinia.cashdesk.android.core.enums.CustomerType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.Report
import com.melrinia.cashdesk.android.core.enums.UnitCode
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.DeviceReportType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmConnectionType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.OfdInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationReasons
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.kkm.receipt.ShiftResult
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.MarkUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.melrinia.cashdesk.android.meschera_V2.beans.MescheraV2ConnectionSettings
import com.melrinia.cashdesk.android.meschera_V2.beans.MescheraV2HttpConnection
import com.melrinia.cashdesk.android.meschera_V2.beans.models.AgentData
import com.melrinia.cashdesk.android.meschera_V2.beans.models.BuyerInfo
import com.melrinia.cashdesk.android.meschera_V2.beans.models.Fraction
import com.melrinia.cashdesk.android.meschera_V2.beans.models.IndustryProperty
import com.melrinia.cashdesk.android.meschera_V2.beans.models.MescheraCorrectionReason
import com.melrinia.cashdesk.android.meschera_V2.beans.models.ProductCode
import com.melrinia.cashdesk.android.meschera_V2.beans.models.ProviderData
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import unnamed.QrCodeMarkup

/**
 * Holds one device connection per instance. Besides the connection it keeps the lazily built
 * report list, the externalId counter and the cache of uploaded images, all of which live only as
 * long as the instance.
 */
class MescheraV2Protocol: KkmInterface {
    companion object {
        /**
         * Shared by every instance in the process. It maps an item uid or a check uuid to the raw
         * labelcheck.json response. validateMarkCodes and validateMarkCodesWithoutItems write it,
         * and register reads it for the labelCheckResult of marked items when the storage reports
         * format 1.2. A later check of the same key replaces the earlier entry, and the plain
         * HashMap has no locking of its own.
         */
        private val labledMap: MutableMap<String, MutableMap<String?, Any?>> = HashMap()
    }
    /**
     * Used for onMessage notices and error reporting. connect hands its value at that moment to
     * the connection, so it is read when connect runs.
     */
    override var requestContext: RequestContext? = null
    /**
     * Filled by connect with the same map used to build the connection.
     */
    override var settings: Map<String, String>? = null
    /**
     * Character width used by TextBuilder and for the centred headings on the OFD and alcohol
     * slips.
     */
    override val widthReceipt = 32
    /**
     * Null until availableReports first runs; after that the same list is reused.
     */
    private  var reports: ArrayList<DeviceReportType>? = null
    /**
     * Assigned only in connect. Touching it earlier throws UninitializedPropertyAccessException,
     * so every device call depends on connect having run.
     */
    private lateinit var connection: MescheraV2HttpConnection

    /**
     * Словарь для мапинга [Vat] к целочисленному значению, которое ожидает услышать кассовое ядро.
     */
    private val VATS: Map<Vat, Int> = mapOf(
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
     * Source of externalId values for shift, receipt and mark-check requests; getAndIncrement
     * gives each request a distinct number. Seeding with the clock in milliseconds keeps a new
     * instance from starting at the value an earlier one began with.
     */
    private val sequence = AtomicLong(System.currentTimeMillis())
    /**
     * Maps the SHA-256 hex of an image's original bytes to the name it was uploaded under, so each
     * image is sent at most once per instance as long as the upload succeeds. The synchronized
     * wrapper covers single reads and writes. ensureImageUploaded also locks on the map itself for
     * its check-then-upload step.
     */
    private val uploadedImagesCache: MutableMap<String, String> =
        Collections.synchronizedMap(LinkedHashMap())

    /**
     * Takes the first 16 characters of the hash and prefixes img_. For example, a 64-character hex
     * hash beginning abcdef0123456789 yields img_abcdef0123456789. A hash shorter than 16
     * characters is used whole.
     */
    private fun buildImageIdentifier(hash: String): String {
        val prefix = if (hash.length >= 16) hash.substring(0, 16) else hash
        return "img_$prefix"
    }

    /**
     * Produces the device markup for an uploaded image and wraps it in left or right tags. CENTER
     * and any other alignment leave it unwrapped. For example, LEFT with img_ab gives [left][img
     * name=img_ab] [/img][/left].
     */
    private fun buildImageMarkup(imageName: String, alignment: TextAlignment): String {
        var markup = "[img name=${imageName}] [/img]"
        markup = when (alignment) {
            TextAlignment.LEFT -> "[left]$markup[/left]"
            TextAlignment.RIGHT -> "[right]$markup[/right]"
            else -> markup
        }
        return markup
    }

    /**
     * A natural-person customer needs only a name, while every other customer type needs both a
     * name and an INN. A null buyerInfo fails both checks. register sends buyerInfo only when this
     * returns true.
     */
    private fun buyerInfoIsValid(buyerInfo: BuyerInfo?, receipt: Receipt): Boolean {
        when (receipt.customerType) {
            CustomerType.NATURAL -> return buyerInfo?.name != null
            else -> {
                if (buyerInfo?.name == null || buyerInfo.inn == null) return false
            }
        }
        return true
    }

    /**
     * Before a new operation, asks the device to print a document it has fiscalised but not yet
     * printed. Nothing happens when the status has no reg block, or when hasNotPrinted is absent
     * or false. A failed print request is only reported through onMessage, but a failed status
     * read or cast propagates to the caller.
     */
    private fun checkLast() {

        val response = connection.get("cashboxstatus.json")
        val status = response["status"] as Map<String, Any>
        if (status["reg"] != null) {
            try {
                if (status.containsKey("hasNotPrinted")) {
                    if (status["hasNotPrinted"] as Boolean) connection.getWithRetry("printnotprinted.json", true)
                }
            } catch (e: Exception) {
                requestContext?.onMessage?.invoke(
                    "MescheraV2Protocol. Ошибка при попытке печати нераспечатанного чека: "
                            + e.message
                )
            }
        }
    }

    /**
     * Turns a requisite dated dd.MM.yyyy into the device form. The date is parsed at midnight in
     * the default time zone and written back with the yyyy-MM-dd'T'HH:mm:ssZ pattern, so the
     * result carries the zone offset in the +hhmm form. An unparsable date throws ParseException,
     * which aborts register.
     */
    @Throws(ParseException::class)
    private fun convertIndustryInfo(industryRequisite: IndustryRequisite): IndustryProperty {
        val date = SimpleDateFormat("dd.MM.yyyy").parse(industryRequisite.date)
        return IndustryProperty(
            fedId = industryRequisite.id,
            date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(date!!),
            docNumber = industryRequisite.number,
            value = industryRequisite.data
        )
    }

    /**
     * Flattens a PrintDocument into device markup lines. The raw text is split on newlines first,
     * and then each structured line is rendered in order. Text lines go through TextBuilder and
     * printLineText, and barcodes go through printBarcodeLine or QrCodeMarkup. Images are uploaded
     * and referenced by name, and an image that fails is skipped so the rest still prints.
     */
    private fun convertToPrintLines(document: PrintDocument): List<String> {
        val lines = mutableListOf<String>()
        if (document.text != null) {
            document.text!!
                .split("\n")
                .forEach { lines.add(it) }
        }
        if (document.lines.isNotEmpty()) {
            val builder = TextBuilder(widthReceipt)
            for (line in document.lines) {
                if (line is TextLine) {
                    // When a line has several parts, each present part is passed to the builder.
                    // Style and size come from the last part applied, in the order center, left
                    // only, right only, left and right, filler, so a filler sets the style for the
                    // whole line.
                    var style: TextStyle? = null
                    var size: TextSize? = null
                    if (line.center != null) {
                        builder.center(line.center!!.text)
                        style = line.center!!.style
                        size = line.center!!.size
                    }
                    if (line.left != null && line.right == null) {
                        builder.line(line.left!!.text)
                        style = line.left!!.style
                        size = line.left!!.size
                    }
                    if (line.right != null && line.left == null) {
                        builder.right(line.right!!.text)
                        style = line.right!!.style
                        size = line.right!!.size
                    }
                    // With both sides set, lr lays them out on one row, and the left part's style
                    // and size apply.
                    if (line.left != null && line.right != null) {
                        builder.lr(line.left!!.text, line.right!!.text)
                        style = line.left!!.style
                        size = line.left!!.size
                    }
                    if (line.filler != null) {
                        builder.fill(line.filler!!.text)
                        style = line.filler!!.style
                        size = line.filler!!.size
                    }
                    // clean resets the shared builder so the next TextLine starts empty.
                    lines.add(printLineText(builder.build(), style, size))
                    builder.clean()
                } else if (line is BarcodeLine) {
                    // CODE128 and every barcode type other than QR share the same [barcode] markup
                    // from printBarcodeLine.
                    when (line.type) {
                        BarcodeType.CODE128 -> lines.add(printBarcodeLine(line.barcode, line.alignment))
                        // QR codes use the QrCodeMarkup wrapper instead of the barcode tags.
                        BarcodeType.QR -> lines.add(QrCodeMarkup.wrapQrCode(line.barcode, line.alignment))
                        else -> lines.add(printBarcodeLine(line.barcode, line.alignment))
                    }
                } else if (line is ImageLine) {
                    // A null result means the upload failed and was already reported, so the line
                    // is dropped.
                    processImageLine(line)?.let { lines.add(it) }
                }
            }
        }
        return lines
    }

    /**
     * Returns the device name of an image, uploading the image first when its hash is not cached.
     * The lookup outside the lock serves the common cached case, and the second lookup inside the
     * lock stops two threads from uploading the same bytes. The name is cached only after
     * postImage returns, so a failed upload leaves nothing behind and the next call tries again.
     * Example: a new image whose hash starts abcdef0123456789 is posted as
     * images/img_abcdef0123456789.png and cached as img_abcdef0123456789.
     */
    @Throws(IOException::class)
    private fun ensureImageUploaded(image: ByteArray): String {
        // The hash is taken over the original bytes before PNG conversion, so the same source
        // bytes map to the same cache key.
        val checksum = sha256(image)
        uploadedImagesCache[checksum]?.let { return it }
        synchronized(uploadedImagesCache) {
            uploadedImagesCache[checksum]?.let { return it }
            val normalized = normalizeImageForPrinter(image)
            val fileName = buildImageIdentifier(checksum)
            val path = "images/$fileName.png"
            connection.postImage(normalized, path)
            uploadedImagesCache[checksum] = fileName
            return fileName
        }
    }

    /**
     * Re-encodes any image BitmapFactory can decode as PNG, the format named in the upload path.
     * Undecodable bytes raise IllegalArgumentException, and a failed compress raises
     * IllegalStateException; processImageLine turns both into a reported skip. The quality
     * argument has no effect on lossless PNG.
     */
    private fun normalizeImageForPrinter(image: ByteArray): ByteArray {
        val bitmap: Bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
            ?: throw IllegalArgumentException("Изображение не может быть декодировано")
        try {
            return ByteArrayOutputStream().use { output ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                    throw IllegalStateException("Не удалось конвертировать изображение в PNG")
                }
                output.toByteArray()
            }
        } finally {
            // Runs on success and failure alike, and releases the bitmap once its bytes have been
            // copied out.
            bitmap.recycle()
        }
    }

    /**
     * Wraps each newline-separated part of the text in its own centre and size tags, and wraps the
     * whole result in bold when the style is BOLD. SMALL maps to small, LARGE to middle, X_LARGE
     * to large, and anything else, including null, to normal. Example: A\nB with LARGE and BOLD
     * gives [b][center][size=middle]A[/size][/center][center][size=middle]B[/size][/center][/b].
     */
    private fun printLineText(text: String, style: TextStyle?, textSize: TextSize?): String {
        val result = StringBuilder()
        val sizeVal = when (textSize) {
            TextSize.SMALL -> "small"
            TextSize.LARGE -> "middle"
            TextSize.X_LARGE -> "large"
            else -> "normal"
        }
        val lines = text.split("\n")
        for (line in lines) {
            result.append("[center][size=$sizeVal]").append(line).append("[/size]")
            result.append("[/center]")
        }
        if (style == TextStyle.BOLD) {
            result
                .insert(0, "[b]")
                .append("[/b]")
        }
        return result.toString()
    }

    /**
     * Appends each object's string form followed by a newline and sends the result as one print
     * job to print/text.bb with retry. For example, the lines a and b are posted as a\nb\n. An
     * empty list sends nothing, and a failed post throws to the caller.
     */
    @Throws(Exception::class)
    private fun printObjects(lines: List<Any>) {
        if (lines.isNotEmpty()) {
            val builder = StringBuilder()
            for (line in lines) {
                builder.append(line).append("\n")
            }
            connection.postPrintWithRetry(builder.toString(), "print/text.bb")
        }
    }

    /**
     * Uploads the image and builds its markup, catching any failure. On failure the message goes
     * to onMessage and null is returned so the caller can skip the line.
     */
    private fun processImageLine(line: ImageLine): String? {
        return runCatching {
            val imageName = ensureImageUploaded(line.image)
            buildImageMarkup(imageName, line.alignment)
        }.onFailure { throwable ->
            requestContext?.onMessage?.invoke(
                "MescheraV2Protocol. Не удалось подготовить изображение для печати: "
                        + throwable.message
            )
        }.getOrNull()
    }

    /**
     * Hex-encodes the SHA-256 digest in lower case, two characters per byte, giving 64 characters.
     * Bytes below 0x10 get a leading zero because toHexString drops it, so 0x0A becomes 0a rather
     * than a.
     */
    private fun sha256(bytes: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        val builder = StringBuilder(digest.size * 2)
        for (b in digest) {
            val value = b.toInt() and 0xFF
            if (value < 0x10) {
                builder.append('0')
            }
            builder.append(Integer.toHexString(value))
        }
        return builder.toString()
    }

    /**
     * Получение доступных типов отчетов.
     *
     * @return Доступные типы отчетов.
     */
    override fun availableReports(): List<DeviceReportType> {
        // The first call builds one DeviceReportType per Report value, using the enum name as the
        // id that report later passes to Report.valueOf. Later calls return the same list object.
        if (reports != null) return reports!!
        reports = ArrayList()
        for (report in Report.values()) {
            reports!!.add(
                DeviceReportType(
                    id = report.name,
                    name = report.description,
                    params = report.params
                )
            )
        }
        return reports!!
    }

    /**
     * внесение или выплата
     *
     * @param cashier   кассир
     * @param deposit   тип суммы
     * @param amount    сумма операции
     * @param dataCalls доп. строки
     * @throws Exception если операция не поддерживается.
     */
    override fun cash(
        cashier: Cashier,
        deposit: Boolean,
        amount: BigDecimal,
        dataCalls: List<String>?
    ) {
        // Every call throws; none of the arguments is read and no request reaches the device.
        throw RuntimeException(
            "Операция не поддерживается"
        )
    }

    /**
     * Осуществление проверки соединения с прибором. (есть ли установленное соединение).
     */
    override fun checkConnection(): Boolean {
        // Reports a connection only when the HTTP client exists and a status round-trip through
        // collectInfo succeeds. Any exception, including the one raised when connect has not run,
        // goes to requestContext.error and becomes false instead of propagating.
        var result = false

        try {
            if (connection.okHttpClient != null) {
                collectInfo()
                result = true
            }
        } catch (e: Exception) {
            requestContext?.error(e)
        }

        return result
    }

    /**
     * Prints a slip about document transfer to the OFD, built from the transport block of the
     * status. The fs block is required. transport may be missing, but firstDocNumber and
     * messagesCount must be present, or the !! conversions throw before anything is printed.
     */
    override fun checkOfdConnection() {
        val lines = mutableListOf<String>()
        val response = connection.get("cashboxstatus.json")
        val status = response["status"] as Map<String, Any>
        val fs = status["fs"] as Map<String, Any>?
        val transport = fs!!["transport"] as Map<String, Any>?
        lines.add(StringUtils.centeredString("Связь с ОФД", widthReceipt))
        lines.add(" ")
        if (transport?.get("firstDocDt") != null) {
            val firstDocDt = transport["firstDocDt"] as String
            var date = "-"

            // A timestamp that cannot be parsed is swallowed by the empty catch and leaves date as
            // -, so the slip still prints.
            try {
                // Removes the colon from a trailing zone offset so the Z pattern can parse it; a
                // timestamp ending +03:00 ends +0300 afterwards.
                val pattern = Pattern.compile(":(?=\\d{2}$)")
                val item = pattern.matcher(firstDocDt).replaceAll("")

                val dateStructured = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(item)
                date = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(dateStructured)
            } catch (e: Exception) {
            }

            lines.add(
                "ФД НЕ ПЕРЕДАНЫ С $date"
            )
        } else {
            lines.add("ФД НЕ ПЕРЕДАНЫ С -")
        }
        // Both counts are read as Double and printed as whole numbers; a missing value throws
        // through !!.
        lines.add("ПЕРВЫЙ ФД: ${(transport?.get("firstDocNumber") as Double?)!!.toInt()}")
        lines.add("НЕПЕРЕДАННЫХ ФД: ${(transport?.get("messagesCount") as Double?)!!.toInt()}")
        // Only a transport status equal to 0.0 is printed as an established link; a missing
        // transport block is printed as absent.
        lines.add(
            "СОЕДИНЕНИЕ С ОФД ${if(transport != null && transport["status"] == 0.0) "УСТАНОВЛЕНО" else "ОТСУТСТВУЕТ"}"
        )
        lines.add(" ")

        // Each line gets its own size tag and newline, and printObjects then adds another newline
        // after each entry.
        var result = mutableListOf<String>()
        lines.forEach {
            result.add("[size=normal]$it[/size]\n")
        }

        printObjects(result)
    }

    /**
     * Delegates to the connection. Device calls need a new connect afterwards to build a fresh
     * connection.
     */
    override fun close() {
        connection.close()
    }

    /**
     * Получение Информации об устройстве.
     *
     * @return Информация.
     */
    override fun collectInfo(): DeviceVendorInfo {
        // Reads the model name and serial from the status. The string templates turn a missing key
        // into the text null instead of failing, while a missing model block throws.
        val response = connection.get("cashboxstatus.json")
        val status = response["status"] as Map<String, Any>
        return DeviceVendorInfo(
            vendor = "МЕЩЕРА",
            model = "${(status["model"] as Map<String, Any>)["modelName"]}",
            sn = "${(status["model"] as Map<String, Any>)["serial"]}"
        )
    }

    /**
     * Reads the shift flag, the shift number and the document counter from the fs block;
     * lastReceiptNumber and lastFdNumber are both taken from fs.status.lastFd. shiftExpired is
     * always false, and fiscalCode is null when the status has no reg block. register calls this
     * after it may have closed an expired shift, so the result reflects the device at that moment.
     */
    override fun collectKkmState(): KkmCurrentState {
        val response = connection.get("cashboxstatus.json")
        val status = response["status"] as Map<String, Any>
        val reg = (connection.get("cashboxstatus.json")["status"] as Map<String, Any>)["reg"] as Map<String, Any>?
        val fs = status["fs"] as Map<String, Any>?
        val shiftOpen: Boolean = fs!!["cycleIsOpen"] as Boolean
        val shiftNumber: Long = (fs["cycle"] as Double).toLong()
        val statusStorage = fs["status"] as Map<String, Any>?
        val currentDu: Long = (statusStorage!!["lastFd"] as Double).toLong()
        val nonSendDoc: Long = (statusStorage["lastFd"] as Double).toLong()
        val kkmNumber = reg?.get("fiscalCode") as String?
        return KkmCurrentState(
            shiftOpen = shiftOpen,
            shiftExpired = false,
            shiftNumber = shiftNumber,
            lastReceiptNumber = currentDu,
            lastFdNumber = nonSendDoc,
            fiscalCode = kkmNumber
        )
    }

    /**
     * Stores the settings and builds the HTTP connection from them. host, login and password are
     * mandatory, and a missing one throws a NullPointerException; port and clientId may be absent.
     * The keys are the ones offered by connectionParameters, and connect does not fall back to the
     * default values listed there.
     */
    override fun connect(settings: Map<String, String>) {
        this.settings = settings
        connection = MescheraV2HttpConnection(
            MescheraV2ConnectionSettings(
                settings["host"]!!,
                settings["port"],
                settings["login"]!!,
                settings["password"]!!,
                settings["clientId"]
            ),
            requestContext
        )
    }

    /**
     * Describes the settings form. host, port, login, password and the optional clientId feed
     * connect, while isPrint is a boolean flag that connect itself does not read.
     */
    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {
        val items: MutableList<ParamInfo> = ArrayList()
        items.add(
            ParamInfo(
                name = "IP адрес",
                key = "host",
                type = ParamType.STRING,
                required = true,
                defaultValue = "localhost"
            )
        )
        items.add(
            ParamInfo(
                name = "Порт",
                key = "port",
                type = ParamType.STRING,
                required = true,
                defaultValue = "8088"
            )
        )
        items.add(
            ParamInfo(
                name = "Логин",
                key = "login",
                type = ParamType.STRING,
                required = true,
                defaultValue = "su"
            )
        )
        items.add(
            ParamInfo(
                name = "Пароль",
                key = "password",
                type = ParamType.STRING,
                required = true,
                defaultValue = "99"
            )
        )
        items.add(
            ParamInfo(
                name = "ID клиента",
                key = "clientId",
                type = ParamType.STRING,
                required = false
            )
        )
        items.add(
            ParamInfo(
                name = "Печать бумажных чеков",
                key = "isPrint",
                type = ParamType.BOOLEAN,
                required = true
            )
        )
        return items
    }

    /**
     * Получение параметров касс ККТ.
     *
     * @return Параметры касс ККТ.
     */
    override fun getKktParameters(): KktParametersInfo {
        // Requires a registered device, because a missing reg block fails the non-null cast. The
        // as? casts give null for any field that is missing or is not a string.
        val reg = (connection.get("cashboxstatus.json")["status"] as Map<String, Any>)["reg"] as Map<String, Any?>
        return KktParametersInfo(
            orgAddress = reg["address"] as? String?,
            orgName = reg["ownerName"] as? String?,
            physicalAddress = reg["place"] as? String
        )
    }

    /**
     * Rebuilds the registration result from the reg block of the status. Each reason flag is false
     * unless the device sends true. The remaining fields are mandatory, and a missing or mistyped
     * one throws a cast exception. The structure is the same one registerCore builds from the
     * registration response.
     */
    override fun getRegisterCoreInfo(): RegistrationResult {
        val response = connection.get("cashboxstatus.json")
        val status = response["status"] as Map<String, Any>
        val reg = status["reg"] as Map<String, Any>
        val reasons = reg["reasons"] as Map<String, Any?>?
        val regReasons = RegistrationReasons(
            addressChange = reasons?.get("addressChange") as Boolean? == true,
            anotherReasons = reasons?.get("anotherReasons") as Boolean? == true,
            autoToSingle = reasons?.get("autoToSingle") as Boolean? == true,
            basicToFosa = reasons?.get("basicToFosa") as Boolean? == true,
            basicToGames = reasons?.get("basicToGames") as Boolean? == true,
            basicToInternet = reasons?.get("basicToInternet") as Boolean? == true,
            basicToLottery = reasons?.get("basicToLottery") as Boolean? == true,
            boxIdChange = reasons?.get("boxIdChange") as Boolean? == true,
            cashboxVersionChange = reasons?.get("cashboxVersionChange") as Boolean? == true,
            ffdChange = reasons?.get("ffdChange") as Boolean? == true,
            fosaToBasic = reasons?.get("fosaToBasic") as Boolean? == true,
            fsChange = reasons?.get("fsChange") as Boolean? == true,
            gamesToBasic = reasons?.get("gamesToBasic") as Boolean? == true,
            internetToBasic = reasons?.get("internetToBasic") as Boolean? == true,
            lotteryToBasic = reasons?.get("lotteryToBasic") as Boolean? == true,
            ofdChange = reasons?.get("ofdChange") as Boolean? == true,
            offlineToOnline = reasons?.get("offlineToOnline") as Boolean? == true,
            onlineToOffline = reasons?.get("onlineToOffline") as Boolean? == true,
            singleToAuto = reasons?.get("singleToAuto") as Boolean? == true,
            taxesChange = reasons?.get("taxesChange") as Boolean? == true,
            userNameChange = reasons?.get("userNameChange") as Boolean? == true
        )
        val fiscalCode = reg["fiscalCode"] as String
        val regDate: Date = Calendar.getInstance().apply {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            // regDt is parsed with the same zone-offset pattern as the other device timestamps;
            // the Calendar only carries the parsed Date through to regDate.
            val dateStructured: Date = formatter.parse(reg["regDt"] as String)
            time = dateStructured
        }.time
        val regNumber = reg["regNumber"] as String
        // The number is read as Double, so 12.0 becomes 12 and then the string 12.
        val regDocNumber = (reg["regDocNumber"] as Double).toLong().toString()
        val fsNumber = reg["fsNumber"] as String
        val registeredWith = reg["registeredWith"] as String
        val place = reg["place"] as String
        val registeredWithVersion = reg["registeredWithVersion"] as String
        val servicesOnly = reg["servicesOnly"] as Boolean
        // The device key is spelled useEncription; its value feeds the same-named
        // RegistrationResult field.
        val useEncryption = reg["useEncription"] as Boolean
        val fosaCashbox = reg["fosaCashbox"] as Boolean
        val internetOnly = reg["internetOnly"] as Boolean
        val offlineMode = reg["offlineMode"] as Boolean
        val autoMode = reg["autoMode"] as Boolean
        val taxes = (reg["taxes"] as Number).toInt()
        val ofdInn = reg["ofdInn"] as String
        val ownerName = reg["ownerName"] as String
        val address = reg["address"] as String
        val ofdName = reg["ofdName"] as String
        val ftsSite = reg["ftsSite"] as String
        val email = reg["email"] as String
        return RegistrationResult(
            fiscalSign = fiscalCode,
            fiscalDocumentDate = regDate.time,
            kkmRegId = regNumber,
            fiscalDocumentNumber = regDocNumber,
            fdFactoryNumber = fsNumber,
            kkmFactoryNumber = registeredWith,
            place = place,
            reasons = regReasons,
            registeredWithVersion = registeredWithVersion,
            servicesOnly = servicesOnly,
            useEncription = useEncryption,
            fosaCashbox = fosaCashbox,
            internetOnly = internetOnly,
            offlineMode = offlineMode,
            autoMode = autoMode,
            taxes = taxes,
            ownerName = ownerName,
            address = address,
            ofdName = ofdName,
            ofdInn = ofdInn,
            ftsSite = ftsSite,
            email = email
        )
    }

    /**
     * Assembles the device description from the model, fs and reg blocks. The storage end date is
     * optional, and reg may be missing on an unregistered device. In that case the fiscal storage
     * number falls back to fs.status.serial, and regNumber and the INN stay null. mode,
     * connectionType and ffdVersion are fixed here rather than read from the device.
     */
    override fun kkmInfo(): KkmInfo {
        val response: Map<String, Any?> = connection.get("cashboxstatus.json")["status"] as Map<String, Any?>
        val fs = response["fs"] as Map<String, Any?>
        val expiredDt = if (fs.containsKey("lifeTime")) {
            val lifeTime = fs["lifeTime"] as Map<String, Any?>?
            if (lifeTime != null && lifeTime.containsKey("expiredDt")) {
                lifeTime["expiredDt"] as String?
            } else null
        } else null
        val reg = response["reg"] as Map<String, Any?>?
        val status = fs["status"] as Map<String, Any?>

        val model = response["model"] as Map<String, Any>
        val ktkName =  model["modelName"]as String
        val serialnumber = model["serial"]as String
        val ktkRegNumber = reg?.get("regNumber") as String?
        val fn = reg?.get("fsNumber") as String? ?: status["serial"] as String?
        val fnEndDate: Long? = expiredDt?.let {
            // Only the leading yyyy-MM-dd part counts, because parse stops after the pattern and
            // ignores the rest; a full timestamp therefore yields local midnight of that day.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)?.time
        }
        val inn = reg?.get("ownerInn") as String?
        return KkmInfo(
            vendor = "ARMAX 2.0",
            model =ktkName ,
            kkmNumber =serialnumber ,
            fiscalStorageNumber = fn,
            fnEndDate = fnEndDate,
            regNumber =ktkRegNumber ,
            mode = 3,
            connectionType = KkmConnectionType.SOCKET,
            organizationInn = inn,
            ffdVersion = FFDVersion.V_1_2

        )
    }

    /**
     * Reads the OFD settings held by the device; an empty ofd map gives null. Numeric fields are
     * read as Double and must be present. String fields pass through templates and become the text
     * null when missing. registerCore writes the same keys through saveofdcfg.json.
     */
    @Throws(Exception::class)
    override fun loadOfdCfg(): OfdInfo? {
        val response = connection.getWithRetry("loadofdcfg.json", false) as Map<*, *>
        val ofdMap = response["ofd"] as Map<*, *>
        if (ofdMap.isEmpty()) {
            return null
        }
        return OfdInfo(
            addr = "${ofdMap["addr"]}",
            inn = "${ofdMap["inn"]}",
            interval = (ofdMap["interval"] as Double).toInt(),
            keysAddr = "${ofdMap["keysAddr"]}",
            keysPort = (ofdMap["keysPort"] as Double).toInt(),
            keysTout = (ofdMap["keysTout"] as Double).toInt(),
            labelsAddr = "${ofdMap["labelsAddr"]}",
            labelsPort = (ofdMap["labelsPort"] as Double).toInt(),
            name = "${ofdMap["name"]}",
            port = (ofdMap["port"] as Double).toInt(),
            sname = "${ofdMap["sname"]}",
            testTout = (ofdMap["testTout"] as Double).toInt(),
            url = "${ofdMap["url"]}"
        )
    }

    /**
     * Opens a mark-check session on the device. The response is discarded, and failures propagate.
     */
    override fun openMarkValidationSession() {
        connection.get("startlabelschecksession.json")
    }

    /**
     * Opens or closes a shift depending on open, posting the cashier name and INN to
     * cycleopen.json or cycleclose.json. The externalId goes into the document as a number and to
     * postWithRetry as the same value in string form. The response must carry dt in the
     * yyyy-MM-dd'T'HH:mm:ssZ form or parsing throws. The other fields are optional, and numbers
     * are narrowed to Int. register also calls this to close an expired shift and to open a new
     * one.
     */
    @Throws(Exception::class)
    fun openShift(
        print: Boolean,
        name: String?,
        inn: String?,
        open: Boolean
    ): ShiftResult? {

        val body: MutableMap<String, Any?> = HashMap()
        val document: MutableMap<String, Any?> = HashMap()
        body["document"] = document
        document["cashier"] = name
        document["cashierInn"] = inn

        val seq = sequence.getAndIncrement().toString()
        document["externalId"] = seq.toLong()

        val endpoint = if (open) "cycleopen.json" else "cycleclose.json"
        val response = connection.postWithRetry(body, endpoint, print, seq)

        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val calendar = Calendar.getInstance().apply {
            val dateStructured =  formatter.parse(response["dt"] as String) as Date
            time = dateStructured
        }

        return ShiftResult(
            address = response["address"] as String?,
            cashboxFfd = response["cashboxFfd"] as String?,
            cashboxVersion = response["cashboxVersion"] as String?,
            cashier = response["cashier"] as String?,
            cashierInn = response["cashierInn"] as String?,
            clientId = response["clientId"] as String?,
            cycle = (response["cycle"] as Number?)?.toInt(),
            docNumber = (response["docNumber"] as Number?)?.toInt(),
            dt = calendar.timeInMillis,
            externalId = response["externalId"] as String?,
            ffd = response["ffd"] as String?,
            fiscalCode = response["fiscalCode"] as String?,
            fsIsExpired = response["fsIsExpired"] as Boolean?,
            fsIsNearExpired = response["fsIsNearExpired"] as Boolean?,
            fsIsOwerFlow = response["fsIsOwerFlow"] as Boolean?,
            fsNumber = response["fsNumber"] as String?,
            ofdCallToOfd = response["ofdCallToOfd"] as Boolean?,
            ofdCashboxInCheckPlan = response["ofdCashboxInCheckPlan"] as Boolean?,
            ofdCheckAccount = response["ofdCheckAccount"] as Boolean?,
            ofdIsClosed = response["ofdIsClosed"] as Boolean?,
            ofdLogicalError = response["ofdLogicalError"] as Boolean?,
            ofdTimedOut = response["ofdTimedOut"] as Boolean?,
            ofdUpdateFFD = response["ofdUpdateFFD"] as Boolean?,
            ownerInn = response["ownerInn"] as String?,
            ownerName = response["ownerName"] as String?,
            place = response["place"] as String?,
            regNumber = response["regNumber"] as String?,
            type = (response["type"] as Number?)?.toInt(),
        )
    }

    /**
     * Every converted line is wrapped again in centre and normal-size tags before printing,
     * including lines already tagged by printLineText or the barcode markup. Returns true whenever
     * no exception is thrown.
     */
    override fun print(document: PrintDocument): Boolean {
        val lines = convertToPrintLines(document).map { "[center][size=normal]$it[/size][/center]" }
        printObjects(lines)
        return true
    }

    /**
     * The barcode type is not used; the data is always printed as a centred [barcode] element in a
     * print job of its own.
     */
    override fun printBarcode(data: String, type: BarcodeType): Boolean {
        val res: MutableList<Any> = mutableListOf()
        res.add("[center][barcode]$data[/barcode][/center]")

        printObjects(res)
        return true
    }

    /**
     * LEFT and RIGHT get matching alignment tags, and CENTER and every other value produce centred
     * barcode markup.
     */
    fun printBarcodeLine(text: String, alignment: TextAlignment): String {
        val output = StringBuilder()
        when (alignment) {
            TextAlignment.LEFT -> output.append("[left][barcode]").append(text).append("[/barcode][/left]")

            TextAlignment.RIGHT -> output.append("[right][barcode]").append(text).append("[/barcode][/right]")

            else -> output.append("[center][barcode]").append(text).append("[/barcode][/center]")
        }
        return output.toString()
    }

    /**
     * Prints an alcohol sale slip from the UTM reply: the shop details, an optional QR code with
     * its URL, and an optional signature. additionalInfo is required, and a null one throws before
     * anything is sent.
     */
    @Throws(ParseException::class)
    override fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean {
        val additionalInfo = utmInfo.additionalInfo!!
        val lines = mutableListOf<String>()

        lines.add(StringUtils.centeredString(additionalInfo.name, widthReceipt))
        lines.add(" ")
        lines.add(String.format("ИНН: %s", additionalInfo.inn))
        lines.add(String.format("КПП: %s", if ((additionalInfo.kpp != null) && (additionalInfo.kpp!!.length > 0)) additionalInfo.kpp else "-"))
        lines.add(String.format("Касса: %s", additionalInfo.kassa))
        lines.add(String.format("Чек: %s", additionalInfo.number))
        lines.add(String.format("Смена: %s", additionalInfo.shift))
        // The operation date is reformatted from the UTM format into a month-name form. A missing
        // date prints as null, and an unparsable one throws ParseException.
        lines.add(String.format("Дата: %s", utmInfo.operationDate?.let { operationDate ->
            DateUtils.getUtmDateFormat().parse(operationDate)?.let { date ->
                DateUtils.getDateMonthNameYearTimeFormat().format(date)
            }
        }))
        lines.add(" ")

        if (utmInfo.url != null) {
            val markup = "[center][qrcode]${ utmInfo.url!! }[/qrcode][/center]"
            lines.add(markup)
            lines.add(utmInfo.url!!)
            lines.add(" ")
        }

        // A null or empty signature is left off the slip; a non-empty one is printed as the single
        // line returned by StringUtils.delimitBySpace.
        if (utmInfo.sign != null && utmInfo.sign!!.isNotEmpty()) {
            lines.add(StringUtils.delimitBySpace(utmInfo.sign, ' ', 2)!!)
        }

        val result = mutableListOf<String>()
        lines.forEach {
            // Lines that contain qrcode are already markup and are sent unchanged. Every other
            // line is wrapped in left and normal-size tags, including the URL text unless it
            // contains that word.
            if (!it.contains("qrcode"))
                result.add("[left][size=normal]$it[/size][/left]")
            else
                result.add(it)
        }

        printObjects(result)
        return true
    }

    /**
     * Prints a price label. Both names are mandatory and throw through !! when null, the barcode
     * appears only when it is non-empty, and the selling price is centred under its caption.
     */
    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        val items = mutableListOf<String>()
        items.add(QrCodeMarkup.wrapCentered(nomenclaturePriceInfo.evneVexName!!))
        items.add(QrCodeMarkup.wrapCentered(nomenclaturePriceInfo.nomenclatureName!!))
        items.add(" ")

        if (nomenclaturePriceInfo.barcode != null && nomenclaturePriceInfo.barcode!!.isNotEmpty()) items.add(
            "[center][barcode]${ nomenclaturePriceInfo.barcode!! }[/barcode][/center]"
        )

        items.add(QrCodeMarkup.wrapCentered("Цена, руб."))
        items.add(QrCodeMarkup.wrapCentered(PriceFormat.format(nomenclaturePriceInfo.sellingPrice, "")))
        items.add(" ")
        items.add(QrCodeMarkup.wrapCentered("_____________________________"))
        printObjects(items)
    }

    /**
     * Every call throws without contacting the device.
     */
    override fun printTextWithQr(text: String, qr: String) {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Чтение статуса ОФД.
     *
     * @return Статус ОФД.
     */
    override fun readOfdStatus(): OfdStatus {
        // Every call throws without contacting the device.
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Fiscalises a receipt in several steps: it prints any pending document, closes a shift open
     * for 24 hours or more, and opens a shift when none is open. It then builds the receipt
     * document and posts it to receipt.json, or to correction.json when receipt.correction is set.
     * Items with mark codes go to labledOperations with their stored check results, and the rest
     * go to operations. After the post it retries printing and reports a receipt that stayed
     * unprinted. Errors up to and including the post propagate, and the returned status is always
     * SUCCESS.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo {
        // This status is read before checkLast and before any shift change; it later supplies fs,
        // currentFfd and the registration address.
        val statusResponse = connection.get("cashboxstatus.json")
        val status = statusResponse["status"] as Map<String, Any>
        try {
            // A pending-print failure must not stop the new receipt, so it is only logged.
            checkLast()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val fs = status["fs"] as Map<String, Any>?
        val shiftOpen: Boolean = fs!!["cycleIsOpen"] as Boolean
        if (shiftOpen) {
            // Example: a shift opened 25 hours earlier gives a difference of 90,000,000 ms, at
            // least 86,400,000, so the shift is closed here and reopened below.
            val d1 = Date()
            // cycleOpenDt is parsed with Locale.US so that parsing does not depend on the default
            // locale.
            val d2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(
                (status["fs"] as Map<String, Any>)["cycleOpenDt"] as String
            )
            if (d1.time - d2.time >= (24 * 60 * 60L) * 1000L) { // прошло более 24 часов - закрыть смену
                openShift(print, receipt.cashier?.name, receipt.cashier?.inn, false)
            }
        }

        // collectKkmState reads the status again, so a shift closed just above, or one that was
        // already closed, is opened here with the receipt's cashier.
        if (!collectKkmState().shiftOpen) {
            openShift(print, receipt.cashier?.name, receipt.cashier?.inn, true)
        }

        val correction = receipt.correction
        // A correction receipt with no items is refused here when it carries correction data. One
        // with items goes on to the correction.json path.
        if (CommonUtils.isCorrection(receipt.type)) {
            val items = receipt.items
            if ((items == null || items.isEmpty()) && correction != null)
                throw RuntimeException("Операция не поддерживается")
        }

        val body: MutableMap<String, Any?> = HashMap()
        val document: MutableMap<String, Any?> = HashMap()
        val operations: MutableList<Any> = ArrayList()
        val labledOperations: MutableList<Any> = ArrayList()

        // currentFfd gates the fields sent only when the storage reports format 1.2: the extra
        // buyer data, item units and mark-check results.
        val currentFfd = (status["fs"] as Map<String, Any>?)?.get("currentFfd") as String?

        body["document"] = document
        document["operations"] = operations


        // The header and the footer each become one string. Every converted line is wrapped in
        // centre and normal-size tags and ended by a newline.
        if (receipt.header != null) {
            val buffer = StringBuilder()
            for (headerText in convertToPrintLines(receipt.header!!)) buffer.append("[center][size=normal]$headerText[/size][/center]\n")

            document["header"] = buffer.toString()
        }
        if (receipt.footer != null) {
            val buffer = StringBuilder()
            for (footerText in convertToPrintLines(receipt.footer!!)) buffer.append("[center][size=normal]$footerText[/size][/center]\n")

            document["footer"] = buffer.toString()
        }

        // paymentAttr is 1 to 4 by receipt kind, and each correction kind shares the value of its
        // base kind. Any other receipt type throws before anything is posted.
        when (receipt.type) {
            ReceiptType.SALE, ReceiptType.CORRECTION_SALE -> document["paymentAttr"] = 1
            ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> document["paymentAttr"] = 2
            ReceiptType.PURCHASE, ReceiptType.CORRECTION_PURCHASE -> document["paymentAttr"] = 3
            ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> document["paymentAttr"] = 4
            else -> throw Exception("Неподдерживаемый тип чека")
        }

        // A client address is sent unless it is null, empty or none. A value containing @ or
        // starting with + goes unchanged, and anything else gets a + prefix. Either way it is
        // stored under buyerPhone, email addresses included. Example: 79990000000 becomes
        // +79990000000.
        if (receipt.client?.address != null && receipt.client?.address!!.isNotEmpty() && "none" != receipt.client?.address) {
            if (
                receipt.client?.address!!.contains("@")
                || receipt.client?.address!!.startsWith("+")
            ) document["buyerPhone"] = receipt.client?.address
            else document["buyerPhone"] = "+" + receipt.client?.address!!
        }

        if (!TextUtils.isEmpty(receipt.additional)) {
            document["additionalParam"] = receipt.additional
        }

        // Buyer fields are copied only when non-empty, so buyerInfoIsValid sees null rather than
        // an empty string.
        val buyerInfo = BuyerInfo()
        if (!TextUtils.isEmpty(receipt.client?.name)) {
            buyerInfo.name = receipt.client?.name
        }
        if (!TextUtils.isEmpty(receipt.client?.inn)) {
            buyerInfo.inn = receipt.client?.inn
        }
        // Birth date, citizenship, document code, document data and physical address are added
        // only for format 1.2.
        if ("1.2" == currentFfd) {
            if (!TextUtils.isEmpty(receipt.client?.birthDay)) {
                buyerInfo.birthDay = receipt.client?.birthDay
            }
            if (!TextUtils.isEmpty(receipt.client?.citizenship)) {
                buyerInfo.citizenship = receipt.client?.citizenship
            }
            if (!TextUtils.isEmpty(receipt.client?.documentCode)) {
                buyerInfo.docCode = receipt.client?.documentCode
            }
            if (!TextUtils.isEmpty(receipt.client?.passport)) {
                buyerInfo.docData = receipt.client?.passport
            }
            if (!TextUtils.isEmpty(receipt.client?.physicalAddress)) {
                buyerInfo.address = receipt.client?.physicalAddress
            }
        }

        if (buyerInfoIsValid(buyerInfo, receipt)) document["buyerInfo"] = buyerInfo

        // The tax system and the cashier name are mandatory; a null one throws through !! before
        // the post.
        document["tax"] = "${TaxSystem.getValueForKkt(receipt.taxSystem!!.code)}"
        document["cashier"] = receipt.cashier?.name!!
        if (!TextUtils.isEmpty(receipt.cashier?.inn)) {
            document["cashierInn"] = receipt.cashier?.inn!!
        }

        // Each item becomes one map. Its VAT must be in VATS, or the whole receipt is refused
        // before anything is posted.
        for (item in receipt.items) {
            val vatType = VATS[item.vat]
                ?: throw IllegalArgumentException("Неподдерживаемый НДС: " + item.vat.description)

            // Maps the item's agent type to the AgentTagManual value sent as agentFlag. Any type
            // not listed falls back to AGENT, and an item without an agent type gets no flag.
            val agentType = if (item.agentType != null) {
                when (item.agentType) {
                    AgentType.BANK_PAYMENT_AGENT -> AgentTagManual.BANK_PAY_AGENT.value
                    AgentType.BANK_PAYMENT_SUBAGENT -> AgentTagManual.BANK_PAY_SUBAGENT.value
                    AgentType.PAYMENT_AGENT -> AgentTagManual.PAY_AGENT.value
                    AgentType.PAYMENT_SUBAGENT -> AgentTagManual.PAY_SUBAGENT.value
                    AgentType.ATTORNEY -> AgentTagManual.ATTORNEY.value
                    AgentType.COMMISSIONER -> AgentTagManual.COMMISSION_AGENT.value
                    AgentType.AGENT -> AgentTagManual.AGENT.value
                    else -> AgentTagManual.AGENT.value
                }
            } else null

            var agentData: AgentData? = null
            var providerData: ProviderData? = null
            var providerInn: String? = null

            when (item.agentType) {
                AgentType.BANK_PAYMENT_AGENT, AgentType.BANK_PAYMENT_SUBAGENT -> {
                    val transferPhones = mutableListOf<String>()
                    val operatorPhones = mutableListOf<String>()
                    val receiverPhones = mutableListOf<String>()

                    item.agent?.transferPhones?.let { transferPhones.addAll(it) }
                    item.agent?.phones?.let { operatorPhones.addAll(it) }
                    item.agent?.receiverPhones?.let { receiverPhones.addAll(it) }

                    // For bank payment agents, the transfer phones become operatorPhones, the
                    // agent's own phones become agentPhones, and the receiver phones become
                    // paysOperatorPhones. These go alongside the bank operation and the transfer
                    // name, address and INN. ProviderData reuses the same transferPhones list
                    // object.
                    agentData = AgentData(
                        operatorPhones = transferPhones,
                        bankOperation = item.agent?.operation,
                        agentPhones = operatorPhones,
                        paysOperatorPhones = receiverPhones,
                        operatorName = item.agent?.transferName,
                        operatorAddress = item.agent?.transferAddress,
                        operatorInn = item.agent?.transferInn
                    )
                    providerData = ProviderData(
                        phones = transferPhones,
                        name = item.shipper?.name
                    )
                    providerInn = item.shipper?.inn
                }

                AgentType.PAYMENT_AGENT, AgentType.PAYMENT_SUBAGENT -> {

                    val transferPhones = mutableListOf<String>()
                    val operatorPhones = mutableListOf<String>()
                    val receiverPhones = mutableListOf<String>()

                    item.agent?.transferPhones?.let { transferPhones.addAll(it) }
                    item.agent?.phones?.let { operatorPhones.addAll(it) }
                    item.agent?.receiverPhones?.let { receiverPhones.addAll(it) }

                    // Payment agents send only the three phone lists, with no bank operation and
                    // no transfer name, address or INN.
                    agentData = AgentData(
                        operatorPhones = transferPhones,
                        agentPhones = operatorPhones,
                        paysOperatorPhones = receiverPhones
                    )

                    // Provider phones are the transfer phones followed by the shipper phones, kept
                    // in a separate list so that AgentData keeps its own.
                    val providerPhones = transferPhones.toMutableList()
                    item.shipper?.phones?.let { providerPhones.addAll(it) }

                    providerData = ProviderData(
                        phones = providerPhones,
                        name = item.shipper?.name
                    )
                    providerInn = item.shipper?.inn
                }

                // Attorneys, commissioners and plain agents send no agentData, only the shipper's
                // name, phones and INN.
                AgentType.ATTORNEY, AgentType.COMMISSIONER, AgentType.AGENT -> {
                    val transferPhones = mutableListOf<String>()
                    item.shipper?.phones?.let { transferPhones.addAll(it) }

                    providerData = ProviderData(
                        phones = transferPhones,
                        name = item.shipper?.name
                    )
                    providerInn = item.shipper?.inn
                }

                else -> {}
            }


            // Chooses at most one industry property. Medicines and prescription drugs need mdlp:
            // the first requisite is used when its data is non-empty, and otherwise one is built
            // from the item and mdlp. Veterinary drugs use the first requisite when it has data,
            // and otherwise one built from the item, but only when a requisite exists. Items of
            // any other mark type, or with none, use their first requisite as is. A medicine
            // without mdlp, or a veterinary drug without requisites, gets none.
            val mdlp = receipt.mdlp
            val industryRequisite = item.industryRequisites?.firstOrNull()
            var industryRequisiteInfo: List<IndustryProperty>? = null

            industryRequisiteInfo = when {
                ((item.markType == MarkType.PRESCRIPTION_DRUG) || (item.markType == MarkType.MEDICAMENT)) && ((industryRequisite != null) && (industryRequisite.data.isNotEmpty()) && (mdlp != null)) ->
                    listOf(convertIndustryInfo(industryRequisite))

                ((item.markType == MarkType.PRESCRIPTION_DRUG) || (item.markType == MarkType.MEDICAMENT)) && (mdlp != null) ->
                    listOf(
                        convertIndustryInfo(
                            IndustryRequisite.prescriptionDrugRequisite(
                                item,
                                mdlp
                            )
                        )
                    )

                ((item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG) || (item.markType == MarkType.VETERINARY_DRUG)) && ((industryRequisite != null) && (industryRequisite.data.isNotEmpty())) ->
                    listOf(convertIndustryInfo(industryRequisite))

                ((item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG) || (item.markType == MarkType.VETERINARY_DRUG)) && (industryRequisite != null) ->
                    listOf(
                        convertIndustryInfo(
                            IndustryRequisite.veterinaryPrescriptionDrugRequisite(
                                item
                            )
                        )
                    )

                (!item.industryRequisites.isNullOrEmpty()
                        && (item.markType != MarkType.PRESCRIPTION_DRUG)
                        && (item.markType != MarkType.MEDICAMENT)
                        && (item.markType != MarkType.VETERINARY_PRESCRIPTION_DRUG)
                        && (item.markType != MarkType.VETERINARY_DRUG)) ->
                    listOf(convertIndustryInfo(item.industryRequisites!![0]))

                else -> null
            }

            val itemMap: MutableMap<String, Any?> = HashMap()
            // calculationMethod and paymentSubject are mandatory; a null one throws through !!.
            itemMap["paymentType"] = item.calculationMethod!!.fnCode
            itemMap["type"] = item.paymentSubject!!.code

            val nameWithFeatures = item.nameWithFeatures
            val shortName = item.shortName
            // The sent name is nameWithFeatures when the receipt prints features and that name is
            // non-empty. Otherwise it is a non-empty shortName, and failing that the plain name.
            // The result is cut to 128 characters.
            val resultName: String = when {
                (nameWithFeatures != null) &&
                        (receipt.printFeature) &&
                        (nameWithFeatures.isNotEmpty()) ->
                    nameWithFeatures

                (shortName != null) &&
                        (shortName.isNotEmpty()) ->
                    shortName

                else ->
                    item.name
            }
            itemMap["name"] = resultName.take(128)
            // Price and cost are the discounted unit price and the discounted line total, sent as
            // strings.
            itemMap["price"] = item.getPriceDiscounted().toString()
            itemMap["cost"] = item.getPriceForAllDiscounted().toString()
            // Any spaces that PriceFormat.formatQuantity puts into the quantity are removed before
            // it is sent.
            itemMap["quantity"] =
                PriceFormat.formatQuantity(
                    item.quantity
                ).replace(" ", "")
            itemMap["vatRate"] = vatType

            if (agentType != null) itemMap["agentFlag"] = agentType
            if (agentData != null) itemMap["agentData"] = agentData
            if (providerData != null) itemMap["providerData"] = providerData
            if (providerInn != null) itemMap["providerInn"] = providerInn
            if (industryRequisiteInfo != null) itemMap["industryProperties"] = industryRequisiteInfo
            if ("1.2" == currentFfd) {
                // The unit is sent only for format 1.2 and defaults to the piece code when the
                // item has none.
                itemMap["unit"] = "${item.unitCode ?: UnitCode.PIECE.code}"
            }
            val rawItemCode = item.rawCode
            // A PPE item with a raw code carries it as a productCode of type 1302. Because PPE is
            // excluded from the marked branch below, the item stays in the ordinary operations
            // list.
            if (rawItemCode != null && item.markType == MarkType.PPE) {
                itemMap["productCode"] = ProductCode(
                    data = rawItemCode,
                    type = 1302L
                )
            }

            // The GTIN is converted to hex here, but only whether it is null is used below.
            var gtinString: StringBuilder? = null
            if (!item.rawCode.isNullOrEmpty()) {
                val markCode = MarkUtils.convertToMarkCode(item.rawCode!!)
                gtinString = markCode.gtin?.let { gtin -> StringBuilder(java.lang.Long.toHexString(gtin.toLong())) }
            }

            // Marked items other than PPE that have any code go to labledOperations instead of
            // operations. The key is added to the document only once such an item exists.
            if ((item.isMarkType()) &&
                (item.markType != MarkType.PPE) &&
                ((gtinString != null) || (item.code != null) || (item.rawCode != null))
            ) {
                if ("1.2" == currentFfd) {
                    itemMap["checkLabelFlags"] = item.markResult
                    // The check result is looked up under the item's shtrihMarkCheckUuid, falling
                    // back to its uid. When no check was stored under that key, labelCheckResult
                    // is sent as null.
                    var key = item.shtrihMarkCheckUuid
                    if (key == null) {
                        key = item.uid
                    }
                    itemMap["labelCheckResult"] = labledMap[key]
                }
                labledOperations.add(itemMap)
                document["labledOperations"] = labledOperations
            } else {
                operations.add(itemMap)
            }
        }

        // amount is the receipt total, and the amounts per payment method below are sent beside
        // it.
        document["amount"] = "${receipt.total}"
        for (paymentType in receipt.payments.keys) {
            when (paymentType) {
                // For PURCHASE receipts the cash amount excludes change: cash of 1000 with
                // getCalculatedChance() of 150 is sent as 850. Other receipt types send the cash
                // amount unchanged.
                PaymentType.CASH -> if (receipt.type == ReceiptType.PURCHASE) {

                    val priceWithoutChange =
                        receipt.payments[PaymentType.CASH]?.subtract(receipt.getCalculatedChance())

                    if (priceWithoutChange != null) {
                        document["cash"] = priceWithoutChange.toString()
                    }

                } else {
                    document["cash"] = "${receipt.payments[paymentType]}"
                }

                PaymentType.CARD -> document["card"] = "${receipt.payments[paymentType]}"
                PaymentType.PREPAY -> document["prepay"] = "${receipt.payments[paymentType]}"
                PaymentType.POSTPAY -> document["postpay"] = "${receipt.payments[paymentType]}"
                // OTHER payments are sent as barter, and payment types not listed are left out of
                // the document.
                PaymentType.OTHER -> document["barter"] = "${receipt.payments[paymentType]}"
                else -> {}
            }
        }

        document["place"] = receipt.paymentAddress

        // The registered address from the status takes precedence, and the receipt's own address
        // is used only when that one is missing or blank. The cast needs a reg block, so an
        // unregistered device throws here.
        var regAddress = (status["reg"] as Map<String, Any>)["address"]
        document["address"] = regAddress

        if (document["address"] == null || (document["address"] as String).isBlank())
            document["address"] = receipt.address

        // One sequence value serves as the externalId for this receipt's post.
        val seq = sequence.getAndIncrement().toString()
        // Without correction data the document goes to receipt.json. With it, a correctionReason
        // is added and the document goes to correction.json.
        val response: Map<*, *>?

        if (receipt.correction == null) response = connection.postWithRetry(
            data = body,
            path = "receipt.json",
            print = print,
            externalId = seq
        )
        else {
            // documentDate is in epoch milliseconds and is formatted with the device pattern in
            // the default time zone.
            val calendar = Calendar.getInstance();
            calendar.setTime(Date(correction!!.documentDate.toLong()))

            val type = CorrectionReason.fromDescription(correction.type!!.description)
            val correctionReason = MescheraCorrectionReason()
            correctionReason.date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(Date(calendar.timeInMillis))
            correctionReason.docNumber = correction.documentNumber
            // isIndependent is 1 when the correction type's code is 0, and 0 for any other code.
            correctionReason.isIndependent = if (type.code == 0) "1" else "0"

            document["correctionReason"] = correctionReason

            response = connection.postWithRetry(
                data = body,
                path = "correction.json",
                print = print,
                externalId = seq
            )
        }

        // The receipt is already fiscalised, so what follows is best effort. The device is asked
        // to print it if it is still unprinted, and a print failure is reported through onMessage.
        // A receipt that is still unprinted afterwards is announced, and any other error is only
        // logged, leaving the result unchanged.
        try {
            try {
                val response1 = connection.get("cashboxstatus.json")
                val status2 = response1["status"] as Map<String, Any>
                if (status2.containsKey("hasNotPrinted")) {
                    if (status2["hasNotPrinted"] as Boolean) {
                        connection.getWithRetry("printnotprinted.json", true)
                        println()
                    }
                }
            } catch (e: Exception) {
                requestContext?.onMessage?.invoke(
                    "Ошибка при попытке печати нераспечатанного чека: " + e.message
                )
            }

            val response1 = connection.get("cashboxstatus.json")
            val status2 = response1["status"] as Map<String, Any>
            if (status2.containsKey("hasNotPrinted")) {
                if (status2["hasNotPrinted"] as Boolean) {
                    requestContext?.onMessage?.invoke(
                        "Чек зарегистрирован, но его не удалось распечатать"
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each response field is optional, and a missing key or value gives null in FiscalInfo. An
        // empty fsNumber also gives null.
        val fiscalNumber: String? =
            if ((response != null) && response.containsKey("fsNumber")) {
                if ((response["fsNumber"] as String?)!!.isNotEmpty()) "${response["fsNumber"]}" else null
            } else {
                null
            }
        // Holds the response's docNumber, narrowed from Double, and is passed as FiscalInfo.fd.
        val shiftNumber: String? =
            if ((response != null) && response.containsKey("docNumber") &&
                (response["docNumber"] != null)
            )
                ((response["docNumber"] as Double).toLong()).toString()
            else {
                null
            }

        // dt is parsed with the device timestamp pattern, and an empty string gives null.
        val operationDate: Long? = if ((response != null) && response.containsKey("dt")) {
            if ((response["dt"] as String).isNotEmpty()) {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                val calendar = Calendar.getInstance()

                val date = formatter.parse(response["dt"] as String) as Date

                calendar.time = date
                calendar.timeInMillis
            } else {
                null
            }
        } else {
            null
        }

        // The receipt and cycle fields become receiptNumber and shiftNumber of the result, and
        // fiscalCode becomes fp.
        val docNumber: Long? =
            if ((response != null) && response.containsKey("receipt") && (response["receipt"] != null))
                (response["receipt"] as Double).toLong() else null
        val cycle: Long? =
            if ((response != null) && response.containsKey("cycle") && (response["cycle"] != null))
                (response["cycle"] as Double).toLong() else null
        val fiscalCode: String? =
            if ((response != null) && response.containsKey("fiscalCode") &&
                (response["fiscalCode"] != null)
            )
                response["fiscalCode"] as String else null

        val fInfo = FiscalInfo(
            type = receipt.type,
            fn = fiscalNumber,
            fd = shiftNumber,
            fp = fiscalCode,
            ts = operationDate,
            amount = receipt.total
        )

        // SUCCESS is returned whenever the post went through, because failures up to that point
        // have already thrown.
        return ObvimexInfo(
            status = OperationStatus.SUCCESS,
            shiftNumber = cycle,
            receiptNumber = docNumber,
            fiscalInfo = fInfo
        )
    }

    /**
     * Выполнение регистрации ( настройки ) кассы ККТ.
     *
     * @param registrationInfo Данные для регистрации.
     * @return Результат регистрации.
     */
    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        // Registers the device. It posts the owner, OFD and tax data to registrate.json, then
        // saves the OFD connection settings through saveofdcfg.json, and builds the result from
        // the first response. The OFD save runs only after registration returns, so a failed
        // registration is never followed by it.
        val body: MutableMap<String, Any> = HashMap()
        val document: MutableMap<String, Any?> = HashMap()

        document["address"] = registrationInfo.address
        document["cashier"] = registrationInfo.cashier.name
        document["email"] = registrationInfo.emailSender
        // extFlags falls back to 256 when no mode is given, and flags is always 0.
        document["extFlags"] = registrationInfo.mode ?: 256L
        document["flags"] = 0b0
        document["ftsSite"] = registrationInfo.fnsAddress
        document["ofdInn"] = registrationInfo.ofdInfo.inn
        document["ofdName"] = registrationInfo.ofdInfo.name
        document["ownerInn"] = registrationInfo.inn
        document["ownerName"] = registrationInfo.name
        // Guillemets in the payment place are replaced with straight double quotes.
        document["place"] = registrationInfo.paymentAddress
            ?.replace("«", "\"")
            ?.replace("»", "\"")
        document["regNumber"] = registrationInfo.rnm

        // taxes is the sum of the selected systems' codes; for example, codes 1 and 4 give 5, and
        // an empty list gives 0.
        var tmpTaxes = 0
        for (tax in registrationInfo.taxSystems) {
            tmpTaxes += tax.code
        }
        document["taxes"] = tmpTaxes

        body["document"] = document
        // print is passed as true, so the registration document is printed.
        val response = connection.postWithRetry(body, "registrate.json", true)

        val odfBody: MutableMap<String, Any> = HashMap()
        val ofd: MutableMap<String, Any?> = HashMap()

        ofd["addr"] = registrationInfo.ofdInfo.addr
        ofd["inn"] = registrationInfo.ofdInfo.inn
        ofd["interval"] = registrationInfo.ofdInfo.interval
        ofd["keysAddr"] = registrationInfo.ofdInfo.keysAddr
        ofd["keysPort"] = registrationInfo.ofdInfo.keysPort
        ofd["keysTout"] = registrationInfo.ofdInfo.keysTout
        ofd["labelsAddr"] = registrationInfo.ofdInfo.labelsAddr
        ofd["labelsPort"] = registrationInfo.ofdInfo.labelsPort
        ofd["name"] = registrationInfo.ofdInfo.name
        ofd["port"] = registrationInfo.ofdInfo.port
        ofd["sname"] = registrationInfo.ofdInfo.sname
        ofd["testTout"] = registrationInfo.ofdInfo.testTout
        ofd["url"] = registrationInfo.ofdInfo.url


        odfBody["ofd"] = ofd
        connection.postWithRetry(odfBody, "saveofdcfg.json", true)

        // The response uses dt and docNumber where the status block uses regDt and regDocNumber.
        // Otherwise the fields are read as in getRegisterCoreInfo: the reasons default to false
        // and the rest are mandatory.
        val reasons = response["reasons"] as Map<String, Any?>?
        val regReasons = RegistrationReasons(
            addressChange = reasons?.get("addressChange") as Boolean? == true,
            anotherReasons = reasons?.get("anotherReasons") as Boolean? == true,
            autoToSingle = reasons?.get("autoToSingle") as Boolean? == true,
            basicToFosa = reasons?.get("basicToFosa") as Boolean? == true,
            basicToGames = reasons?.get("basicToGames") as Boolean? == true,
            basicToInternet = reasons?.get("basicToInternet") as Boolean? == true,
            basicToLottery = reasons?.get("basicToLottery") as Boolean? == true,
            boxIdChange = reasons?.get("boxIdChange") as Boolean? == true,
            cashboxVersionChange = reasons?.get("cashboxVersionChange") as Boolean? == true,
            ffdChange = reasons?.get("ffdChange") as Boolean? == true,
            fosaToBasic = reasons?.get("fosaToBasic") as Boolean? == true,
            fsChange = reasons?.get("fsChange") as Boolean? == true,
            gamesToBasic = reasons?.get("gamesToBasic") as Boolean? == true,
            internetToBasic = reasons?.get("internetToBasic") as Boolean? == true,
            lotteryToBasic = reasons?.get("lotteryToBasic") as Boolean? == true,
            ofdChange = reasons?.get("ofdChange") as Boolean? == true,
            offlineToOnline = reasons?.get("offlineToOnline") as Boolean? == true,
            onlineToOffline = reasons?.get("onlineToOffline") as Boolean? == true,
            singleToAuto = reasons?.get("singleToAuto") as Boolean? == true,
            taxesChange = reasons?.get("taxesChange") as Boolean? == true,
            userNameChange = reasons?.get("userNameChange") as Boolean? == true
        )
        val fiscalCode = response["fiscalCode"] as String
        val regDate: Date = Calendar.getInstance().apply {
            val dateStructured = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .parse(response["dt"] as String)
            time = dateStructured
        }.time
        val regNumber = response["regNumber"] as String
        val regDocNumber = (response["docNumber"] as Double).toLong().toString()
        val fsNumber = response["fsNumber"] as String
        val registeredWith = response["registeredWith"] as String
        val place = response["place"] as String
        val registeredWithVersion = response["registeredWithVersion"] as String
        val servicesOnly = response["servicesOnly"] as Boolean
        val useEncryption = response["useEncription"] as Boolean
        val fosaCashbox = response["fosaCashbox"] as Boolean
        val internetOnly = response["internetOnly"] as Boolean
        val offlineMode = response["offlineMode"] as Boolean
        val autoMode = response["autoMode"] as Boolean
        val taxes = (response["taxes"] as Number).toInt()
        val ofdInn = response["ofdInn"] as String
        val ownerName = response["ownerName"] as String
        val address = response["address"] as String
        val ofdName = response["ofdName"] as String
        val ftsSite = response["ftsSite"] as String
        val email = response["email"] as String
        return RegistrationResult(
            fiscalSign = fiscalCode,
            fiscalDocumentDate = regDate.time,
            kkmRegId = regNumber,
            fiscalDocumentNumber = regDocNumber,
            fdFactoryNumber = fsNumber,
            kkmFactoryNumber = registeredWith,
            place = place,
            reasons = regReasons,
            registeredWithVersion = registeredWithVersion,
            servicesOnly = servicesOnly,
            useEncription = useEncryption,
            fosaCashbox = fosaCashbox,
            internetOnly = internetOnly,
            offlineMode = offlineMode,
            autoMode = autoMode,
            taxes = taxes,
            ownerName = ownerName,
            address = address,
            ofdName = ofdName,
            ofdInn = ofdInn,
            ftsSite = ftsSite,
            email = email
        )
    }

    /**
     * Выполнение регистрации коррекционного чека.
     *
     * @param receipt Чек.
     * @param print   Печать чека.
     * @throws Exception если операция не поддерживается.
     */
    override fun registerCorrection(
        receipt: Receipt,
        documentDate: Long,
        print: Boolean
    ): ObvimexInfo {
        // Every call throws; corrections are sent by register when the receipt carries correction
        // data.
        throw RuntimeException(
            "Операция не поддерживается"
        )
    }

    /**
     * Печать различных отчетов.
     *
     * @param reportId Тип отчета.
     * @param params   Настройки отчета.
     */
    override fun report(
        reportId: String,
        params: Map<String, String>,
        print: Boolean
    ): KkmReport? {
        // Report.valueOf throws IllegalArgumentException for an id that is not in the enum. Only X
        // and PRINT_BY_FD send a request, the other reports do nothing, and the method always
        // returns null.
        val selectedReport = Report.valueOf(reportId)
        when (selectedReport) {
            Report.X -> {
                connection.get("xreport.json")
            }

            Report.PRINT_BY_FD -> {
                // A missing fdNumber is sent as fd=null in the query string.
                val data = params["fdNumber"]
                connection.get("tlvdoc.json?fd=${data}")
            }

            else -> {}
        }
        return null
    }

    /**
     * Открытие и закрытие смен.
     *
     * @param cashier   Кассир.
     * @param open      Операция открытия смены.
     * @param additional Дополнительная информация
     */
    override fun shift(
        cashier: Cashier?,
        open: Boolean,
        additional: String?,
        additionalData: String?,
        autoEncashment: Boolean,
        print: Boolean
    ) {
        // Pending documents are printed first. The two branches differ only in the open flag
        // passed to openShift, and the ShiftResult is discarded.
        checkLast()
        if (open) openShift(
            print = print,
            name = cashier?.name,
            inn = cashier?.inn,
            open = true
        )
        else openShift(
            print = print,
            name = cashier?.name,
            inn = cashier?.inn,
            open = false
        )
    }

    /**
     * Открытие и закрытие смен.
     *
     * @param cashier   Кассир.
     * @param open      Операция открытия смены.
     */
    override fun shiftWithResult(
        cashier: Cashier?,
        open: Boolean,
        additional: String?,
        additionalData: String?,
        autoEncashment: Boolean,
        print: Boolean
    ): ShiftResult? {
        // Unlike shift, this runs no pending-print check first. The retry below depends on the
        // device's error message containing the text Смена уже открыта.
        var result: ShiftResult? = null
        try {
            result = openShift(
                print = print,
                name = cashier?.name,
                inn = cashier?.inn,
                open = open
            )
        } catch (e: Exception) {
            // If the shift is already open, it is closed and then reopened, and the result of the
            // reopen is returned. Every other error, "Shift closed" among them, is rethrown.
            if (e.message?.contains("Смена уже открыта") == true) {
                openShift(
                    print = print,
                    name = cashier?.name,
                    inn = cashier?.inn,
                    open = false
                )
                result = openShift(
                    print = print,
                    name = cashier?.name,
                    inn = cashier?.inn,
                    open = true
                )
            } else {
                throw e
            }
        }
        return result
    }

    /**
     * Проверка одной или нескольких маркированных позиций.
     *
     * @param items    Список проверяемых позиций.
     * @param response Обработчик результатов.
     * @param complete Обработчик уведомления: завершена работа сервиса.
     */

    override fun validateMarkCodes(
        items: List<ReceiptItem>,
        receiptType: ReceiptType,
        stopFlag: AtomicBoolean,
        response: (uid: String, result: Int) -> Unit,
        complete: () -> Unit,
        isCheckInOnlineMode: Boolean
    ) {
        // Pending documents are printed and a check session is opened before the first item. The
        // items are then posted to labelcheck.json one at a time.
        checkLast()
        try {
            connection.get("startlabelschecksession.json")
            for (item in items) {
                // The stop flag is checked before each item. When it is set, complete runs and the
                // remaining items are left unchecked.
                if (stopFlag.get()) {
                    complete()
                    return
                }
                // -10 is reported for the item before its request goes out, and a second call
                // reports the device's reqResult once the request returns.
                response(item.uid, -10)

                val body: MutableMap<String, Any> = HashMap()
                val document: MutableMap<String, Any?> = HashMap()

                body["document"] = document

                val seq = sequence.getAndIncrement().toString()

                document["checkFlags"] = "255"

                // Weight marks always send an expected status of 2; other items send the status
                // the item computes for this receipt type.
                document["excpectedStatus"] = when (item.isWeightMark()) {
                    true -> "2"
                    else -> item.getItemEstimatedStatus(receiptType).toString()
                }
                // A fractional item sends its numerator, its denominator and a quantity of 1.
                // Otherwise a weight mark sends the quantity as a whole number; longValueExact
                // throws ArithmeticException for a fractional value and ends the run through the
                // catch below. Any other item sends the quantity's toString form.
                if (item.fractional != null) {
                    document["fraction"] = Fraction(
                        denominator = item.fractional!!.denominator.toString(),
                        nominator = item.fractional!!.numerator.toString(),
                    )
                    document["quantity"] = "1"
                } else {
                    document["quantity"] =  when (item.isWeightMark()) {
                        false -> item.quantity.toString()
                        else -> item.quantity.longValueExact().toString()
                    }
                }
                document["unit"] = "${item.unitCode ?: UnitCode.PIECE.code}"
                // A null raw code is sent as the text null.
                document["rawLabel"] = "${item.rawCode}"

                val check =
                    connection.postWithRetry(
                        data = body,
                        path = "labelcheck.json",
                        print = false,
                        externalId = seq
                    ) as MutableMap<String?, Any?>
                // The full response is kept under the item's uid for register to attach later.
                labledMap[item.uid] = check

                // reqResult is read as a Double and narrowed to Int before it is reported.
                val result = (check["reqResult"] as Double).toInt()
                response(item.uid, result)
            }
        } catch (ex: Exception) {
            // Any failure, a cast included, stops the remaining items, and complete is still
            // called once, as on the other two exits.
            ex.printStackTrace()
            complete()
            return
        }
        complete()
    }

    /**
     * Checks a single mark without a receipt item, with no pending-print check and no session
     * start. The raw code bytes are read as UTF-8, and the response is stored under info.uuid for
     * register. The device's reqResult is returned, and any failure is logged and leaves the
     * result at 0.
     */
    override fun validateMarkCodesWithoutItems(info: ShtrihMarkCheckInfo, isCheckInOnlineMode: Boolean): Int {
        var resultCode = 0
        try {
            val body: MutableMap<String, Any> = HashMap()
            val document: MutableMap<String, Any?> = HashMap()

            body["document"] = document

            val seq = sequence.getAndIncrement().toString()

            document["checkFlags"] = "255"
            document["excpectedStatus"] = "${info.plannedStatus2003}"
            // A missing quantity is sent as 1, and toPlainString keeps an exponent out of the
            // quantity text.
            document["quantity"] = info.quantity1023?.toPlainString() ?: "1"
            document["unit"] = "${info.measureUnit2108 ?: UnitCode.PIECE.code}"
            document["rawLabel"] = String(info.kmRaw, Charsets.UTF_8)

            val check =
                connection.postWithRetry(
                    data = body,
                    path = "labelcheck.json",
                    print = false,
                    externalId = seq
                ) as MutableMap<String?, Any?>
            labledMap[info.uuid] = check

            resultCode = (check["reqResult"] as Double).toInt()

            val res = "mark ${String(info.kmRaw, Charsets.UTF_8)} -> result: $resultCode"
            println(res)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return resultCode
    }
}
