/*
 * Implements KkmInterface over an HTTP JSON API. connect builds a Retrofit client on the
 * configured URL. Each server operation then fills a SalutRequest with an id and a method name and
 * sends it through one of the call helpers. The reply becomes a SalutResponse only after
 * checkError has turned HTTP failures and error replies into exceptions. Receipts, corrections and
 * mark checks are translated from core beans into the server's beans through fixed lookup tables
 * for receipt type, VAT, tax system, calculation method and payment subject. Plain slip text goes
 * to the server's printSlipCheck method, while document lines are rendered to HTML for
 * PrintHtmlAidlService; device info, KKM info and the report list are kept in fields once
 * obtained.
 */
package com.melrinia.cashdesk.android.salut

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.RemoteException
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
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.enums.UnitCode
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
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import com.melrinia.cashdesk.android.core.utils.ImageUtils
import com.melrinia.cashdesk.android.core.utils.MarkUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.melrinia.cashdesk.android.salut.beans.AdditionalUserDetail
import com.melrinia.cashdesk.android.salut.beans.BuyerDetail
import com.melrinia.cashdesk.android.salut.beans.CheckMarkingCode
import com.melrinia.cashdesk.android.salut.beans.Product
import com.melrinia.cashdesk.android.salut.beans.ProductCode
import com.melrinia.cashdesk.android.salut.beans.ProductInfo
import com.melrinia.cashdesk.android.salut.beans.ReceiptInfo
import com.melrinia.cashdesk.android.salut.beans.Report
import com.melrinia.cashdesk.android.salut.beans.SalutRequest
import com.melrinia.cashdesk.android.salut.beans.SalutResponse
import com.melrinia.cashdesk.android.salut.beans.SectoralRequisiteSubjectSettlement
import com.melrinia.cashdesk.android.salut.beans.SupplierData
import com.melrinia.cashdesk.android.salut.services.PrintHtmlAidlService
import com.google.gson.Gson
import java.math.BigDecimal
import java.net.ConnectException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A single instance holds the client, the print service and the caches, all as plain mutable
 * fields with no locking around them.
 */
class SalutProtocol : KkmInterface {

    /**
     * Both stay null until connect runs. The call helpers dereference serverApi with !!, so any
     * request made before connect throws a NullPointerException.
     */
    private var serverApi: SalutApi? = null
    private var retrofit: Retrofit? = null

    /**
     * Filled on the first availableReports call and returned as is afterwards.
     */
    private var reports: ArrayList<DeviceReportType>? = null
    /**
     * Set by kkmInfo after its first fetch, and nothing in this class clears it. register reads
     * ffdVersion from it for every item, so a later change on the device is not seen by this
     * instance.
     */
    private var kktInfoCache: KkmInfo? = null
    /**
     * Holds the result of the first successful collectInfo. checkConnection relies on collectInfo,
     * so once this is set a connection check makes no request at all.
     */
    private var deviceVendorInfoCache: DeviceVendorInfo? = null
    /**
     * Created in connect from the request context's Android context. The print paths reach it with
     * ?., so before connect they build HTML and print nothing, without an error.
     */
    private var printHtmlAidlService: PrintHtmlAidlService? = null
    /**
     * Read lazily by the HTTP logger, by checkConnection for error reporting and by print for
     * logging. isNetworkConnected needs both this and its context to be non-null.
     */
    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null
    /**
     * Settings key for the server base address. connectionParameters offers it with a default, and
     * connect reads it with !!, so the map passed to connect must contain it.
     */
    private val URL = "url"

    /**
     * Only the four base receipt types have entries. register folds the correction types onto
     * these, and registerCorrection picks between the SALE and PURCHASE values.
     */
    private val RECEIPT_TYPE = mapOf(
        ReceiptType.SALE to "INCOME",
        ReceiptType.SALE_RETURN to "RETURN_INCOME",
        ReceiptType.PURCHASE to "CONSUMPTION",
        ReceiptType.PURCHASE_RETURN to "RETURN_CONSUMPTION",
    )

    /**
     * Maps each supported VAT rate to the integer the server expects as taxTypeId. A rate missing
     * from the map is rejected before sending: per item in register, and for the receipt as a
     * whole in registerCorrection.
     */
    private val VAT = mapOf(
        Vat.VAT_20 to 1,
        Vat.VAT_10 to 2,
        Vat.VAT_120 to 3,
        Vat.VAT_110 to 4,
        Vat.VAT_0 to 5,
        Vat.WITHOUT_VAT to 6,
        Vat.VAT_5 to 7,
        Vat.VAT_7 to 8,
        Vat.VAT_105 to 9,
        Vat.VAT_107 to 10,
        Vat.VAT_22 to 11,
        Vat.VAT_122 to 12,
    )

    /**
     * Maps the receipt's tax system to the server's taxationSystem string. A tax system without an
     * entry leaves that field null.
     */
    private val TAX_SYSTEM = mapOf(
        TaxSystem.COMMON to "OSN",
        TaxSystem.COMMON to "OSN",
        TaxSystem.SIMPLIFIED to "USN_INCOME",
        TaxSystem.SIMPLIFIED_WITH_EXPENSE to "USN_INCOME_CONSUMPTION",
        TaxSystem.ENVD to "ENVD",
        TaxSystem.COMMON_AGRICULTURAL to "ESN",
        TaxSystem.PATENT to "PATENT"
    )

    /**
     * Maps the item's calculation method to the server's methodCalculation string. REPAID_EXPENSE
     * and AVANS share one value, and a method without an entry gives null.
     */
    private val CALCULATION_METHOD = mapOf(
        CalculationMethod.FULL_PAY to "FULL_PAYMENT",
        CalculationMethod.PREPAY_FULL to "PREPAYMENT_100",
        CalculationMethod.PREPAY_PARTIAL to "PREPAYMENT",
        CalculationMethod.REPAID_EXPENSE to "KEY_MONEY",
        CalculationMethod.AVANS to "KEY_MONEY",
        CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT to "PARTIAL_SETTLEMENT_AND_CREDIT",
        CalculationMethod.TRANSFER_ON_CREDIT to "TRANSFER_ON_CREDIT",
        CalculationMethod.CREDIT_PAYMENT to "LOAN_PAYMENT",
    )

    /**
     * Keyed by the numeric code of the item's payment subject. Codes without an entry, such as 28
     * and 29, give null. register also reads key 33 directly for items that carry a mark code
     * under FFD 1.2.
     */
    private val PAYMENT_SUBJECT = mapOf(
        1 to "GOODS",
        2 to "SUPPLEMENTARY_GOODS",
        3 to "WORK",
        4 to "SERVICE",
        5 to "RATE_GAME",
        6 to "WINNING_GAME",
        7 to "LOTTERY_TICKET",
        8 to "WINNING_LOTTERY",
        9 to "PROVIDING_RIA",
        10 to "PAYMENT",
        11 to "AGENCY_FEE",
        12 to "PAY",
        13 to "ANOTHER_OBJECT_CALCULATION",
        14 to "PROPERTY_RIGHT",
        15 to "EXTRAORDINARY_INCOME",
        16 to "OTHER_PAYMENTS_AND_CONTRIBUTIONS",
        17 to "SALES_TAX",
        18 to "RESORT_FEE",
        19 to "PLEDGE", // Залог
        20 to "CONSUMPTION", // Расход
        21 to "CONTRIBUTIONS_FOR_MANDATORY_PENSION_INSURANC_SP", // ВзносыНаОбязательноеПенсионноеСтрахованиеИП
        22 to "CONTRIBUTIONS_TO_MANDATORY_PENSION_INSURANCE", // ВзносыНаОбязательноеПенсионноеСтрахование
        23 to "CONTRIBUTIONS_FOR_MANDATORY_HEALTH_INSURANCE_OF_SP", // ВзносыНаОбязательноеМедицинскоеСтрахованиеИП
        24 to "CONTRIBUTIONS_TO_OBLIGATORY_HEALTH_INSURANCE", // ВзносыНаОбязательноеМедицинскоеСтрахование
        25 to "CONTRIBUTIONS_TO_MANDATORY_SOCIAL_INSURANCE", // ВзносыНаОбязательноеСоциальноеСтрахованиеОтНесчастныхСлучаев
        26 to "CASINO_PAYMENT", // ПлатежКазино
        27 to "CASH_AGENT", // АгентСБаграгентскимВознаграждением
        30 to "SUPPLEMENTARY_WITHOUT_CODE", // Дополнительный предмет расчета без кода
        31 to "SUPPLEMENTARY_WITH_CODE", // Дополнительный предмет расчета с кодом
        32 to "MARKING_WITHOUT_CODE", // Маркированный товар без кода
        33 to "MARKING_WITH_CODE" // Маркированный товар с кодом
    )

    /**
     * Does nothing. The HTTP client, the print service and the caches all stay in place after
     * close.
     */
    override fun close() {

    }

    /**
     * Decides by device alone. It returns true when the lowercased manufacturer string from Build
     * contains a fixed vendor substring, without reading settings or touching the network.
     */
    override fun canConnect(): Boolean {
        return Build.MANUFACTURER.lowercase(Locale.getDefault())
            .contains("wizarpos")
    }

    /**
     * Uses the settings argument, not the settings property. Builds the OkHttp client, the
     * Retrofit service and the print service; calling it again replaces all three but leaves the
     * caches as they are.
     */
    override fun connect(settings: Map<String, String>) {
        // The lambda reads requestContext on every log line, so output goes to whatever context is
        // set at request time. Nothing is logged while requestContext is null.
        val logging = HttpLoggingInterceptor { it -> requestContext?.log(it) }
        // BODY level writes full request and response bodies, receipt JSON included, to the
        // request context log.
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Read and write timeouts are 180 seconds each. A timeout raises an IOException that is
        // not a ConnectException, so the call helpers rethrow it unchanged instead of mapping it
        // to the no-connection message.
        val httpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(logging)
            .readTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .build()

        // settings[URL]!! throws when the key is absent. The default address from
        // connectionParameters is not applied here.
        retrofit = Retrofit.Builder()
            .baseUrl(settings[URL]!!)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        // Creates the implementation of SalutApi whose request and requestWithBody methods the
        // call helpers use.
        serverApi = retrofit!!.create(SalutApi::class.java)
        // If requestContext is not set yet, a null context is passed through to the print service.
        printHtmlAidlService = PrintHtmlAidlService(requestContext?.context)
    }

    /**
     * Returns true when collectInfo succeeds. On any failure it reports the exception and returns
     * false. Because collectInfo caches its result, only checks up to the first success contact
     * the server; later checks return true without a request.
     */
    override fun checkConnection(): Boolean {
        try {
            collectInfo()
            return true
        } catch (e: Exception) {
            requestContext?.error(e)
            return false
        }
    }

    /**
     * The cast to ConnectivityManager throws if requestContext or its context is null. A true
     * result only means that an active network with one of the listed transports exists, not that
     * the fiscal server can be reached.
     */
    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            requestContext?.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 on, the active network's capabilities are read. A network with none of the
        // Wi-Fi, cellular, Ethernet or Bluetooth transports counts as not connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        }
        // Below API 23 the older NetworkInfo path is used, and a missing active network gives
        // false.
        val activeNetwork = connectivityManager.activeNetworkInfo ?: return false
        return activeNetwork.isConnected
    }

    /**
     * Offers one optional string parameter, the server address, with a local default. The context
     * and params arguments are not read.
     */
    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?,
    ): List<ParamInfo> {

        return listOf(
            ParamInfo(
                key = URL,
                name = "Адрес",
                required = false,
                type = ParamType.STRING,
                defaultValue = "http://127.0.0.1:8080"
            )
        )
    }

    /**
     * Asks the server for additional information once and keeps a DeviceVendorInfo with fixed
     * vendor and model strings and the serial number from snKkt. A failed request throws and
     * leaves the cache empty, so the next call tries again.
     */
    override fun collectInfo(): DeviceVendorInfo {
        if (deviceVendorInfoCache == null) {
            val response = call(SalutRequest(id = 7, method = "getAdditionalInformation"))

            deviceVendorInfoCache = DeviceVendorInfo(
                vendor = "САЛЮТ",
                model = "САЛЮТ 12Ф",
                sn = response.getStringParam("snKkt")
            )
        }
        return deviceVendorInfoCache!!
    }

    /**
     * Not cached: each call asks the server for the last shift status. openDate is parsed with an
     * English month-name pattern and a 12-hour clock with an AM/PM marker, so a string in any
     * other shape makes parse throw.
     */
    override fun collectKkmState(): KkmCurrentState {
        val response = call(SalutRequest(id = 7, method = "requestLastShiftStatus"))
        var shiftExpired = false
        if (response.getBooleanParam("isOpen")) {
            val openDate = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH)
                .parse(response.getStringParam("openDate")).time
            // A shift counts as expired after at least 24 hours by the device clock. For example,
            // opened 25 hours ago gives 90 000 000 ms ≥ 86 400 000, so true; opened 23 hours ago
            // gives 82 800 000 ms, so false.
            shiftExpired = System.currentTimeMillis() - openDate >= TimeUnit.DAYS.toMillis(1)
        }

        // For lastOpenShift, openDate is parsed a second time. When the shift is closed the date
        // is not read and lastOpenShift is null.
        return KkmCurrentState(
            shiftOpen = response.getBooleanParam("isOpen"),
            shiftExpired = shiftExpired,
            shiftNumber = response.getLongParam("shiftNumber"),
            lastReceiptNumber = response.getLongParam("shiftDocumentNumber"),
            lastOpenShift = if (response.getBooleanParam("isOpen")) SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH)
                .parse(response.getStringParam("openDate")).time else null
        )
    }

    /**
     * Builds KkmInfo once from getAdditionalInformation and caches it. If that first request
     * fails, it throws and nothing is cached.
     */
    override fun kkmInfo(): KkmInfo {
        if (kktInfoCache == null) {
            val response = call(SalutRequest(id = 7, method = "getAdditionalInformation"))
            var date: Long? = null
            var ffdReq: SalutResponse? = null
            // Any exception in this block is swallowed. If requestFfdVersion fails, the expiration
            // is not asked for either, so the date stays null and the version falls to 1.05. If
            // only the expiration request fails, the FFD answer is kept. This expiration pattern
            // has no AM/PM marker, unlike the shift date.
            try {
                ffdReq = call(SalutRequest(id = 7, method = "requestFfdVersion"))
                val getExpiration = call(SalutRequest(id = 1, method = "requestFisDrvExpirationDate"))
                date = SimpleDateFormat("MMM dd, yyyy hh:mm:ss", Locale.ENGLISH)
                    .parse(getExpiration.getStringParam("date"))?.time

            } catch (e: Exception) {

            }
            // Format code 4 selects FFD 1.2. Any other code, or no answer, selects 1.05. The value
            // is cached with the rest, and register branches on it.
            val info = KkmInfo(
                "САЛЮТ",
                "САЛЮТ 12Ф",
                response.getStringParam("factoryKkt"),
                response.getStringParam("fisDrvNumber"),
                date,
                response.getStringParam("rnKkt"),
                3,
                KkmConnectionType.SOCKET,
                response.getStringParam("inn"),
                if (ffdReq?.getIntParam("ffdUsingFormatCode") == 4) FFDVersion.V_1_2 else FFDVersion.V_1_05,
            )
            kktInfoCache = info
        }
        return kktInfoCache!!
    }

    /**
     * Has two independent parts. A non-empty text is sent to printSlipCheck as the request body,
     * preceded by the optional base64 image and a newline. Non-empty lines are rendered into one
     * HTML string for the AIDL print service. Afterwards the thread sleeps for an estimated print
     * time and the method returns true; a failure of the text request propagates as an exception.
     */
    override fun print(document: PrintDocument): Boolean {
        if (!document.text.isNullOrEmpty()) {
            call(
                SalutRequest(id = 7, method = "printSlipCheck"),
                (document.imageBase64 ?: "") + "\n" + document.text
            )
        }
        // Estimated print time in milliseconds: 400 per text line, 1500 per barcode or image, plus
        // a fixed 2000. For example, ten text lines and one barcode give 4000 + 1500 + 2000 = 7500
        // ms. A document with only text still waits 2000 ms.
        var documentWait: Long = 0
        if (document.lines.isNotEmpty()) {
            val xmlString = StringBuilder()
            // One builder at receipt width serves all lines and is cleaned after each text line.
            val stringText = TextBuilder(width = widthReceipt)
            for (line in document.lines) {
                if (line is TextLine) {
                    var sizeString: TextSize? = null
                    var styleString: TextStyle? = null
                    var gravity: TextAlignment? = null
                    // These part checks are not exclusive. Every part that is set writes into the
                    // builder, and the last matching check sets alignment, style and size. A line
                    // with left, right and filler therefore gets the left-right row and then the
                    // fill, centred and styled by the filler.
                    if (line.center != null) {
                        stringText.line(line.center!!.text)
                        gravity = TextAlignment.CENTER
                        styleString = line.center?.style
                        sizeString = line.center?.size
                    }
                    if (line.left != null && line.right == null) {
                        stringText.line(line.left!!.text)
                        gravity = TextAlignment.LEFT
                        styleString = line.left?.style
                        sizeString = line.left?.size
                    }
                    if (line.right != null && line.left == null) {
                        stringText.line(line.right!!.text)
                        gravity = TextAlignment.RIGHT
                        styleString = line.right?.style
                        sizeString = line.right?.size
                    }
                    // Both sides go on one row through lr. The row is centred as a whole and takes
                    // the left part's style and size.
                    if (line.left != null && line.right != null) {
                        stringText.lr(line.left!!.text, line.right!!.text)
                        gravity = TextAlignment.CENTER
                        styleString = line.left?.style
                        sizeString = line.left?.size
                    }
                    if (line.filler != null) {
                        stringText.fill(line.filler!!.text)
                        gravity = TextAlignment.CENTER
                        styleString = line.filler?.style
                        sizeString = line.filler?.size
                    }
                    val text = stringText.build()
                    // Only the part checks above set gravity, so a TextLine with none of center,
                    // left, right or filler throws here.
                    processLineText(xmlString, text, styleString, sizeString, gravity!!)
                    stringText.clean()
                    documentWait += 400
                } else if (line is BarcodeLine) {
                    // The barcode image is appended first. Then whatever the text builder holds at
                    // this point is added as a small centred block; the builder is not cleaned
                    // after this.
                    processBarcodeLine(xmlString, line.type, line.barcode, line.alignment)
                    processLineText(
                        xmlString,
                        stringText.build(),
                        TextStyle.NORMAL,
                        TextSize.SMALL,
                        TextAlignment.CENTER
                    )
                    documentWait += 1500
                } else if (line is ImageLine) {
                    processImageLine(xmlString, line.image, line.alignment)
                    documentWait += 1500
                }
            }
            // A RemoteException from the AIDL service is only logged, so the method still sleeps
            // and returns true. Other exceptions propagate.
            try {
                printHtmlAidlService?.printHtml(xmlString.toString())
            } catch (e: RemoteException) {
                requestContext?.log(e.stackTraceToString())
            }
        }
        // This fixed wait is added whether or not anything was printed.
        documentWait += 2000
        Thread.sleep(documentWait)
        return true
    }


    /**
     * Wraps the barcode image in a centred div, followed by two empty paragraphs, and sends it to
     * the AIDL service. A RemoteException is ignored, and the result is true even when the print
     * service has not been created. Exceptions from ImageUtils are not caught.
     */
    override fun printBarcode(data: String, type: BarcodeType): Boolean {

        try {
            val xmlString =
                "<div class=\"image\" align=\"center\">" + ImageUtils.barcodeImage(
                    data,
                    type
                ) +
                        "\n" +
                        "</div> <p> </p> <p> </p>"

            printHtmlAidlService?.printHtml(xmlString)
        } catch (e: RemoteException) {
        }
        return true
    }

    /**
     * Always throws a RuntimeException, the same one thrown by cash, readOfdStatus and
     * checkOfdConnection.
     */
    override fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Builds a fixed layout of centred lines at receipt width, with blank lines between them and a
     * rule near the end. It prints this as slip text and then, if the item has a barcode, prints
     * that barcode as EAN-13.
     */
    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        val lines = mutableListOf(
            " ",
            StringUtils.centeredString(nomenclaturePriceInfo.evneVexName, widthReceipt),
            " ",
            StringUtils.centeredString(nomenclaturePriceInfo.nomenclatureName, widthReceipt),
            " ",
            StringUtils.centeredString("Цена, руб.", widthReceipt),
            " ",
            StringUtils.centeredString(PriceFormat.format(nomenclaturePriceInfo.sellingPrice), widthReceipt),
            " ",
            "_____________________________",
            " ",
            " "
        )
        // Any failure of either print step, a connection error included, is replaced by a
        // RuntimeException with a fixed message; the original exception is not attached as its
        // cause.
        try {
            call(
                SalutRequest(id = 7, method = "printSlipCheck"),
                lines.joinToString(separator = "\n", postfix = "\n")
            )
            if (!nomenclaturePriceInfo.barcode.isNullOrEmpty()) {
                // printBarcode already ignores RemoteException on its own, so only other failures
                // from it reach the catch below.
                printBarcode(nomenclaturePriceInfo.barcode!!, BarcodeType.EAN13)
            }
        } catch (e: Exception) {
            throw RuntimeException("Не удалось распечатать ценник")
        }
    }

    /**
     * withPrint decides the action: true sends openShift with id 2, false sends closeShift with id
     * 3. needPrint is passed to the server. orderNumber, comment and checkArticles are not read.
     */
    override fun shift(
        cashier: Cashier?,
        withPrint: Boolean,
        orderNumber: String?,
        comment: String?,
        checkArticles: Boolean,
        needPrint: Boolean,
    ) {
        val receipt = SalutRequest()
        // The cashier name is added even when cashier is null; the INN is added only when present.
        receipt.addParam("cashier", cashier?.name)
        receipt.addParam("needPrint", needPrint)
        if (cashier?.inn != null)
            receipt.addParam("cashierInn", cashier.inn)
        if (withPrint) {
            receipt.id = 2
            receipt.method = "openShift"
        } else {
            receipt.id = 3
            receipt.method = "closeShift"
        }
        call(receipt)
    }

    override fun cash(
        cashier: Cashier,
        isEncashment: Boolean,
        amount: BigDecimal,
        params: List<String>?,
    ) {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Report.valueOf throws IllegalArgumentException for an id that is not a Report name, so ids
     * are expected to come from availableReports. Only X and PRINT_BY_FD send a request; any other
     * report does nothing. The result is always an empty KkmReport, and the print argument is not
     * read.
     */
    override fun report(reportId: String, params: Map<String, String>, print: Boolean): KkmReport? {
        val reportCode = Report.valueOf(reportId)
        val salutRequest = when (reportCode) {
            Report.X -> SalutRequest(id = 7, method = "printReport", params = mutableMapOf("type" to "X"))
            // start and end are the same number, so exactly one fiscal document is printed. The
            // fdNumber parameter must be supplied.
            Report.PRINT_BY_FD -> SalutRequest(
                id = 7, method = "requestFisDocs", params = mutableMapOf(
                    "start" to params["fdNumber"]!!,
                    "end" to params["fdNumber"]!!,
                    "needPrint" to true
                )
            )

            else -> null
        }
        if (salutRequest != null) {
            call(salutRequest)
        }
        return KkmReport()
    }

    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        TODO("Not yet implemented")
    }

    /**
     * Sends a correction document built from the receipt's cashier, tax system, correction reason
     * and payments. It also sends the receipt-level VAT, the correction date in seconds and the
     * number of the document being corrected. receipt.correction and its type must be non-null.
     * The result carries shift and order numbers but no fiscal data.
     */
    override fun registerCorrection(
        receipt: Receipt,
        documentDate: Long,
        print: Boolean,
    ): ObvimexInfo {
        // Receipt type code 6 selects the SALE value, and every other code selects the PURCHASE
        // value. typeCorrection is true only for a correction by precept.
        val correctionRequest = com.melrinia.cashdesk.android.salut.beans.Correction(
            cashier = receipt.cashier?.name,
            cashierInn = receipt.cashier?.inn,
            paymentType = RECEIPT_TYPE[if (receipt.type.code == 6) ReceiptType.SALE else ReceiptType.PURCHASE],
            typeCorrection = CorrectionReason.fromDescription(receipt.correction!!.type!!.description) == CorrectionReason.BY_PRECEPT,
            taxationSystem = TAX_SYSTEM[receipt.taxSystem],
        )
        // Each payment is classified by CorrectionPaymentType and written to one sum in cents.
        // POSTPAYMENT and PROVISION both write creditAmount, so when both are present the one
        // iterated later wins. A payment of any other class is dropped.
        receipt.payments.forEach { (paymentType, amount) ->
            val correctionPaymentType = CorrectionPaymentType.fromPaymentType(paymentType)
            if (correctionPaymentType == CorrectionPaymentType.CASH)
                correctionRequest.moneySum = MathUtils.toCents(amount)
            if (correctionPaymentType == CorrectionPaymentType.CARD)
                correctionRequest.cashlessSum = MathUtils.toCents(amount)
            if (correctionPaymentType == CorrectionPaymentType.PREPAYMENT)
                correctionRequest.prepaymentAmount = MathUtils.toCents(amount)
            if (correctionPaymentType == CorrectionPaymentType.POSTPAYMENT)
                correctionRequest.creditAmount = MathUtils.toCents(amount)
            if (correctionPaymentType == CorrectionPaymentType.PROVISION)
                correctionRequest.creditAmount = MathUtils.toCents(amount)
        }

        val request = SalutRequest(id = 5, method = "createCorrectionDocument")
        request.addParam("json", correctionRequest)
        request.addParam("needPrint", print)
        // The check runs after the payments are converted but before any request is sent, so an
        // unsupported rate fails without contacting the server.
        if (!VAT.containsKey(receipt.vat)) {
            throw IllegalArgumentException("Неподдерживаемый НДС: ${receipt.vat?.description}")
        }
        request.addParam("taxTypeId", VAT[receipt.vat])
        // documentDate arrives in milliseconds and is sent in whole seconds. For example, 1 700
        // 000 000 123 ms becomes 1 700 000 000, because Long division drops the remainder.
        request.addParam("dateCorrection", documentDate / 1000)
        request.addParam("numberDocumentCorrection", receipt.correction!!.documentNumber)
        val response = call(request)
        return ObvimexInfo(
            status = OperationStatus.SUCCESS,
            shiftNumber = response.getLongParam("numberShift"),
            receiptNumber = response.getLongParam("numberOrder"),
        )
    }

    /**
     * Serializes the request with toJson and runs the Retrofit call synchronously, blocking the
     * calling thread. Only ConnectException is mapped to the no-connection message. Timeouts and
     * other IO errors propagate unchanged, and server errors come from checkError.
     */
    private fun call(salutRequest: SalutRequest): SalutResponse {
        try {
            val response = serverApi!!.request(salutRequest.toJson()).execute()
            return checkError(response)
        } catch (e: ConnectException) {
            throw RuntimeException("Нет соединения с Фискальным ядром")
        }
    }

    /**
     * Works like call but goes through requestWithBody, which carries the given string alongside
     * the JSON request. print and printPriceInfo use it for slip text.
     */
    private fun call(salutRequest: SalutRequest, body: String): SalutResponse {
        try {
            val response = serverApi!!.requestWithBody(salutRequest.toJson(), body).execute()
            return checkError(response)
        } catch (e: ConnectException) {
            throw RuntimeException("Нет соединения с Фискальным ядром")
        }
    }

    private fun callWithoutShielding(salutRequest: SalutRequest): SalutResponse {
        try {
            val json = salutRequest.toJson()?.replace("\\\\u", "\\u")
            val response = serverApi!!.request(json).execute()
            return checkError(response)
        } catch (e: ConnectException) {
            throw RuntimeException("Нет соединения с Фискальным ядром")
        }
    }

    /**
     * A non-2xx response throws with the HTTP code and the error body. A 2xx body with an error
     * object throws with that object's code and message. Otherwise the body is returned, and an
     * empty 2xx body fails at the !!.
     */
    private fun checkError(response: Response<SalutResponse>): SalutResponse {
        if (!response.isSuccessful) {
            throw RuntimeException(response.code().toString() + ": " + response.errorBody()?.string())
        }
        if (response.body()?.error != null) {
            throw RuntimeException(
                response.body()?.error?.get("code")
                    .toString() + ": " + response.body()?.error?.get("message")
            )
        }
        return response.body()!!
    }

    /**
     * Builds a ReceiptInfo from the core receipt and sends it as createOrder. A correction-type
     * receipt with no items but with correction data is diverted to registerCorrection instead. A
     * correction-type receipt that has items goes through the normal path, its type folded onto
     * the matching base type. Returns FAIL with the server's error string, or SUCCESS with shift,
     * order and fiscal numbers.
     */
    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo {
        if (CommonUtils.isCorrection(receipt.type) && (receipt.items.isNullOrEmpty() && receipt.correction != null)) {
            val date = Calendar.getInstance()
            // The correction date is parsed as day.month.year in the default locale and time zone,
            // so the value sent is midnight local time of that day. A string in another shape
            // throws.
            date.time = SimpleDateFormat("dd.MM.yyyy").parse(receipt.correction!!.documentDate)!!
            return registerCorrection(receipt, date.timeInMillis, print)
        }

        // Подготавливаем через отдельный класc ReceiptInfo
        val receiptRequest = ReceiptInfo()
        receiptRequest.cashier = receipt.cashier?.name
        receiptRequest.cashierInn = receipt.cashier?.inn
        receiptRequest.paymentType = RECEIPT_TYPE[receipt.type]
        // This when overrides the lookup on the line above. A receipt type outside the four base
        // types and their corrections throws before anything is sent.
        receiptRequest.paymentType = when (receipt.type) {
            ReceiptType.CORRECTION_SALE, ReceiptType.SALE -> RECEIPT_TYPE[ReceiptType.SALE]
            ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> RECEIPT_TYPE[ReceiptType.SALE_RETURN]
            ReceiptType.PURCHASE, ReceiptType.CORRECTION_PURCHASE -> RECEIPT_TYPE[ReceiptType.PURCHASE]
            ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> RECEIPT_TYPE[ReceiptType.PURCHASE_RETURN]
            else -> throw Exception("Неподдерживаемый тип чека")
        }

        receiptRequest.tagFiscalDocumentReport = "ORDER_REPORT"
        receiptRequest.taxationSystem = TAX_SYSTEM[receipt.taxSystem]
        // Buyer fields depend on the cached FFD version. Under 1.2 a BuyerDetail is sent only when
        // both name and INN are non-empty. Under 1.05 name and INN go into flat fields as they
        // are. The buyer address is set in both cases.
        if (receipt.client != null) {
            receiptRequest.addressBuyer = receipt.client!!.address
            if (kkmInfo().ffdVersion == FFDVersion.V_1_2) {
                if (!receipt.client?.name.isNullOrEmpty() && !receipt.client?.inn.isNullOrEmpty()) {
                    receiptRequest.buyerDetail = BuyerDetail(
                        customerName = receipt.client?.name,
                        customerInn = receipt.client?.inn,
                        customerBirthDate = receipt.client?.birthDay,
                        customerCitizenship = receipt.client?.citizenship,
                        customerDocumentTypeCode = receipt.client?.documentCode,
                        customerDocumentData = receipt.client?.document,
                        customerAddress = receipt.client?.physicalAddress
                    )
                }
            } else {
                receiptRequest.customerInn = receipt.client?.inn
                receiptRequest.customerName = receipt.client?.name
            }
        }
        receiptRequest.placePayment = receipt.paymentAddress
        if (receipt.userRequisite != null)
            receiptRequest.additionalUserDetail =
                AdditionalUserDetail(receipt.userRequisite!!.name, receipt.userRequisite!!.value)
        // payments must be non-null. Cash is not read from this map; it is derived as what remains
        // after the other payments.
        val payments = receipt.payments!!
        // Cash is the total minus the sum of card, prepayment, postpayment and other payments. For
        // example, a total of 1000.00 with 300.00 by card and nothing else gives 700.00, which
        // toCents then converts. A null total or a missing payment counts as zero.
        receiptRequest.moneySum = MathUtils.toCents(
            MathUtils.subtract(
                receipt.total ?: BigDecimal.ZERO,
                MathUtils.sum(
                    payments[PaymentType.CARD] ?: BigDecimal.ZERO,
                    payments[PaymentType.PREPAY] ?: BigDecimal.ZERO,
                    payments[PaymentType.POSTPAY] ?: BigDecimal.ZERO,
                    payments[PaymentType.OTHER] ?: BigDecimal.ZERO
                )
            )
        )
        receiptRequest.cashlessSum = MathUtils.toCents(payments[PaymentType.CARD])
        receiptRequest.prepaymentAmount = MathUtils.toCents(payments[PaymentType.PREPAY])
        receiptRequest.creditAmount = MathUtils.toCents(payments[PaymentType.POSTPAY])
        receiptRequest.counterpartyAmount = MathUtils.toCents(payments[PaymentType.OTHER])
        // Items are converted in order, and the first item with an unsupported VAT throws before
        // anything is sent.
        receipt.items.forEach { item ->
            if (VAT[item.vat] == null) throw IllegalArgumentException("Неподдерживаемый НДС: ${item.vat!!.description}")
            // The featured name is used, cut to 128 characters, when the receipt prints features
            // and that name is non-empty. Otherwise a non-empty short name is used, and failing
            // that the full name. A 200-character featured name is sent as its first 128
            // characters.
            val name =
                item.nameWithFeatures?.takeIf { receipt.printFeature && it.isNotEmpty() }?.take(128)
                    ?: item.shortName?.takeIf { it.isNotEmpty() }
                    ?: item.name
            val product = Product(
                name = name,
                price = MathUtils.toCents(item.price),
                taxTypeId = VAT[item.vat],
                additionalRequisiteSubjectCalculation = item.additional
            )
            val productInfo = ProductInfo(
                productsCount = item.quantity,
                product = product,
                productCode = if (item.markType == MarkType.PPE) ProductCode(
                    ktEan13 = item.rawCode
                ) else null,
                methodCalculation = CALCULATION_METHOD[item.calculationMethod],
                signSubjectCalculation = PAYMENT_SUBJECT[item.paymentSubject?.code],
                countryOriginCode = item.countryCode,
                numberCustomsDeclaration = item.customsDeclaration,
            )
            // kkmInfo() is cached, so calling it per item costs at most one request in total.
            if (kkmInfo().ffdVersion == FFDVersion.V_1_2) {
                productInfo.officialCode = item.unitCode ?: UnitCode.PIECE.code
            }
            // For marked items under FFD 1.2, the mark is sent raw with its check result, but only
            // for the three listed calculation methods and only when markResult is present. Under
            // 1.05 it is split into marking code, GTIN and serial instead.
            if (item.rawCode != null && item.markType != MarkType.PPE) {
                if (kkmInfo().ffdVersion == FFDVersion.V_1_2) {
                    if ((item.calculationMethod == CalculationMethod.FULL_PAY
                                || item.calculationMethod == CalculationMethod.TRANSFER_ON_CREDIT
                                || item.calculationMethod == CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT)
                        && item.markResult != null
                    ) {
                        // Для единиц измерения с кодами 10 и 11 планируемый статус всегда 2
                        productInfo.plannedProductStatus =
                            if (item.unitCode == 10 || item.unitCode == 11) 2
                            else item.getItemEstimatedStatus(receipt.type)
                        productInfo.barcodeFormat = "DATAMATRIX"
                        productInfo.productDetailsCheckResult = item.markResult
                        productInfo.markingBarCode = item.rawCode!!
                    }
                    // This replaces the looked-up subject for every non-PPE item with a raw code
                    // under FFD 1.2, except ATM subjects, whether or not the block above was
                    // filled.
                    if (item.paymentSubject != PaymentSubject.ATM) {
                        productInfo.signSubjectCalculation = PAYMENT_SUBJECT[33]
                    }
                } else {
                    val markCode = MarkUtils.convertToMarkCode(item.rawCode!!)
                    productInfo.markingCode = markCode.markingCode
                    // A GTIN that is not all digits makes toLong throw.
                    productInfo.gtin = markCode.gtin?.toLong()
                    productInfo.serial = markCode.serial
                }
            }

            // Agent and supplier data are only read when the item has an agent type. An item with
            // a shipper but no agent type sends no supplier data.
            if (item.agentType != null) {
                // An agent type without a case gives a null role, which is still sent if agent
                // data exist.
                val agentRole: String? = when (item.agentType) {
                    AgentType.COMMISSIONER -> "COMMISSION_AGENT"
                    AgentType.ATTORNEY -> "ATTORNEY_AGENT"
                    AgentType.PAYMENT_AGENT -> "PAYING_AGENT"
                    AgentType.PAYMENT_SUBAGENT -> "PAYING_SUBAGENT"
                    AgentType.BANK_PAYMENT_SUBAGENT -> "BANK_PAYING_SUBAGENT"
                    AgentType.BANK_PAYMENT_AGENT -> "BANK_PAYING_AGENT"
                    AgentType.AGENT -> "AGENT"
                    else -> null
                }
                if (item.agent != null) {
                    productInfo.agent = com.melrinia.cashdesk.android.salut.beans.Agent(
                        agentType = agentRole,
                        operationPaymentAgent = item.agent!!.operation,
                        phonesListPaymentAgent = (item.agent?.phones ?: emptyList()).toMutableList(),
                        phonesListOperatorReceivePayments = (item.agent?.receiverPhones ?: emptyList()).toMutableList(),
                        phonesListOperatorTransaction = (item.agent?.transferPhones ?: emptyList()).toMutableList(),
                        nameOperatorTransaction = item.agent?.transferName,
                        innOperatorTransaction = item.agent?.transferInn,
                        addressOperatorTransaction = item.agent?.transferAddress,
                    )
                }
                if (item.shipper != null) {
                    productInfo.supplierData =
                        SupplierData(
                            supplierName = item.shipper?.name,
                            phonesListProvider = item.shipper?.phones,
                        )
                    productInfo.innSupplier = item.shipper?.inn
                }

            }


            val supirapayAdditionalData = receipt.mdlp
            val industry = item.industryRequisites?.lastOrNull()

            // Uses the item's last industry requisite. For human drugs with receipt.mdlp present,
            // a non-empty requisite is used as is; otherwise one is built from the item and mdlp.
            // For veterinary drugs, a non-empty requisite is used as is, and an empty one is
            // replaced by a built one. For other mark types any requisite is used as is. Human
            // drugs without mdlp and veterinary drugs without a requisite get none.
            if ((item.markType == MarkType.PRESCRIPTION_DRUG || item.markType == MarkType.MEDICAMENT) && industry != null && industry.data.isNotEmpty() && supirapayAdditionalData != null) {
                productInfo.sectoralRequisiteSubjectSettlement = convertIndustryInfo(industry)
            } else if ((item.markType == MarkType.PRESCRIPTION_DRUG || item.markType == MarkType.MEDICAMENT) && supirapayAdditionalData != null) {
                productInfo.sectoralRequisiteSubjectSettlement =
                    convertIndustryInfo(
                        IndustryRequisite.prescriptionDrugRequisite(
                            item,
                            supirapayAdditionalData
                        )
                    )
            } else if ((item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG || item.markType == MarkType.VETERINARY_DRUG) && industry != null && industry.data.isNotEmpty()) {
                productInfo.sectoralRequisiteSubjectSettlement = convertIndustryInfo(industry)
            } else if ((item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG || item.markType == MarkType.VETERINARY_DRUG) && industry != null) {
                productInfo.sectoralRequisiteSubjectSettlement =
                    convertIndustryInfo(IndustryRequisite.veterinaryPrescriptionDrugRequisite(item))
            } else if (industry != null && item.markType != MarkType.PRESCRIPTION_DRUG && item.markType != MarkType.MEDICAMENT && item.markType != MarkType.VETERINARY_PRESCRIPTION_DRUG && item.markType != MarkType.VETERINARY_DRUG) {
                productInfo.sectoralRequisiteSubjectSettlement = convertIndustryInfo(industry)
            }

            receiptRequest.addProductInfo(productInfo)
        }
        val jsonReceipt = receiptRequest
        // Goes through callWithoutShielding, so doubled Unicode escapes in the nested order JSON
        // are collapsed before sending. print is passed as needPrint.
        val response = callWithoutShielding(
            SalutRequest(
                id = 5,
                method = "createOrder",
                params = mutableMapOf("needPrint" to print, "json" to jsonReceipt)
            )
        )
        // An error string in a successful HTTP reply is returned as FAIL rather than thrown, and
        // nothing else in the reply is read.
        response.getStringParam("error")?.let { error ->
            return ObvimexInfo(
                status = OperationStatus.FAIL,
                error = error
            )
        }
        // The order time is parsed with the same English 12-hour pattern used for shift dates, and
        // an unparsable string throws. fd and fp are decimal strings of the numeric fields, and
        // amount is the receipt's own total, not a server value.
        val date = Calendar.getInstance()
        date.time = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH)
            .parse(response.getStringParam("date"))!!
        val fiscal = FiscalInfo(
            type = receipt.type,
            fn = response.getStringParam("fisDrvNumber"),
            fd = response.getLongParam("fisDocNumber").toString(),
            fp = response.getLongParam("fisDocSignature").toString(),
            ts = date.timeInMillis,
            amount = receipt.total,
        )
        return ObvimexInfo(
            status = OperationStatus.SUCCESS,
            shiftNumber = response.getLongParam("numberShift"),
            receiptNumber = response.getLongParam("numberOrder"),
            fiscalInfo = fiscal,
        )
    }

    /**
     * Copies the four fields of an industry requisite one to one into the server bean.
     */
    fun convertIndustryInfo(industryRequisite: IndustryRequisite): SectoralRequisiteSubjectSettlement {
        return SectoralRequisiteSubjectSettlement(
            federalExecutiveAuthorityIdentifier = industryRequisite.id,
            dateFoundationDocument = industryRequisite.date,
            foundationDocumentNumber = industryRequisite.number,
            industryAttributeValue = industryRequisite.data,
        )
    }

    /**
     * Checks one mark code on the server and returns the integer productDetailsCheckResult from
     * the reply. The item must have a raw code. The planned status comes from the item and the
     * receipt type. Unverified codes are asked to be kept, and offline checking is requested
     * exactly when isNetworkConnected is false.
     */
    fun validateMark(receiptItem: ReceiptItem, receiptType: ReceiptType, isNetworkConnected: Boolean): Int =
        run {
            // A type of 0, meaning no rule in getMarkingCodeType matched, is sent as null rather
            // than 0.
            val type = getMarkingCodeType(receiptItem.rawCode!!)
            val code = CheckMarkingCode(
                barcode = receiptItem.rawCode!!,
                barcodeFormat = "DATAMATRIX",
                officialCode = receiptItem.unitCode ?: UnitCode.PIECE.code,
                plannedProductStatus = receiptItem.getItemEstimatedStatus(receiptType),
                isSaveNonVerifiedMarkingCode = true,
                isCheckInOfflineMode = !isNetworkConnected,
                markingCodeType = if (type == 0) null else type
            )
            val validate =
                callWithoutShielding(
                    SalutRequest(id = 3, method = "checkMarkingCode", params = mutableMapOf("json" to code))
                )
            validate.getIntParam("productDetailsCheckResult")
        }


    /**
     * Classifies a raw mark code by shape, returning 1, 2, 4, 5 or 0. A code containing character
     * 29 is judged by the part after the last such character; a code without it is judged by its
     * total length.
     */
    private fun getMarkingCodeType(code: String): Int {
        if (code.contains(29.toChar())) {
            var str = code.split(29.toChar()).last()
            // A leading 92 or 93 is dropped before measuring. A last part made of 93 plus 4
            // characters measures 4 and gives 5. A 46-character last part starting with 92
            // measures 44 and gives 4.
            if (str.startsWith("92") || str.startsWith("93")) {
                str = str.substring(2)
            }
            return when (str.length) {
                88 -> 2 // Если есть разделитель и код содержит 88 символов без разделителя
                44 -> 4 // Если есть разделитель и код содержит 44 символа после разделителя
                4 -> 5 // Если есть разделитель и код содержит 4 символа после разделителя
                else -> 0
            }
        }
        // This is only reached without a separator. A 31-character code gives 1, while a 28- or
        // 39-character code gives 0. A code with a separator never gets 1, even if its length is
        // in this range.
        if (code.length in 29..38) {
            return 1 // Если секции не обнаружены и длина кода в диапазоне от 29 до 38 включительно
        }
        return 0
    }

    /**
     * Checks items one by one and reports through response: first -10 for the item's uid, then the
     * check result. stopFlag is read before each item, so a stop takes effect between items, never
     * during a request, and complete is then called once. An exception from validateMark leaves
     * the loop without calling complete.
     */
    override fun validateMarkCodes(
        items: List<ReceiptItem>,
        receiptType: ReceiptType,
        stopFlag: AtomicBoolean,
        response: (String, Int) -> Unit,
        complete: () -> Unit,
        localCheck: Boolean,
    ) {
        // The network state is read once for the whole batch, not per item.
        var networkConnected = isNetworkConnected()
        // The flag is the caller's isCheckInOnlineMode: with it off, every mark is sent as if
        // offline.
        if (!localCheck) {
            networkConnected = false
        }
        for (item in items) {
            if (stopFlag.get()) {
                complete()
                return
            }
            response(item.uid, -10)
            response(item.uid, validateMark(item, receiptType, networkConnected))
        }
        complete()
    }


    override fun readOfdStatus(): OfdStatus {

        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Characters per receipt line. print's TextBuilder and printPriceInfo's centring both use it.
     */
    override val widthReceipt: Int
        get() = 46

    override fun checkOfdConnection() {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Builds the list from every Report entry on the first call and returns that same list on
     * later calls.
     */
    override fun availableReports(): List<DeviceReportType> {
        if (reports != null)
            return reports!!
        reports = ArrayList()
        for (report in Report.entries) {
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
     * Wraps the text in a 12pt span, turns each newline into a br tag and prints it over AIDL. A
     * RemoteException becomes a RuntimeException with a fixed message.
     */
    private fun printLines(lines: String) {
        val xmlString = StringBuilder()
            .append("<span style = \"font-size: 12pt;\">")
            .append(Pattern.compile("\n").matcher(lines).replaceAll("<br>"))
            .append("</span>")
        try {
            printHtmlAidlService?.printHtml(xmlString.toString())
        } catch (e: RemoteException) {
            throw RuntimeException("Ошибка печати")
        }
    }

    /**
     * Works like printLines but adds a centred QR image after the text. The line's barcode value
     * is always drawn as a 220 by 220 QR code, whatever the line's type.
     */
    private fun printTextWithBarcode(lines: String, line: BarcodeLine) {
        val xmlString = StringBuilder()
            .append("<span style = \"font-size: 12pt;\">")
            .append(Pattern.compile("\n").matcher(lines).replaceAll("<br>"))
            .append("</span>")
            .append("<div class=\"image\" align=\"center\">")
            .append(ImageUtils.qrImage(line.barcode, 220, 220))
            .append("\n" + "</div> <p> </p> <p> </p>")
        try {
            printHtmlAidlService?.printHtml(xmlString.toString())
        } catch (e: RemoteException) {
            throw RuntimeException("Ошибка печати")
        }
    }

    /**
     * Uses the same layout as printTextWithBarcode, with the QR code drawn from the qr argument.
     */
    override fun printTextWithQr(text: String, qr: String) {
        val xmlString = StringBuilder()
            .append("<span style = \"font-size: 12pt;\">")
            .append(Pattern.compile("\n").matcher(text).replaceAll("<br>"))
            .append("</span>")
            .append("<div class=\"image\" align=\"center\">")
            .append(ImageUtils.qrImage(qr, 220, 220))
            .append("\n" + "</div> <p> </p> <p> </p>")
        try {
            printHtmlAidlService?.printHtml(xmlString.toString())
        } catch (e: RemoteException) {
            throw RuntimeException("Ошибка печати")
        }
    }


    /**
     * Appends one div per line. The alignment enum name goes into text-align as is, the size is
     * mapped to points, the style to one CSS property, and newlines in the text become br tags.
     */
    private fun processLineText(
        xmlString: StringBuilder,
        text: String,
        styleString: TextStyle?,
        sizeString: TextSize?,
        gravity: TextAlignment
    ) {
        // A null size falls back to 12pt, the same as SMALL.
        val fontSizeHtml: Int = when (sizeString) {
            TextSize.SMALL -> 12
            TextSize.MEDIUM -> 16
            TextSize.LARGE -> 20
            TextSize.X_LARGE -> 24
            null -> 12
        }
        xmlString.append("<div style=\"width: 100%;")
        xmlString.append("text-align: ").append(gravity.name).append(";\">")
        xmlString.append("\n<span style=\"font-size: ").append(fontSizeHtml)
            .append("pt;")
        xmlString.append("float:center;")
        // Only BOLD, ITALIC and UNDERSCORED add CSS; any other style, or null, adds nothing.
        when (styleString) {
            TextStyle.BOLD -> xmlString.append("font-weight:bold;")
            TextStyle.ITALIC -> xmlString.append("font-style:italic;")
            TextStyle.UNDERSCORED -> xmlString.append("text-decoration:underline;")
            else -> {}
        }
        xmlString.append("\">")
        xmlString.append(Pattern.compile("\n").matcher(text).replaceAll("<br>"))
        xmlString.append("</span>")
        xmlString.append("</div>")

    }

    /**
     * Inlines the image as base64 inside a div aligned by the lowercased alignment name, followed
     * by two empty paragraphs.
     */
    private fun processImageLine(
        xmlString: StringBuilder,
        imageValue: ByteArray,
        gravity: TextAlignment
    ) {
        xmlString.append(
            "<div class=\"image\" style=\"text-align: "
                    + gravity.name.lowercase(
                Locale.ROOT
            ) + ";\">" + ImageUtils.imageBase64(imageValue) + "\n" + "        </div>  <p> </p> <p> </p>"
        )
    }

    /**
     * Uses the same layout as processImageLine, with the image string from getBarcode.
     */
    private fun processBarcodeLine(
        xmlString: StringBuilder,
        type: BarcodeType,
        barcodeValue: String,
        gravity: TextAlignment
    ) {
        xmlString.append(
            """
            <div class="image" style="text-align: ${gravity.name.lowercase(Locale.ROOT)};">${getBarcode(barcodeValue, type)}
            </div>  <p> </p> <p> </p>
            """.trimIndent()
        )
    }

    /**
     * Picks the image size by barcode type: 312 by 104 for the four linear types, 220 by 220 for
     * QR, and 0 by 0 for any other type. It then returns the image's string form. A
     * RemoteException gives null, and other exceptions propagate.
     */
    fun getBarcode(data: String, type: BarcodeType): String? {
        return try {
            var width = 0
            var height = 0
            when (type) {
                BarcodeType.CODE128, BarcodeType.CODE39, BarcodeType.EAN8, BarcodeType.EAN13 -> {
                    width = 312
                    height = 104
                }

                BarcodeType.QR -> {
                    width = 220
                    height = 220
                }

                else -> {}
            }
            ImageUtils.barcodeImage(data, type, width, height).toString()
        } catch (e: RemoteException) {
            null
        }
    }

}
