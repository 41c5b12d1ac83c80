/*
 * Drives a fiscal register through a bound Android service. connect binds the service and waits
 * until the IFiscalCore binder reports ready; every print, receipt, shift, report and mark-check
 * call then goes through that binder. Each remote call receives exceptionCallback, which records
 * the first reported error in errorMessage and voids the open receipt instead of throwing. Callers
 * later call checkError, which raises that stored message as a RuntimeException. Receipts keep a
 * fixed call order on the core: cashier and taxation, OpenRec, per-item tags and PrintRecItem,
 * PrintRecTotal, payments, then CloseRec.
 */
package com.melrinia.cashdesk.android.mspos

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import androidx.core.text.trimmedLength
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.MarkCode
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.enums.AgentTagManual
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.UnitCode
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.DeviceReportType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmConnectionType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.MarkUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.melrinia.cashdesk.android.mspos.beans.Report
import com.multisoft.drivers.fiscalcore.IAuth
import com.multisoft.drivers.fiscalcore.IExceptionCallback
import com.multisoft.drivers.fiscalcore.IFiscalCore
import com.multisoft.drivers.fiscalcore.IOismResultCallback
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * All state lives in the instance. fiscalCore stays null until connect succeeds and becomes null
 * again after close or a service disconnect. Most methods dereference it with !!, so calling them
 * while disconnected throws NullPointerException.
 */
class MsposProtocol : KkmInterface {
    /**
     * Supplies the Android Context that connect uses to bind the service and that the slip
     * printers use to look up drawables. It must be set before connect; otherwise binding is
     * skipped and connect times out.
     */
    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null

    /**
     * Set only by RemoteServiceConnection.onServiceConnected and cleared by onServiceDisconnected,
     * close and a failed connect.
     */
    private var fiscalCore: IFiscalCore? = null

    /**
     * Recreated on every service connection and passed to each remote call. It is the only path by
     * which core errors reach errorMessage.
     */
    private var exceptionCallback: ExceptionCallback? = null
    /**
     * Holds at most one pending error. setError writes it only when it is empty, and checkError
     * clears it when it throws.
     */
    private var errorMessage: String? = null
    /**
     * Set to true at the end of each register, whether it succeeds or fails, and never set back to
     * false here. Once it is true, ExceptionCallback drops error code 5.
     */
    private var registerCompleted = false
    /**
     * Lazily built cache for availableReports; it stays null until the first call.
     */
    private var reports: ArrayList<DeviceReportType>? = null
    /**
     * Kept so that close and a failed connect unbind the same ServiceConnection instance that
     * bindService received.
     */
    private var serviceConnection: ServiceConnection? = null

    /**
     * Receives mark-check results while validateMark polls. It writes oismResult and
     * oismQueryResult, which validateMark reads afterwards.
     */
    private var oismResultCallback: OismResultCallback? = null
    /**
     * validateMark returns this value, which is the uid last delivered by OismResultCallback.
     */
    private var oismResult = 0
    /**
     * validateMark stops polling once this holds a non-empty string.
     */
    private var oismQueryResult: String? = null

    private var auth: Auth? = null
    private var authOpMode: Int? = null

    /**
     * Maps the three linear barcode types to core codes. QR has no entry because printBarcodeLine
     * sends QR through PrintQRCode; any other unmapped type falls back to code 0.
     */
    private val BARCODE_TYPE = mapOf(
            BarcodeType.EAN13 to BarCodeManual.EAN13.value,
            BarcodeType.EAN8 to BarCodeManual.EAN8.value,
            BarcodeType.CODE128 to BarCodeManual.CODE128.value
    )
    /**
     * Maps each Vat to the tax index that SetItemTaxes and FNMakeCorrectionRec receive. A Vat
     * missing from this map makes register and registerCorrection throw IllegalArgumentException
     * before the value is sent.
     */
    private val VAT_MAP = mapOf(
            Vat.VAT_0 to 4,
            Vat.VAT_10 to 1,
            Vat.VAT_20 to 0,
            Vat.WITHOUT_VAT to 5,
            Vat.VAT_120 to 2,
            Vat.VAT_110 to 3,
            Vat.VAT_5 to 6,
            Vat.VAT_7 to 7,
            Vat.VAT_105 to 8,
            Vat.VAT_107 to 9,
            Vat.VAT_22 to 10,
            Vat.VAT_122 to 11
    )
    /**
     * Maps payment kinds to the core pay-type codes used by PrintRecItemPay. register also feeds
     * these codes to PayTypeManual.getByValue to pick each payment's caption.
     */
    private val paymentMap = mapOf(
        PaymentType.CASH to 0,
        PaymentType.CARD to 1,
        PaymentType.PREPAY to 3,
        PaymentType.POSTPAY to 2,
        PaymentType.OTHER to 4
    )

    /**
     * Keys are Build.MODEL in upper case under the default locale; values are the model names
     * reported to callers. collectInfo yields null for a model that is absent, while kkmInfo
     * substitutes a fixed vendor string.
     */
    private val MODELS: MutableMap<String, String> = HashMap()

    init {
        MODELS["V1S-G"] = "MSPOS-K"
        MODELS["V1S"] = "MSPOS-K"
        MODELS["V2"] = "MSPOS-K"
        MODELS["T1MINI-G"] = "MSPOS-T-Ф"
        MODELS["T1MINI"] = "MSPOS-T-Ф"
        MODELS["P1_4G"] = "MSPOS-Е-Ф"
        MODELS["P1_4G-G"] = "MSPOS-Е-Ф"
        MODELS["P1_4G-R"] = "MSPOS-Е-Ф"
        MODELS["P1_4G-EU"] = "MSPOS-Е-Ф"
    }

    /**
     * The binder arrives here asynchronously after bindService. connect's polling loop can only
     * end once this method has stored fiscalCore. Each connection creates fresh callback stubs, so
     * stubs from an earlier binding are not reused.
     */
    inner class RemoteServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            fiscalCore = IFiscalCore.Stub.asInterface(boundService)
            exceptionCallback = ExceptionCallback()
            oismResultCallback = OismResultCallback()
            auth = Auth()
        }

        /**
         * After this runs, every method that uses fiscalCore!! throws, and methods that use
         * fiscalCore? quietly do nothing.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            fiscalCore = null
            exceptionCallback = null
            oismResultCallback = null
            auth = null
        }
    }

    /**
     * Result stores the mode it receives in authOpMode and returns it unchanged. Exchange returns
     * its message unchanged.
     */
    inner class Auth : IAuth.Stub() {
        @Throws(RemoteException::class)
        override fun Result(data: Int): Int {
            authOpMode = data
            return data
        }

        @Throws(RemoteException::class)
        override fun Exchange(message: String): String {
            return message
        }
    }

    /**
     * Decides which core errors count. Filtered errors are dropped; all others go to setError,
     * which keeps only the first.
     */
    inner class ExceptionCallback : IExceptionCallback.Stub() {
        @Throws(RemoteException::class)
        override fun HandleException(err: Int, message: String, taskId: Int, stack: String) {
            // Errors raised inside FNGetState, which isFnReady calls after each receipt, are
            // dropped, so they never become a pending error.
            if (stack.contains("FNGetState")) {
                return
            }

            // Errors whose stack mentions DirectIO are dropped the same way.
            if (stack.contains("DirectIO")) {
                return
            }

            // After any register has finished, error code 5 no longer counts; before that, it is
            // recorded like any other error.
            if (registerCompleted && err == 5) {
                return
            }

            setError("$err:$message")
        }
    }

    /**
     * Only uid and queryResult are kept; the other result fields are discarded.
     */
    inner class OismResultCallback : IOismResultCallback.Stub() {
        @Throws(RemoteException::class)
        override fun OismResult(
            uid: Int,
            requestStatus: Int,
            requestDateTime: String,
            processingMode: String,
            codeType: String,
            oismResponse: String,
            commodityId: String,
            queryResult: String,
        ) {
            oismResult = uid
            oismQueryResult = queryResult
        }
    }

    /**
     * Formats each byte as two lowercase hex digits with no separator. Java's formatter widens
     * negative Byte values by 256, so each byte yields exactly two characters. For example,
     * "AB".toByteArray() gives "4142", and a null array gives "".
     */
    private fun bytesToHexStringWithoutSpaces(fcBuff: ByteArray?): String {
        if (fcBuff == null) return ""
        val sb = StringBuilder()
        for (b in fcBuff) {
            sb.append(String.format("%02x", b))
        }
        return sb.toString().trim()
    }

    /**
     * Shares its monitor with setError, so reading and clearing the pending error cannot
     * interleave with a callback storing one. The 50 ms pause runs first, so an error the callback
     * records within that window is still caught by this check.
     */
    @Synchronized
    private fun checkError() {
        try {
            Thread.sleep(50)
        } catch (ignored: Exception) {
        }

        // проверка наличия ошибок
        if (errorMessage != null) {
            // The message is cleared before throwing, so the next operation starts with no pending
            // error.
            val e = RuntimeException(errorMessage)
            errorMessage = null
            throw e
        }
    }

    /**
     * Ready means an FN is installed and it is no longer waiting for obvimex.
     */
    private fun isFnReady(): Boolean {
        // Any FNGetState value other than the two listed states counts as ready. Errors from this
        // call are dropped by ExceptionCallback.
        val fnState = FnStateManual.fromValue(fiscalCore!!.FNGetState(exceptionCallback))
        return fnState != FnStateManual.FN_NOT_INSTALLED && fnState != FnStateManual.READY_TO_OBVIMEX
    }

    /**
     * Builds the byte form of a mark code: a two-byte prefix, the GTIN as hex left-padded to 12
     * digits, then the serial's bytes. For example, GTIN 255 gives "0000000000ff"; with serial
     * "AB" the string is "444d0000000000ff4142", which becomes 10 bytes. A null gtin throws
     * NullPointerException, and a non-numeric one throws NumberFormatException.
     */
    private fun prepareDataMatrix(markCode: MarkCode): ByteArray {
        val gtin = java.lang.Long.toHexString(markCode.gtin!!.toLong())
        val strBlD = StringBuilder(gtin)

        while (strBlD.length < 12) {
            strBlD.insert(0, "0")
        }

        // The PPE marking type uses a different prefix and never appends the serial; every other
        // marking code appends the serial bytes, or nothing when serial is null.
        val flZnk = if (markCode.markingCode != null && markCode.markingCode == MarkType.PPE.code) {
            "450d" + strBlD + bytesToHexStringWithoutSpaces("".toByteArray())
        } else {
            "444d" + strBlD + bytesToHexStringWithoutSpaces(markCode.serial?.toByteArray())
        }

        // Each pair of hex digits becomes one byte. The loop runs length / 2 times, reading
        // characters i and i + 1 on each pass.
        val ldata = ByteArray(flZnk.length / 2)
        var i = 0
        var j = 0

        while (j < ldata.size) {
            val s = flZnk.substring(i, i + 2)
            ldata[j] = s.toInt(16).toByte()
            i += 2
            j++
        }

        return ldata
    }

    /**
     * Converts the alignment to a core constant, then sends QR data to PrintQRCode and every other
     * type to PrintBarCode with its BARCODE_TYPE code.
     */
    private fun printBarcodeLine(barcodeType: BarcodeType, data: String, alignment: TextAlignment) {
        val fiscalAlignment = when (alignment) {
            TextAlignment.LEFT -> AlignManual.LEFT.value
            TextAlignment.CENTER -> AlignManual.CENTER.value
            TextAlignment.RIGHT -> AlignManual.RIGHT.value
        }
        val fiscalBarcodeType = BARCODE_TYPE.getOrDefault(barcodeType, 0)

        // вывод
        if (barcodeType === BarcodeType.QR) {
            fiscalCore!!.PrintQRCode(data, fiscalAlignment, exceptionCallback)
        } else {
            fiscalCore!!.PrintBarCode(fiscalBarcodeType, fiscalAlignment, data, exceptionCallback)
        }
    }

    /**
     * Sends the image bytes unchanged as a raster; nothing here decodes or checks them.
     */
    private fun printImageLine(image: ByteArray?) {
        fiscalCore!!.PrintRaster(image, exceptionCallback)
    }

    /**
     * The left text's size sets the font for the whole aligned row; the right text's size is not
     * consulted. The font is reset to 0 afterwards, so the next line prints in the default size.
     */
    private fun printLeftRightLine(left: String, right: String, typeSize: TextSize?) {
        when (typeSize) {
            TextSize.SMALL -> fiscalCore!!.SetFont(4, exceptionCallback)
            TextSize.MEDIUM -> fiscalCore!!.SetFont(10, exceptionCallback)
            TextSize.LARGE -> fiscalCore!!.SetFont(15, exceptionCallback)
            TextSize.X_LARGE -> fiscalCore!!.SetFont(20, exceptionCallback)
            null -> fiscalCore!!.SetFont(0, exceptionCallback)
        }
        fiscalCore!!.PrintLineAligned(left, right, exceptionCallback)
        fiscalCore!!.SetFont(0, exceptionCallback)
    }

    /**
     * Sizes map to fonts as follows: SMALL 4, MEDIUM 10, LARGE 15, X_LARGE 20, and null 0. The
     * font is reset to 0 after the line, so the size never carries over.
     */
    private fun printLineText(data: String, alignment: TextAlignment, typeSize: TextSize?) {
        when (typeSize) {
            TextSize.SMALL -> fiscalCore!!.SetFont(4, exceptionCallback)
            TextSize.MEDIUM -> fiscalCore!!.SetFont(10, exceptionCallback)
            TextSize.LARGE -> fiscalCore!!.SetFont(15, exceptionCallback)
            TextSize.X_LARGE -> fiscalCore!!.SetFont(20, exceptionCallback)
            null -> fiscalCore!!.SetFont(0, exceptionCallback)
        }
        val fiscalAlignment = when (alignment) {
            TextAlignment.LEFT -> AlignManual.LEFT.value
            TextAlignment.CENTER -> AlignManual.CENTER.value
            TextAlignment.RIGHT -> AlignManual.RIGHT.value
        }

        // вывод
        fiscalCore!!.PrintLine(fiscalAlignment, data, exceptionCallback)
        fiscalCore!!.SetFont(0, exceptionCallback)
    }

    /**
     * Uses a safe call, so it prints nothing while disconnected, unlike the helpers that use !!.
     */
    private fun printText(text: String?) {
        fiscalCore?.PrintLine(AlignManual.LEFT.value, text, exceptionCallback)
    }

    /**
     * Prints a card-terminal slip as its own non-fiscal receipt: a blank line, a drawable logo
     * raster, another blank line, then the text line by line. Trailing empty lines are dropped by
     * dropLastWhile, and interior whitespace-only lines become blank feeds. For example,
     * "A\n\nB\n" prints A, a blank line, then B. A null text throws NullPointerException.
     */
    private fun printVtbDataphoneSlip(printDocument: PrintDocument) {
        fiscalCore!!.OpenRec(RecTypeManual.UNFISCAL.value, exceptionCallback)

        printLine(1)
        fiscalCore!!.PrintRaster(
            imageToBytes(
                requestContext!!.context,
                requestContext!!.context.resources.getIdentifier(
                    "vtb_slip",
                    "drawable",
                    requestContext!!.context.packageName
                )
            ),
            exceptionCallback
        )
        printLine(1)

        val strings = printDocument.text!!.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        for (s in strings) {
            if (s.trimmedLength() == 0) {
                printLine(1)
            } else {
                printText(s)
            }
        }

        fiscalCore!!.CloseRec(exceptionCallback)
    }

    /**
     * Only the first error is recorded. RecVoid is called first, so a receipt open when the core
     * reports a failure is voided before the message is stored.
     */
    @Synchronized
    private fun setError(error: String) {
        if (errorMessage == null) {
            val core = fiscalCore!!
            core.RecVoid(exceptionCallback)
            errorMessage = error
        }
    }

    /**
     * Reformats req.date from day.month.year into the year-month-day pattern with a literal Z and
     * midnight time; both formatters use the default zone, so the time prints as 00:00:00.000. Tag
     * 1260 then receives sub-tags 1262 to 1265 in this order: id, formatted date, number, data.
     */
    private fun setIndustryRequisite(req: IndustryRequisite) {
        val sdf = SimpleDateFormat("dd.MM.yyyy")
        val attr = intArrayOf(1262, 1263, 1264, 1265)
        val date = sdf.parse(req.date)
        val core = fiscalCore!!

        core.SetSTLVTagAttribute(1260, attr, arrayOf(req.id, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date), req.number, req.data), exceptionCallback)
    }

    /**
     * Sends only the shipper fields that are non-empty: INN under 1226, name under 1225, and the
     * first phone only under 1171. An item with no shipper sends nothing.
     */
    private fun setProviderInfo(item: ReceiptItem) {
        val core = fiscalCore!!

        item.shipper?.let { shipper ->
            if (!shipper.inn.isNullOrEmpty()) {
                core.SetTagAttribute(1226, item.shipper!!.inn, exceptionCallback)
            }

            if (!shipper.name.isNullOrEmpty()) {
                core.SetTagAttribute(1225, item.shipper!!.name, exceptionCallback)
            }

            if (!shipper.phones.isNullOrEmpty()) {
                core.SetTagAttribute(1171, "${item.shipper!!.phones?.get(0)}", exceptionCallback)
            }
        }
    }

    /**
     * The list is built once from Report.values() and then returned on every call as the same
     * mutable instance.
     */
    override fun availableReports(): List<DeviceReportType> {
        if (reports != null) {
            return reports!!
        }

        reports = ArrayList()

        for (it in Report.values()) {
            reports!!.add(DeviceReportType(it.name, it.description, it.params))
        }

        return reports!!
    }

    /**
     * Depends only on the build check, not on whether the service is bound or ready.
     */
    override fun canConnect(): Boolean {
        return BuildUtils.isMspos()
    }

    /**
     * The two branches differ only in receipt type: PAY_OUT when payOut is true, PAY_IN otherwise.
     * Each prints the optional texts, one item of quantity 1 priced at amount, the total, and a
     * single cash payment of the same amount. No checkError follows, so errors stay pending until
     * the next method that checks.
     */
    override fun cash(cashier: Cashier, payOut: Boolean, amount: BigDecimal, texts: List<String>?) {
        val fiscalCore = this.fiscalCore!!
        if (payOut) {
            fiscalCore.SetUserName(cashier.name, exceptionCallback)
            fiscalCore.OpenRec(RecTypeManual.PAY_OUT.value, exceptionCallback)

            texts?.forEach {
                printText(it)
            }

            fiscalCore.PrintRecItem("1", amount.toString(), "купюры", "", exceptionCallback)
            fiscalCore.PrintRecTotal(exceptionCallback)

            val payType = PayTypeManual.CASH
            fiscalCore.PrintRecItemPay(payType.value, amount.toString(), payType.description, exceptionCallback)

            fiscalCore.CloseRec(exceptionCallback)
        } else {
            fiscalCore.SetUserName(cashier.name, exceptionCallback)
            fiscalCore.OpenRec(RecTypeManual.PAY_IN.value, exceptionCallback)

            texts?.forEach {
                printText(it)
            }

            fiscalCore.PrintRecItem("1", amount.toString(), "купюры", "", exceptionCallback)
            fiscalCore.PrintRecTotal(exceptionCallback)

            val payType = PayTypeManual.CASH
            fiscalCore.PrintRecItemPay(payType.value, amount.toString(), payType.description, exceptionCallback)

            fiscalCore.CloseRec(exceptionCallback)
        }
    }

    /**
     * Always throws; this protocol offers no server connection check.
     */
    override fun checkOfdConnection() {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Unbinds only when both a context and a binder exist. Any exception from unbindService is
     * printed and swallowed, so close never throws.
     */
    override fun close() {
        try {
            if (requestContext?.context != null && fiscalCore != null) {
                requestContext!!.context!!.unbindService(serviceConnection!!)
                fiscalCore = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the service, then polls every 50 ms for up to 5000 ms until the binder exists and
     * IsReady returns true. On timeout it unbinds, clears fiscalCore and throws. When
     * requestContext or its context is null, the bind call is skipped, so the loop always times
     * out.
     */
    override fun connect(settings: Map<String, String>) {
        serviceConnection = RemoteServiceConnection()
        val serviceIntent = Intent("com.multisoft.drivers.fiscalcore.IFiscalCore")
        serviceIntent.setPackage("com.multisoft.drivers.fiscalcore")

        requestContext?.context?.bindService(serviceIntent, serviceConnection!!, Context.BIND_AUTO_CREATE)

        val endTime = System.currentTimeMillis() + 5000

        // IsReady is reached through a safe call, so the loop keeps waiting while
        // onServiceConnected has not yet set fiscalCore.
        while (System.currentTimeMillis() < endTime && fiscalCore?.IsReady() != true) {
            Thread.sleep(50)
        }

        if (fiscalCore?.IsReady() != true) {
            try {
                requestContext?.context?.unbindService(serviceConnection!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            fiscalCore = null
            throw Exception("Невозможно подключиться к фискальному ядру")
        }
    }

    /**
     * Reads GetDeviceSn, unlike collectInfo and kkmInfo, which read GetSerial. It returns null
     * while disconnected.
     */
    val deviceSerialNumber: String?
        get() = fiscalCore?.GetDeviceSn(exceptionCallback)

    /**
     * Reports a fixed vendor string, the MODELS entry for this device (null when the model is
     * unknown) and GetSerial.
     */
    override fun collectInfo(): DeviceVendorInfo {
        val model = MODELS[android.os.Build.MODEL.uppercase(Locale.getDefault())]

        val serial = fiscalCore?.GetSerial(exceptionCallback)

        return DeviceVendorInfo("MSPOS", model, serial)
    }

    /**
     * The shift opening time is parsed with a literal Z in the default zone. shiftDuration is now
     * minus that time, and 86,400,000 ms is 24 hours, so a shift opened 25 hours ago gives
     * 90,000,000 and is flagged as expired. The shift counts as open only when GetDayState is 1,
     * and a missing last receipt number becomes 0.
     */
    override fun collectKkmState(): KkmCurrentState {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val shiftDuration = Calendar.getInstance().time.time - format.parse(fiscalCore?.GetDayOpenDateTime(exceptionCallback)).time
        val lastReceiptNumber = fiscalCore?.GetDayLastReceiptNumber(exceptionCallback)
        val shiftOpenTime = DateUtils.convertUtcToLocal(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(fiscalCore?.GetDayOpenDateTime(exceptionCallback)).time)
        return KkmCurrentState(
            fiscalCore?.GetDayState(exceptionCallback) == 1,
            shiftDuration >= 86400000L,
            fiscalCore!!.GetDayNumber(exceptionCallback).toLong(),
            (lastReceiptNumber ?: 0).toLong(),
            0L,
            shiftOpenTime
        )
    }

    /**
     * Builds modelInfo as the mapped name followed by the raw Build.MODEL in parentheses.
     * validUntil is null when FNGetLifetime is null or empty. Whitespace is stripped from the tax
     * id, so "12 34 " becomes "1234". Only core version 4 reports V_1_2; every other value,
     * including null, reports V_1_05.
     */
    override fun kkmInfo(): KkmInfo {
        val model = if (MODELS.containsKey(android.os.Build.MODEL.uppercase(Locale.getDefault()))) {
            MODELS[android.os.Build.MODEL.uppercase(Locale.getDefault())]!!
        } else {
            "MSPOS"
        }

        val modelInfo = String.format("%s (%s)", model, android.os.Build.MODEL)

        val fsInfo = fiscalCore?.FNGetLifetime(exceptionCallback)

        val serialNumber = fiscalCore?.GetSerial(exceptionCallback)
        val nextFd = fiscalCore?.FNGetNumber(exceptionCallback)
        val validUntil = if (!fsInfo.isNullOrEmpty()) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(fsInfo)?.time
        } else {
            null
        }

        val regNum = fiscalCore?.GetRegNum(exceptionCallback)?.trim()
        val connectionType = KkmConnectionType.USB
        val taxId = fiscalCore?.GetTaxId(exceptionCallback)?.filterNot { it.isWhitespace() }
        val ffdVersion = if (fiscalCore?.GetCurrentFfdVersion(exceptionCallback) == 4) FFDVersion.V_1_2 else FFDVersion.V_1_05

        return KkmInfo("MSPOS", modelInfo, serialNumber, nextFd, validUntil, regNum, 3, connectionType, taxId, ffdVersion)
    }

    /**
     * Line width in characters; print passes it to TextBuilder when building filler lines.
     */
    override val widthReceipt: Int
        get() = 32

    /**
     * Dispatches in this order: the dataphone protocol goes to its slip printer, the card-terminal
     * provider checked next goes to printSolarSlip, and everything else becomes a generic
     * non-fiscal receipt. Only the generic path ends with checkError.
     */
    override fun print(document: PrintDocument): Boolean {
        if (document.cardTerminalProtocol != null && document.cardTerminalProtocol === CardTerminalProtocol.DATAPHONE_VTB) {
            printVtbDataphoneSlip(document)
            return true
        }

        // Слип терминала SOLAR
        if (document.cardTerminalProvider == CardTerminalProvider.SOLAR) {
            printSolarSlip(requestContext!!.context!!, fiscalCore!!, exceptionCallback!!, document)
            return true
        }

        fiscalCore!!.OpenRec(RecTypeManual.UNFISCAL.value, exceptionCallback)

        // Text with two or more newlines is printed one PrintLine per piece, keeping empty pieces,
        // so "a\nb\nc\n" prints four lines. Text with fewer newlines, such as "a\nb", goes out in
        // a single PrintLine call.
        if (document.text != null) {
            val newLineCount = document.text!!.count { char -> char == '\n' }

            if (newLineCount >= 2) {
                document.text!!
                    .split("\n".toRegex())
                    .toTypedArray()
                    .forEach { lineData -> fiscalCore?.PrintLine(AlignManual.LEFT.value, lineData, exceptionCallback) }
            } else {
                fiscalCore?.PrintLine(AlignManual.LEFT.value, document.text, exceptionCallback)
            }
        }

        if (document.lines.isNotEmpty()) {
            val textLineBuilder = TextBuilder(widthReceipt)

            // One TextLine can print several rows: center first, then left or right when only one
            // of them is set, then a left-right pair when both are set, then filler. For example,
            // center plus left prints two rows.
            for (line in document.lines) {
                if (line is TextLine) {
                    if (line.center != null) {
                        printLineText(
                            line.center!!.text,
                            TextAlignment.CENTER,
                            line.center!!.size
                        )
                    }

                    if (line.left != null && line.right == null) {
                        printLineText(
                            line.left!!.text,
                            TextAlignment.LEFT,
                            line.left!!.size
                        )
                    }

                    if (line.right != null && line.left == null) {
                        printLineText(
                            line.right!!.text,
                            TextAlignment.RIGHT,
                            line.right!!.size
                        )
                    }

                    if (line.left != null && line.right != null) {
                        printLeftRightLine(
                            line.left!!.text,
                            line.right!!.text,
                            line.left!!.size
                        )
                    }

                    // The filler text is expanded across widthReceipt by TextBuilder and printed
                    // centered. clean runs after every TextLine, so fills never accumulate between
                    // lines.
                    if (line.filler != null) {
                        printLineText(
                            textLineBuilder.fill(line.filler!!.text).build(),
                            TextAlignment.CENTER,
                            line.filler!!.size
                        )
                    }

                    textLineBuilder.clean()
                }

                // The type checks are separate ifs, but a line matches at most one of them and
                // prints exactly one element.
                if (line is BarcodeLine) {
                    printBarcodeLine(line.type, line.barcode, line.alignment)
                }

                if (line is ImageLine) {
                    printImageLine(line.image)
                }
            }
        }

        fiscalCore!!.CloseRec(exceptionCallback)

        checkError()

        return true
    }

    /**
     * Always prints the data as a centered QR code, whatever type is passed. It returns true
     * without checking for errors and does nothing while disconnected.
     */
    override fun printBarcode(data: String, type: BarcodeType): Boolean {
        fiscalCore?.PrintQRCode(data, AlignManual.CENTER.value, exceptionCallback)
        return true
    }

    /**
     * Prints the alcohol sale confirmation as one non-fiscal receipt: name, INN, KPP (a dash when
     * empty), register, receipt, shift, reformatted date, QR of the url, url text, then the sign.
     * A null additionalInfo, name or url throws NullPointerException. The date is parsed with
     * DateUtils' UTM format and printed with its month-name format.
     */
    override fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean {
        fiscalCore!!.OpenRec(RecTypeManual.UNFISCAL.value, exceptionCallback)

        val additionalInfo = utmInfo.additionalInfo!!
        printTextCenter(additionalInfo.name!!)
        printLine(1)
        printText("ИНН: ${additionalInfo.inn}")
        printText("КПП: ${if (!additionalInfo.kpp.isNullOrEmpty()) additionalInfo.kpp else "-"}")
        printText("Касса: ${additionalInfo.kassa}")
        printText("Чек: ${additionalInfo.number}")
        printText("Смена: ${additionalInfo.shift}")
        printText("Дата: ${DateUtils.getDateMonthNameYearTimeFormat().format(DateUtils.getUtmDateFormat().parse(utmInfo.operationDate))}")
        printLine(1)
        printBarcode(utmInfo.url!!, BarcodeType.QR)
        printLine(1)
        printText(utmInfo.url!!)
        printLine(1)
        printText(StringUtils.delimitBySpace(utmInfo.sign, ' ', 2))
        printLine(4)

        fiscalCore!!.CloseRec(exceptionCallback)
        return true
    }

    /**
     * Feeds the given number of empty lines; zero or a negative count prints nothing.
     */
    fun printLine(printLineCount: Int) {
        var i = 0
        while (i < printLineCount) {
            fiscalCore!!.PrintLine(AlignManual.LEFT.value, "", exceptionCallback)
            i++
        }
    }

    /**
     * Prints the whole list in a single non-fiscal receipt, with each null entry printed as a
     * blank line.
     */
    fun printLines(lines: List<String?>) {
        fiscalCore!!.OpenRec(RecTypeManual.UNFISCAL.value, exceptionCallback)
        for (line in lines) {
            if (line == null) {
                printLine(1)
            } else {
                printText(line)
            }
        }
        fiscalCore!!.CloseRec(exceptionCallback)
    }

    /**
     * Prints a price tag: two centered names, an optional EAN13 barcode, a price caption, the
     * formatted price, a signature rule and four feed lines. The last character of the barcode is
     * cut before it is sent, so "1234567890128" goes out as "123456789012". A null name throws
     * NullPointerException.
     */
    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        fiscalCore!!.OpenRec(RecTypeManual.UNFISCAL.value, exceptionCallback)
        printTextCenter(nomenclaturePriceInfo.evneVexName!!)
        printLine(1)
        printTextCenter(nomenclaturePriceInfo.nomenclatureName!!)
        printLine(1)
        if (nomenclaturePriceInfo.barcode != null && nomenclaturePriceInfo.barcode!!.isNotEmpty()) {
            fiscalCore!!.PrintBarCode(
                BarCodeManual.EAN13.value,
                AlignManual.CENTER.value,
                nomenclaturePriceInfo.barcode!!.substring(0, nomenclaturePriceInfo.barcode!!.length - 1),
                exceptionCallback
            )
        }
        printLine(1)
        printTextCenter("Цена, руб.")
        printLine(1)
        printTextCenter(PriceFormat.format(nomenclaturePriceInfo.sellingPrice))
        printLine(1)
        printTextCenter("_____________________________")
        printLine(4)
        fiscalCore!!.CloseRec(exceptionCallback)
    }

    fun printTextCenter(value: String) {
        fiscalCore!!.PrintLine(AlignManual.CENTER.value, value, exceptionCallback)
    }

    /**
     * Always throws; combined text and QR printing is not offered here.
     */
    override fun printTextWithQr(text: String, qr: String) {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Both values come through safe calls, so both are null while disconnected.
     */
    override fun readOfdStatus(): OfdStatus {
        return OfdStatus(fiscalCore?.GetOfdHost(exceptionCallback), fiscalCore?.GetOfdPort(exceptionCallback)?.toLong())
    }

    /**
     * Runs one fiscal receipt end to end. It sets the cashier, taxation and receipt type, opens
     * the receipt, sends buyer tags and then each item with its tags, adds correction data, the
     * total, payments and change, closes the receipt and opens the drawer. When the storage
     * reports ready, it returns the fiscal data; otherwise it returns FAIL.
     */
    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo {
        val fiscalCore = this.fiscalCore!!
        // With print false, ForcePrintForm(false) is sent before any other call.
        if (!print) {
            fiscalCore.ForcePrintForm(false, exceptionCallback)
        }

        val correction = receipt.correction
        // A correction receipt with no items but with correction data goes to registerCorrection
        // instead. Its document date is parsed as day.month.year at local midnight, in
        // milliseconds.
        if (CommonUtils.isCorrection(receipt.type) && receipt.items.isNullOrEmpty() && correction != null) {
            val cal = Calendar.getInstance()
            cal.time = SimpleDateFormat("dd.MM.yyyy").parse(correction.documentDate)
            return registerCorrection(receipt, cal.timeInMillis, print)
        }

        // The mapping is exhaustive over ReceiptType, so adding a new receipt type requires a new
        // branch here.
        val receiptType = when (receipt.type) {
            ReceiptType.SALE -> RecTypeManual.SELL.value
            ReceiptType.SALE_RETURN -> RecTypeManual.SELL_REFUND.value
            ReceiptType.PURCHASE -> RecTypeManual.BUY.value
            ReceiptType.PURCHASE_RETURN -> RecTypeManual.BUY_REFUND.value
            ReceiptType.ENTRY_CASH -> RecTypeManual.PAY_IN.value
            ReceiptType.PAY_CASH -> RecTypeManual.PAY_OUT.value
            ReceiptType.CORRECTION_SALE -> RecTypeManual.SELL_CORRECTION.value
            ReceiptType.CORRECTION_SALE_RETURN -> RecTypeManual.SELL_REFUND_CORRECTION.value
            ReceiptType.CORRECTION_PURCHASE -> RecTypeManual.PURCHASE_CORRECTION.value
            ReceiptType.CORRECTION_PURCHASE_RETURN -> RecTypeManual.PURCHASE_REFUND_CORRECTION.value
        }

        if (!receipt.cashier?.inn.isNullOrEmpty()) {
            fiscalCore.SetCashierTaxId(receipt.cashier?.inn, exceptionCallback)
        }
        if (!receipt.cashier?.name.isNullOrEmpty()) {
            fiscalCore.SetUserName(receipt.cashier?.name, exceptionCallback)
        }
        // Raises any error from the cashier calls before taxation is set, so the taxation check
        // below sees only taxation errors.
        checkError()

        fiscalCore.SetTaxationUsing(TaxSystem.getValueForKkt(receipt.taxSystem!!.code), exceptionCallback)

        // Проверка на использование системы налогообложения
        try {
            // Any pending error at this point is replaced by a fixed message about the taxation
            // system, and the core's own message is lost.
            checkError()
        } catch (e: Exception) {
            throw IllegalArgumentException("Неверная система налогообложения")
        }

        // Becomes "1.0", "1.05", "1.1" or "1.2", or null for any other code. Every branch guarded
        // by "1.2" is skipped unless the code is 4.
        val version = parseFfdVersion(fiscalCore.GetCurrentFfdVersion(exceptionCallback))

        fiscalCore.OpenRec(receiptType, exceptionCallback)

        // An address containing @ or starting with + is sent unchanged. Anything else gets a
        // leading +, so "123" is sent as "+123". An empty or null address sends nothing.
        receipt.client?.address?.takeIf { it.isNotEmpty() }?.let { clientAddress ->
            val clientContact = if ((clientAddress.contains("@") || clientAddress.startsWith("+"))) {
                clientAddress
            } else {
                "+$clientAddress"
            }

            fiscalCore.SendClientAddress(clientContact, exceptionCallback)
        }

        if (!receipt.client?.name.isNullOrEmpty()) {
            fiscalCore.SetTagAttribute(1227, receipt.client?.name, exceptionCallback)
        }
        if (!receipt.paymentAddress.isNullOrEmpty()) {
            fiscalCore.SetTagAttribute(1187, receipt.paymentAddress, exceptionCallback)
        }
        if (!receipt.client?.inn.isNullOrEmpty()) {
            fiscalCore.SetTagAttribute(1228, receipt.client?.inn, exceptionCallback)
        }

        // These buyer detail tags are sent only for version 1.2, and each one only when non-empty.
        if ("1.2" == version) {
            if (!receipt.client?.birthDay.isNullOrEmpty()) {
                fiscalCore.SetTagAttribute(1243, receipt.client?.birthDay, exceptionCallback)
            }
            if (!receipt.client?.citizenship.isNullOrEmpty()) {
                fiscalCore.SetTagAttribute(1244, receipt.client?.citizenship, exceptionCallback)
            }
            if (!receipt.client?.documentCode.isNullOrEmpty()) {
                fiscalCore.SetTagAttribute(1245, receipt.client?.documentCode, exceptionCallback)
            }
            if (!receipt.client?.document.isNullOrEmpty()) {
                fiscalCore.SetTagAttribute(1246, receipt.client?.document, exceptionCallback)
            }
            if (!receipt.client?.physicalAddress.isNullOrEmpty()) {
                fiscalCore.SetTagAttribute(1254, receipt.client?.physicalAddress, exceptionCallback)
            }
        }

        if (!receipt.additional.isNullOrEmpty()) {
            fiscalCore.SetTagAttribute(1192, receipt.additional, exceptionCallback)
        }

        // A null item list throws NullPointerException here. The earlier shortcut returns only
        // when items are empty and correction data is present.
        for (item in receipt.items!!) {
            // Every tag for an item is sent before that item's PrintRecItem, and the loop keeps
            // that order for each item.
            fiscalCore.SetTagAttribute(1214, "${item.calculationMethod?.fnCode}", exceptionCallback)
            fiscalCore.SetTagAttribute(1212, "${item.paymentSubject?.code}", exceptionCallback)

            // A null vat throws NullPointerException; a Vat missing from VAT_MAP throws
            // IllegalArgumentException naming its description. Both happen after OpenRec.
            if (!VAT_MAP.containsKey(item.vat!!)) {
                throw IllegalArgumentException("Неподдерживаемый НДС: " + item.vat!!.description)
            }

            VAT_MAP[item.vat]?.let { fiscalCore.SetItemTaxes(it, exceptionCallback) }
            fiscalCore.SetShowTaxes(true, exceptionCallback)

            if (!item.countryCode.isNullOrEmpty()) {
                fiscalCore.SetTagAttribute(1230, item.countryCode, exceptionCallback)
            }
            if (!item.customsDeclaration.isNullOrEmpty()) {
                fiscalCore.SetTagAttribute(1231, item.customsDeclaration, exceptionCallback)
            }

            if ("1.2" == version) {
                // A missing unit code defaults to the piece code.
                fiscalCore.SetTagAttribute(2108, "${item.unitCode ?: UnitCode.PIECE.code}", exceptionCallback)
            }
            // Under version 1.2, a raw code goes out as text under tag 1163 and is checked at
            // once, whether or not markType is set. Otherwise, an item with both markType and
            // rawCode is parsed and sent as bytes under 1162 via prepareDataMatrix.
            if ("1.2" == version && item.rawCode != null) {
                fiscalCore.SetTagAttribute(1163, item.rawCode, exceptionCallback)
                checkError()
            } else if (item.markType != null && item.rawCode != null) {
                val parseMarkCode = MarkUtils.convertToMarkCode(item.rawCode!!)
                fiscalCore.SetTagByteAttribute(1162, prepareDataMatrix(parseMarkCode), exceptionCallback)
            }

            if (item.agentType != null) {
                // Tag 1222 carries the agent kind. Types outside the listed ones send no 1222 tag.
                when (item.agentType) {
                    AgentType.BANK_PAYMENT_AGENT -> fiscalCore.SetTagAttribute(1222, AgentTagManual.BANK_PAY_AGENT.value.toString(), exceptionCallback)
                    AgentType.BANK_PAYMENT_SUBAGENT -> fiscalCore.SetTagAttribute(1222, AgentTagManual.BANK_PAY_SUBAGENT.value.toString(), exceptionCallback)
                    AgentType.PAYMENT_AGENT -> fiscalCore.SetTagAttribute(1222, AgentTagManual.PAY_AGENT.value.toString(), exceptionCallback)
                    AgentType.PAYMENT_SUBAGENT -> fiscalCore.SetTagAttribute(1222, AgentTagManual.PAY_SUBAGENT.value.toString(), exceptionCallback)
                    AgentType.ATTORNEY -> fiscalCore.SetTagAttribute(1222, AgentTagManual.ATTORNEY.value.toString(), exceptionCallback)
                    AgentType.COMMISSIONER -> fiscalCore.SetTagAttribute(1222, AgentTagManual.COMMISSION_AGENT.value.toString(), exceptionCallback)
                    AgentType.AGENT -> fiscalCore.SetTagAttribute(1222, AgentTagManual.AGENT.value.toString(), exceptionCallback)
                    else -> {
                    }
                }

                when (item.agentType) {
                    // Bank agents send the transfer operator's address, INN, name and operation,
                    // plus the first receiver and first transfer phone. Provider info follows only
                    // under version 1.2.
                    AgentType.BANK_PAYMENT_AGENT, AgentType.BANK_PAYMENT_SUBAGENT -> {
                        fiscalCore.SetTagAttribute(1005, item.agent?.transferAddress, exceptionCallback)
                        fiscalCore.SetTagAttribute(1016, item.agent?.transferInn, exceptionCallback)
                        fiscalCore.SetTagAttribute(1026, item.agent?.transferName, exceptionCallback)
                        fiscalCore.SetTagAttribute(1044, item.agent?.operation, exceptionCallback)
                        item.agent?.receiverPhones?.takeIf { it.isNotEmpty() }?.let {
                            fiscalCore.SetTagAttribute(1073, it[0], exceptionCallback)
                        }
                        item.agent?.transferPhones?.takeIf { it.isNotEmpty() }?.let {
                            fiscalCore.SetTagAttribute(1075, it[0], exceptionCallback)
                        }
                        if ("1.2" == version) {
                            setProviderInfo(item)
                        }
                    }
                    // Payment agents always send provider info, then the first receiver and
                    // transfer phones when those lists are non-empty.
                    AgentType.PAYMENT_AGENT, AgentType.PAYMENT_SUBAGENT -> {
                        setProviderInfo(item)
                        item.agent?.receiverPhones?.takeIf { it.isNotEmpty() }?.let {
                            fiscalCore.SetTagAttribute(1073, it[0], exceptionCallback)
                        }
                        item.agent?.transferPhones?.takeIf { it.isNotEmpty() }?.let {
                            fiscalCore.SetTagAttribute(1075, it[0], exceptionCallback)
                        }
                    }
                    AgentType.ATTORNEY, AgentType.COMMISSIONER, AgentType.AGENT -> {
                        setProviderInfo(item)
                    }
                    else -> {}
                }
            }

            val mdlp = receipt.mdlp
            val requisite = item.industryRequisites?.firstOrNull()

            // The first matching branch wins. A drug with mdlp and requisite data uses that
            // requisite; a drug with mdlp but without usable data gets one built from the item and
            // mdlp. A veterinary drug uses its requisite when the data is non-empty, or a built
            // one when a requisite exists with empty data. Any other mark type sends its first
            // requisite. A veterinary drug with no requisite sends nothing.
            if ((item.markType == MarkType.PRESCRIPTION_DRUG || item.markType == MarkType.MEDICAMENT) && requisite != null && requisite.data.isNotEmpty() && mdlp != null) {
                setIndustryRequisite(requisite)
            } else if ((item.markType == MarkType.PRESCRIPTION_DRUG || item.markType == MarkType.MEDICAMENT) && mdlp != null) {
                setIndustryRequisite(IndustryRequisite.prescriptionDrugRequisite(item, mdlp))
            } else if ((item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG || item.markType == MarkType.VETERINARY_DRUG) && requisite != null && requisite.data.isNotEmpty()) {
                setIndustryRequisite(requisite)
            } else if ((item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG || item.markType == MarkType.VETERINARY_DRUG) && requisite != null) {
                setIndustryRequisite(IndustryRequisite.veterinaryPrescriptionDrugRequisite(item))
            } else if (!item.industryRequisites.isNullOrEmpty() && item.markType != MarkType.PRESCRIPTION_DRUG && item.markType != MarkType.MEDICAMENT && item.markType != MarkType.VETERINARY_PRESCRIPTION_DRUG && item.markType != MarkType.VETERINARY_DRUG) {
                setIndustryRequisite(item.industryRequisites!![0])
            }

            val nameWithFeatures = item.nameWithFeatures
            // наименование с признаками ограничено 128 символами
            val nameWithFiscalData = if (nameWithFeatures != null && receipt.printFeature && nameWithFeatures.isNotEmpty()) {
                nameWithFeatures.take(128)
            } else {
                item.shortName?.takeIf { it.isNotEmpty() } ?: item.name
            }

            fiscalCore.PrintRecItem(item.quantity.toString(), item.price.toString(), nameWithFiscalData, "", exceptionCallback)
            // Checking after each item stops the loop at the first item the core rejects.
            checkError()
        }

        // Correction receipts that do have items attach the reason code, date and number here,
        // before the total.
        if (correction != null) {
            fiscalCore.AddCorrectionRecItem1_1(CorrectionReason.fromDescription(receipt.correction!!.type!!.description).code, correction.documentDate, correction.documentNumber, exceptionCallback)
        }

        fiscalCore.PrintRecTotal(exceptionCallback)

        // Sums all payment amounts and compares them with total, or zero when total is null,
        // through MathUtils.subtract at two decimal places, then negates the result. The sign of
        // difference decides the cash caption below, and its value is sent as the change line.
        val difference = MathUtils.subtract(2, receipt.payments.values.fold(BigDecimal.ZERO) { acc, v -> acc.add(v) }, receipt.total ?: BigDecimal.ZERO).negate()

        fiscalCore.GetCompactMode(exceptionCallback)
        for (payment in receipt.payments) {
            fiscalCore.PrintRecItemPay(
                    paymentMap[payment.key]!!, payment.value.toString(),
                    if (payment.key === PaymentType.CASH && difference.negate() > BigDecimal.ZERO) {
                        PayTypeManual.CASH_RECEIVED.description
                    } else {
                        PayTypeManual.getByValue(paymentMap[payment.key]!!).description
                    },
                    exceptionCallback
            )
        }
        // The change line is sent on every receipt, even when difference is zero.
        fiscalCore.PrintRecItemPay(PayTypeManual.CASH.value, difference.toString(), "СДАЧА", exceptionCallback)
        fiscalCore.CloseRec(exceptionCallback)
        // The drawer opens after every receipt closes, whatever the payment kind.
        fiscalCore.OpenDrawer(exceptionCallback)

        checkError()

        // The fiscal data is read only when the storage is installed and is not waiting for
        // obvimex; otherwise the receipt returns FAIL with a fixed message.
        if (isFnReady()) {
            val fiscalLastDoc = Calendar.getInstance()

            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            val collDate = fiscalCore.FNGetLastDocDateTime(exceptionCallback)
            // A trailing Z is replaced by +0000 so that the Z zone pattern in dateFormat reads the
            // value as UTC. The other parsers here treat Z as a literal.
            val preparedDate = Pattern.compile("Z$").matcher(collDate).replaceAll("+0000")
            val currFiscalLastDoc = dateFormat.parse(preparedDate)!!

            fiscalLastDoc.time = currFiscalLastDoc

            val fiscalInfo = FiscalInfo(
                receipt.type,
                fiscalCore.FNGetNumber(exceptionCallback),
                fiscalCore.FNGetLastFDNum(exceptionCallback).toString(),
                fiscalCore.FNGetLastFiscalSign(exceptionCallback).toString(),
                fiscalLastDoc.timeInMillis,
                receipt.total
            )

            registerCompleted = true

            return ObvimexInfo(
                OperationStatus.SUCCESS,
                shiftNumber = fiscalCore.GetDayNumber(exceptionCallback).toLong(),
                receiptNumber = fiscalCore.GetDayLastReceiptNumber(exceptionCallback).toLong(),
                fiscalInfo = fiscalInfo
            )
        }

        registerCompleted = true
        return ObvimexInfo(OperationStatus.FAIL, error = "Ошибка фискализации")
    }

    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        TODO("Not yet implemented")
    }

    /**
     * Sends the whole correction as one FNMakeCorrectionRec call inside a CORRECTION_REC receipt:
     * a type code, five amounts, one tax index, a reason code, the date and the document number.
     * Unlike register, the cashier INN is not sent, and ForcePrintForm comes after taxation.
     */
    override fun registerCorrection(receipt: Receipt, documentDate: Long, print: Boolean): ObvimexInfo {
        val fiscalCore = this.fiscalCore!!

        if (!receipt.cashier?.name.isNullOrEmpty()) {
            fiscalCore.SetUserName(receipt.cashier?.name, exceptionCallback)
        }
        checkError()

        fiscalCore.SetTaxationUsing(TaxSystem.getValueForKkt(receipt.taxSystem!!.code), exceptionCallback)

        if (!print) {
            fiscalCore.ForcePrintForm(false, exceptionCallback)
        }

        fiscalCore.OpenRec(RecTypeManual.CORRECTION_REC.value, exceptionCallback)

        // CORRECTION_SALE and every non-correction type fall to code 1.
        val correctionType = when (receipt.type) {
            ReceiptType.CORRECTION_SALE_RETURN -> 2
            ReceiptType.CORRECTION_PURCHASE -> 3
            ReceiptType.CORRECTION_PURCHASE_RETURN -> 4
            else -> 1
        }
        val reasonCorrectionType = CorrectionReason.fromDescription(receipt.correction!!.type!!.description).code
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        // A null vat throws NullPointerException and an unmapped one throws
        // IllegalArgumentException. A Vat with no rate value is sent with the WITHOUT_VAT index
        // instead of its own.
        if (!VAT_MAP.containsKey(receipt.vat!!)) {
            throw IllegalArgumentException("Неподдерживаемый НДС: " + receipt.vat!!.description)
        }

        val vat = VAT_MAP[if (receipt.vat!!.vatValue() == null) Vat.WITHOUT_VAT else receipt.vat!!]!!

        // Each of the five payment kinds is always sent, as "0" when absent. documentDate is
        // formatted in the default zone with a literal Z.
        fiscalCore.FNMakeCorrectionRec(
            correctionType,
            (receipt.payments[PaymentType.CASH] ?: BigDecimal.ZERO).toString(), (receipt.payments[PaymentType.CARD] ?: BigDecimal.ZERO).toString(),
            (receipt.payments[PaymentType.PREPAY] ?: BigDecimal.ZERO).toString(), (receipt.payments[PaymentType.POSTPAY] ?: BigDecimal.ZERO).toString(),
            (receipt.payments[PaymentType.OTHER] ?: BigDecimal.ZERO).toString(), vat, reasonCorrectionType,
            null, sdf.format(documentDate), receipt.correction!!.documentNumber, exceptionCallback
        )

        fiscalCore.CloseRec(exceptionCallback)

        checkError()

        val info = ObvimexInfo(
            OperationStatus.SUCCESS,
            shiftNumber = fiscalCore.GetDayNumber(exceptionCallback).toLong(),
            receiptNumber = fiscalCore.GetDayLastReceiptNumber(exceptionCallback).toLong()
        )

        // A second check raises errors from reading the shift and receipt numbers after the
        // correction closed.
        checkError()

        return info
    }

    /**
     * An unknown reportId throws IllegalArgumentException from valueOf. PRINT_BY_FD needs
     * params["fdNumber"]: a missing value throws NullPointerException and a non-numeric one throws
     * NumberFormatException. Other reports print nothing. The returned KkmReport is always empty.
     */
    override fun report(reportId: String, params: Map<String, String>, print: Boolean): KkmReport {
        when (Report.valueOf(reportId)) {
            Report.X -> fiscalCore?.PrintXReport(exceptionCallback)
            Report.PRINT_BY_FD -> fiscalCore?.FNPrintDocFromArchive(params["fdNumber"]!!.toInt(), exceptionCallback)
            else -> {}
        }
        checkError()

        return KkmReport()
    }

    fun resetValidatedMarks() {
        // Clears the core's stored mark-check results; validateMarkCodes calls this before the
        // first item and when stopped.
        fiscalCore!!.ClearAllMarkupCodeCheckResult(exceptionCallback)
    }

    /**
     * With keepPrintForm false, the printed form is switched off first. Opening passes the cashier
     * name to OpenDay. Closing sets the user name and the automatic pay-out flag, then closes the
     * day; only CloseDay throws when disconnected.
     */
    override fun shift(cashier: Cashier?, openDay: Boolean, text1: String?, text2: String?, autoPayOut: Boolean, keepPrintForm: Boolean) {
        if (!keepPrintForm) {
            fiscalCore?.ForcePrintForm(false, exceptionCallback)
        }

        if (openDay) {
            fiscalCore?.OpenDay(cashier?.name, exceptionCallback)
        } else {
            fiscalCore?.SetUserName(cashier?.name, exceptionCallback)
            fiscalCore?.SetDayCloseAutoPayOut(autoPayOut, exceptionCallback)
            fiscalCore!!.CloseDay(cashier?.name, exceptionCallback)
        }

        checkError()
    }

    /**
     * Sends the mark for the storage check, then sends quantity data, then polls
     * GetMarkupCodeOismResult every 500 ms for up to 10 s until a non-empty query result arrives.
     * SaveMarkupCodeCheckResult runs even after a timeout. The return value is whatever uid the
     * callback last stored.
     */
    fun validateMark(receiptItem: ReceiptItem, receiptType: ReceiptType): Int {
        fiscalCore!!.SendMarkupCodeFnCheck(receiptItem.rawCode, 0, 0, 0, exceptionCallback)

        if (receiptItem.fractional != null) {
            // With a fraction, the exact integer quantity is sent with its numerator and
            // denominator. longValueExact throws ArithmeticException for a quantity such as 1.5.
            // Unit codes 10 and 11 force status 2.
            fiscalCore!!.SendMarkupCodeEvdaVik(
                0,
                if (receiptItem.unitCode != null && receiptItem.unitCode == 10) 2 else if (receiptItem.unitCode != null && receiptItem.unitCode == 11) 2 else receiptItem.getItemEstimatedStatus(receiptType),
                receiptItem.quantity.longValueExact().toString(),
                "${receiptItem.unitCode ?: UnitCode.PIECE.code}",
                "${receiptItem.fractional!!.numerator}",
                "${receiptItem.fractional!!.denominator}",
                exceptionCallback
            )
        } else {
            // Without a fraction, unit codes 10 and 11 send status 2 and quantity "1". Other units
            // send the item's estimated status and its exact integer quantity.
            fiscalCore!!.SendMarkupCodeEvdaVik(
                0,
                if (receiptItem.unitCode != null && receiptItem.unitCode == 10) 2 else if (receiptItem.unitCode != null && receiptItem.unitCode == 11) 2 else receiptItem.getItemEstimatedStatus(receiptType),
                if (receiptItem.unitCode != null && receiptItem.unitCode == 10) "1" else if (receiptItem.unitCode != null && receiptItem.unitCode == 11) "1" else receiptItem.quantity.longValueExact().toString(),
                "${receiptItem.unitCode ?: UnitCode.PIECE.code}",
                "",
                "",
                exceptionCallback
            )
        }

        val endTime = System.currentTimeMillis() + 10000

        while (System.currentTimeMillis() < endTime) {
            fiscalCore!!.GetMarkupCodeOismResult(exceptionCallback, oismResultCallback)

            if (!oismQueryResult.isNullOrEmpty()) {
                break
            }

            Thread.sleep(500)
        }

        fiscalCore!!.SaveMarkupCodeCheckResult(true, exceptionCallback)

        return oismResult
    }

    /**
     * Reports -10 for each item before checking it, then reports its result. The stop flag is read
     * before each item; when set, stored results are cleared and complete runs. complete runs
     * exactly once on either path, and a null uid throws NullPointerException.
     */
    override fun validateMarkCodes(items: List<ReceiptItem>, receiptType: ReceiptType, stopFlag: AtomicBoolean, response: (String, Int) -> Unit, complete: () -> Unit, flag: Boolean) {
        resetValidatedMarks()

        for (item in items) {
            if (stopFlag.get()) {
                resetValidatedMarks()
                complete()
                return
            }

            // -10: проверка в процессе
            response(item.uid!!, -10)

            val result = validateMark(item, receiptType)

            response(item.uid!!, result)
        }

        complete()
    }

    /**
     * These helpers take the core and callback as parameters, so printSolarSlip can run without an
     * instance.
     */
    companion object {
        fun printLineAlignet(fiscalCore: IFiscalCore, exceptionCallback: IExceptionCallback.Stub, left: String?, right: String?) {
            // A row prints only when both sides are non-null; otherwise nothing is printed.
            if (left != null && right != null) {
                fiscalCore.PrintLineAligned(left, right, exceptionCallback)
            }
        }

        fun printTextCenter(fiscalCore: IFiscalCore, exceptionCallback: IExceptionCallback.Stub, text: String?) {
            if (text != null) {
                fiscalCore.PrintLine(AlignManual.CENTER.value, text, exceptionCallback)
            }
        }

        fun printText(fiscalCore: IFiscalCore, exceptionCallback: IExceptionCallback.Stub, text: String?) {
            if (text != null) {
                fiscalCore.PrintLine(AlignManual.LEFT.value, text, exceptionCallback)
            }
        }

        fun printLine(fiscalCore: IFiscalCore, exceptionCallback: IExceptionCallback.Stub, printLineCount: Int) {
            var i = 0
            while (i < printLineCount) {
                fiscalCore.PrintLine(AlignManual.LEFT.value, "", exceptionCallback)
                i++
            }
        }

        /**
         * Decodes a drawable and re-encodes it as JPEG at quality 100. When getIdentifier finds no
         * drawable it returns 0, decodeResource then returns null, and compress throws
         * NullPointerException.
         */
        fun imageToBytes(context: Context, drawableId: Int): ByteArray? {
            val bmp = BitmapFactory.decodeResource(context.resources, drawableId)
            val stream = ByteArrayOutputStream()

            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream)

            return stream.toByteArray()
        }

        @Suppress("UNCHECKED_CAST")
        fun printSolarSlip(context: Context, fiscalCore: IFiscalCore, exceptionCallback: IExceptionCallback.Stub, data: PrintDocument) {
            val report = gson.fromJson(data.text, Map::class.java) as Map<String, Any?>
            // Only the string "true", in any letter case, marks a refund. A missing REFUND counts
            // as a sale.
            val isRefund = java.lang.Boolean.parseBoolean(report["REFUND"] as String?)

            fiscalCore.OpenRec(RecTypeManual.UNFISCAL.value, exceptionCallback)

            printText(fiscalCore, exceptionCallback, " \n")
            fiscalCore.PrintRaster(imageToBytes(context, context.resources.getIdentifier("rncb_slip", "drawable", context.packageName)), exceptionCallback)
            printText(fiscalCore, exceptionCallback, " \n")
            printTextCenter(fiscalCore, exceptionCallback, report["organizationName"] as String?)

            // A refund prints the refund raster followed by the payment raster; a sale prints only
            // the payment raster.
            if (isRefund) {
                fiscalCore.PrintRaster(
                    imageToBytes(context, context.resources.getIdentifier("payment_rncb_refund_slip", "drawable", context.packageName)),
                    exceptionCallback
                )
                fiscalCore.PrintRaster(
                    imageToBytes(context, context.resources.getIdentifier("payment_rncb_slip", "drawable", context.packageName)),
                    exceptionCallback
                )
            } else {
                fiscalCore.PrintRaster(
                    imageToBytes(context, context.resources.getIdentifier("payment_rncb_slip", "drawable", context.packageName)),
                    exceptionCallback
                )
            }

            printLineAlignet(fiscalCore, exceptionCallback, "ТЕРМИНАЛ", report["TERMINAL"] as String?)
            printLineAlignet(fiscalCore, exceptionCallback, "Комиссия эквайринга", "0 %")
            // Font 12 applies to the two amount lines only and is reset to 0 before the approval
            // raster.
            fiscalCore.SetFont(12, exceptionCallback)
            printTextCenter(fiscalCore, exceptionCallback, "СУММА")
            printTextCenter(fiscalCore, exceptionCallback, "${report["AMOUNT"]} RUB")
            fiscalCore.SetFont(0, exceptionCallback)
            fiscalCore.PrintRaster(imageToBytes(context, context.resources.getIdentifier("approved_rncb_slip", "drawable", context.packageName)), exceptionCallback)
            printLineAlignet(fiscalCore, exceptionCallback, "КОД ОТВЕТА", report["RC"] as String?)

            // QR, TRANSACTION and DATE rows print only when their values are non-empty.
            if (!TextUtils.isEmpty(report["QR"] as CharSequence?)) {
                printLineAlignet(fiscalCore, exceptionCallback, "QR ID", report["QR"] as String?)
            }

            if (!TextUtils.isEmpty(report["TRANSACTION"] as CharSequence?)) {
                printLineAlignet(fiscalCore, exceptionCallback, "НОМЕР ТРАНЗАКЦИИ", report["TRANSACTION"] as String?)
            }

            if (!TextUtils.isEmpty(report["DATE"] as CharSequence?)) {
                printLineAlignet(fiscalCore, exceptionCallback, "ДАТА", report["DATE"] as String?)
            }

            fiscalCore.PrintRaster(imageToBytes(context, context.resources.getIdentifier("save_receipt_rncb", "drawable", context.packageName)), exceptionCallback)

            printLine(fiscalCore, exceptionCallback, 1)

            printTextCenter(fiscalCore, exceptionCallback, "____________________")
            printTextCenter(fiscalCore, exceptionCallback, "подпись клиента")
            printLine(fiscalCore, exceptionCallback, 1)

            fiscalCore.CloseRec(exceptionCallback)
        }
    }

    /**
     * register uses only this mapping. Any code other than 1 to 4 gives null, which turns off
     * every version 1.2 branch.
     */
    private fun parseFfdVersion(versionCode: Int?): String? {
        return when (versionCode) {
            1 -> "1.0"
            2 -> "1.05"
            3 -> "1.1"
            4 -> "1.2"
            else -> null
        }
    }

    /**
     * Checks only that a binder exists; it does not call IsReady.
     */
    override fun checkConnection(): Boolean {
        return fiscalCore != null
    }
}
