/*
 * Implements the cash register interface on top of a remote fiscal processing HTTP service instead
 * of a local device. connect builds a Retrofit client with a token interceptor and a logging
 * interceptor. It must run before any call that uses fiscalProcessingApi, settings or url.
 * register adapts a copy of the receipt, posts it, then polls its status about once per second
 * until wait_timeout runs out. convert maps the returned document to ObvimexInfo, and request
 * turns every HTTP call into either a body or an Exception. Printing, reports, shifts and OFD
 * operations are not backed by the service, so they throw, do nothing or return fixed values.
 */
package com.melrinia.cashdesk.android.fp

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmConnectionType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.melrinia.cashdesk.android.rest.api.FiscalProcessingApi
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.Document
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.DocumentStatus
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.ErrorEntity
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.ProtectedInterceptor
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.math.BigDecimal
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * Keeps state set by connect (settings, url, API client, offline) across calls; the register and
 * lookup methods block on network I/O and Thread.sleep on the calling thread.
 */
class FiscalProcessing : KkmInterface {
    /**
     * Base addresses of the service; connect picks one, and every externalLink below is built as
     * url plus "receipts/" plus a receipt key.
     */
    val RELEASE_ADDRESS = "https://fp.processing.example/processing-api/"
    val DEBUG_ADDRESS = "https://fp-test.processing.example/processing-api/"
    /**
     * Starts as the release address, so links built before connect use it; connect overwrites it
     * on each call.
     */
    private var url = RELEASE_ADDRESS
    private val gson = Gson()
    /**
     * Set only in connect; any API call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fiscalProcessingApi: FiscalProcessingApi

    /**
     * Read from settings at the end of each connect; when true, register skips the network and
     * returns RETRY_LATER.
     */
    private var offline = false

    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null

    /**
     * Maps a processing document to ObvimexInfo. It returns null for any status other than
     * SUCCESS or FAIL, and callers read null as "still processing, keep polling".
     */
    private fun convert(receipt: Document<Receipt>): ObvimexInfo? {
        // receiptNumber and shiftNumber come from a loosely typed response map: as? Number accepts
        // any numeric value (12.0 becomes 12) and yields null when the key is missing or holds
        // something else.
        return if (receipt.status == DocumentStatus.SUCCESS) {
            return ObvimexInfo(
                    status = OperationStatus.SUCCESS,
                    externalId = receipt.id,
                    externalLink = "$url" + "receipts/" + receipt.idempotencyKey,
                    receiptNumber = (receipt.response?.get("receiptNumber") as? Number)?.toLong(),
                    shiftNumber = (receipt.response?.get("shiftNumber") as? Number)?.toLong(),
                    fiscalInfo = FiscalInfo(
                            type = receipt.request.type,
                            fn = receipt.fiscalDrive,
                            fd = receipt.fiscalDocument.toString(),
                            fp = receipt.fiscalSign,
                            ts = receipt.fiscalTime,
                            amount = receipt.request.total
                    ),
                    receipt = receipt.response?.get("raw") as? String,
                    printed = false)
        } else if (receipt.status == DocumentStatus.FAIL) {
            // Error text priority: a string under "error", else that value rendered as text, else
            // the whole response map as text, else a fixed message when there is no response at
            // all.
            val errorMessage: String = if (receipt.response != null) {
                if (receipt.response!!.containsKey("error")) {
                    (receipt.response!!["error"] as? String)
                            ?: "${receipt.response!!["error"]}"
                } else {
                    "${receipt.response!!}"
                }
            } else {
                "Ошибка при регистрации чека"
            }
            return ObvimexInfo(
                    status = OperationStatus.FAIL,
                    error = errorMessage
            )
        } else {
            return null
        }

    }

    /**
     * Builds the hex code string for a marked item. A 20-character rawCode matching two word
     * characters, six digits and ten word characters wins, returned as a fixed prefix plus its
     * bytes in hex. Otherwise the result is another fixed prefix, the gtin in hex left-padded to
     * 12 digits, then the serial bytes in hex. Example: gtin 255 and serial "AB" give
     * "0000000000ff" and "4142", so "444d0000000000ff4142".
     */
    private fun prepareDataMatrix(item: ReceiptItem): String {
        val gtin = if (item.gtin != null) {
            var s = java.lang.Long.toHexString(item.gtin!!.toLong())
            val sb = StringBuilder(s)
            // Only pads; a gtin whose hex form is longer than 12 digits is kept whole.
            while (sb.length < 12) {
                sb.insert(0, "0")
            }
            sb
        } else {
            null
        }
        if (item.rawCode != null) {
            val rawCode = item.rawCode!!
            // The pattern spans 2+1+6+1+10 = 20 characters, so the length check and the match
            // agree.
            if (rawCode != null && rawCode.length == 20) {
                val regex = "\\w{2}-\\d{6}-\\w{10}"
                val pattern = Pattern.compile(regex)
                if (pattern.matcher(rawCode).matches()) {
                    return "5246" + bytesToHexStringWithoutSpaces(rawCode.toByteArray())
                }
            }
        }
        // A null serial contributes nothing to the result.
        val s = bytesToHexStringWithoutSpaces(if (item.serial != null) item.serial!!.toByteArray() else null)
        return "444d$gtin$s"
    }

    /**
     * Two lowercase hex digits per byte; Formatter prints a negative byte as its unsigned value,
     * so -1 becomes "ff". Null or empty input gives an empty string.
     */
    private fun bytesToHexStringWithoutSpaces(value: ByteArray?): String {
        if (value == null) return ""
        val stringBuilder = StringBuilder()
        for (v in value) {
            stringBuilder.append(String.format("%02x", v))
        }
        return stringBuilder.toString().trim { it <= ' ' }
    }


    /**
     * Executes the call synchronously and casts the body to T unchecked. A non-2xx response always
     * ends in a plain Exception carrying one of three messages: the message field of a JSON
     * ErrorEntity body, the raw body text when that is not JSON, or the HTTP status message when
     * the body is absent or empty. Network IOExceptions and converter parse errors on a successful
     * body propagate from execute. That is what the callers' IOException, JsonSyntaxException and
     * IllegalStateException checks catch.
     */
    private fun <T> request(request: Call<*>): T {
        val response = request.execute()
        if (response.isSuccessful) {
            return response.body() as T
        } else {
            if (response.errorBody() != null) {
                val string = response.errorBody()!!.string()
                // Logs at most 500 characters of the error body so a large body does not flood the
                // server log.
                requestContext?.onServerLogger?.invoke("FP Error body (first 500 chars): ${string.take(500)}")
                if (!TextUtils.isEmpty(string)) {
                    try {
                        val res = gson.fromJson(string, ErrorEntity::class.java)
                        // This Exception is caught just below and, not being a parse error, is
                        // rethrown unchanged.
                        throw Exception(res.message)
                    } catch (e: Exception) {
                        if (e is JsonSyntaxException || e is IllegalStateException) {
                            // Если не JSON, используем весь текст ошибки как есть
                            requestContext?.onServerLogger?.invoke("FP ERROR: Не удалось распарсить errorBody как JSON (${e.javaClass.simpleName}). Используем как текст.")
                            throw Exception(string)
                        }
                        throw e
                    }
                }
            }
            throw Exception(response.message())
        }
    }

    /**
     * Always throws; like report, shift and readOfdStatus, this backend offers no such operation.
     */
    override fun checkOfdConnection() {
        throw Exception("Операция не поддерживается")
    }

    /**
     * Fixed width of 32; this backend prints nothing itself.
     */
    override val widthReceipt: Int
        get() = 32

    /**
     * Reports success without printing anything; canPrint returns false for the same reason.
     */
    override fun print(document: PrintDocument) = true

    /**
     * Builds one OkHttp client with the token interceptor ahead of the logging one, points
     * Retrofit at url and checks the token once. A non-200 renewal throws. An UnknownHostException
     * is swallowed, so connect succeeds without network and later requests fail or retry instead.
     */
    @Throws(IOException::class)
    override fun connect(settings: Map<String, String>) {
        this.settings = settings

        // Replaces the whole log line when it contains Authorization, password or token
        // (case-sensitive matches), so lines carrying them reach neither the server logger nor
        // logcat.
        val logger = HttpLoggingInterceptor.Logger { msg ->
            var m = msg
            if (m.contains("Authorization", ignoreCase = false) || m.contains(
                            "password", ignoreCase = false
                    ) || m.contains("token", ignoreCase = false)
            ) {
                m = "****** secrets ******"
            }
            requestContext?.onServerLogger?.invoke("FiscalProcessing. $m")
            Log.d("FPProtocol", m)
        }
        val logging = HttpLoggingInterceptor(logger)
        // BODY level logs headers and bodies of every request and response, which is why the
        // masking above is needed.
        logging.level = HttpLoggingInterceptor.Level.BODY

        // token is required: a missing key throws NullPointerException here.
        val iterceptor = ProtectedInterceptor(settings["token"]!!, false)
        // Example: wait_timeout "15" gives 15 s connect, read and write timeouts and a 16 s
        // overall call timeout; a missing or non-numeric value falls back to 10.
        val timeoutSeconds = settings["wait_timeout"]?.toLongOrNull() ?: 10
        val client = OkHttpClient.Builder().addInterceptor(iterceptor).addInterceptor(logging)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS).callTimeout(timeoutSeconds + 1, TimeUnit.SECONDS).build()

        // url is chosen on every connect: DEBUG_ADDRESS with debug on, RELEASE_ADDRESS otherwise.
        url = if (settings["debug"]?.toBoolean() == true) {
            DEBUG_ADDRESS
        } else {
            RELEASE_ADDRESS
        }
        val retrofit = Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(GsonConverterFactory.create())
                .build()

        // setFiscalProcessingApi runs before renewToken so the interceptor already holds this
        // client's API when the token is checked.
        fiscalProcessingApi = retrofit.create<FiscalProcessingApi>(FiscalProcessingApi::class.java)
        iterceptor.setFiscalProcessingApi(fiscalProcessingApi)
        try {
            val code = iterceptor.renewToken()
            if (code != 200) {
                throw RuntimeException("Некорректный токен Пример Онлайн")
            }
        } catch (ignored: UnknownHostException) {
        }

        // String?.toBoolean() is true only for "true" in any case, so a missing key means online.
        // This line runs after the token check, so a throw above leaves the previous value in
        // place.
        offline = settings["offline"].toBoolean()
    }


    /**
     * Only token and name are required; wait_timeout appears as a sub-parameter only when offline
     * is "false", defaulting to 10 seconds.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        val res = ArrayList<ParamInfo>()
        res.add(ParamInfo(name = "Токен", type = ParamType.PASSWORD, key = "token", required = true))
        res.add(ParamInfo(name = "Имя", type = ParamType.STRING, key = "name", required = true))
        res.add(ParamInfo(
                name = "Оффлайн",
                type = ParamType.BOOLEAN,
                defaultValue = false.toString(),
                key = "offline",
                subParams = hashMapOf(
                        "false" to listOf(
                                ParamInfo(
                                        name = "Время ожидания",
                                        type = ParamType.INTEGER,
                                        defaultValue = "10",
                                        key = "wait_timeout",
                                        required = true
                                )
                        )
                )
        ))

        return res
    }

    /**
     * Single status lookup without polling. Network failures return null, the same value convert
     * gives for a document still in progress, so callers see both as not finished yet. Parse
     * errors and HTTP errors become FAIL results, and their messages are logged.
     */
    override fun getReceiptInfo(receiptExternalId: Long): ObvimexInfo? {
        return try {
            val receipt = request<Document<Receipt>>(fiscalProcessingApi.getReceipt(receiptExternalId))
            val convertedFiscal = convert(receipt)
            convertedFiscal
        } catch (e: IOException) {
            return null
        } catch (e: Exception) {
            if (e is JsonSyntaxException || e is IllegalStateException) {
                requestContext?.onServerLogger?.invoke("FP getReceiptInfo ERROR: ${e::class.java.simpleName} - ${e.message}")
                requestContext?.onServerLogger?.invoke("FP getReceiptInfo ERROR: Полный стек: ${e.stackTraceToString()}")
                return ObvimexInfo(
                        status = OperationStatus.FAIL,
                        error = "Ошибка парсинга ответа ФП: ${e.message}"
                )
            }
            requestContext?.onServerLogger?.invoke("FP getReceiptInfo ERROR: ${e::class.java.simpleName} - ${e.message}")
            return ObvimexInfo(
                    status = OperationStatus.FAIL,
                    error = e.message
            )
        }
    }

    /**
     * Needs connect first: settings and its name key are asserted non-null, so either one missing
     * throws.
     */
    override fun kkmInfo(): KkmInfo {
        return KkmInfo(
                vendor = "ПРИМЕР",
                model = settings!!["name"]!!,
                kkmNumber = "",
                connectionType = KkmConnectionType.SOCKET
        )
    }

    override fun printBarcode(data: String, type: BarcodeType): Boolean {
        throw Exception("Операция не поддерживается")
    }

    override fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean {
        throw Exception("Операция не поддерживается")
    }

    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        TODO("Not yet implemented")
    }

    override fun printTextWithQr(text: String, qr: String) {
        TODO("Not yet implemented")
    }

    override fun readOfdStatus(): OfdStatus {
        throw Exception("Операция не поддерживается")
    }

    /**
     * Sends one receipt and waits for its fiscal result within wait_timeout. It adapts a copy,
     * returns RETRY_LATER when offline, hands item-less corrections to registerCorrection,
     * normalises items, then posts and polls. It returns the converted result on SUCCESS or FAIL,
     * FAIL on parse errors or a rejected send, PENDING with the id when accepted but unfinished in
     * time, and RETRY_LATER when never accepted. HTTP errors while polling propagate as
     * exceptions.
     */
    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo {
        // Every edit below (type, payments, item fields) targets the object deepCopy returns, not
        // the caller's receipt object.
        val receiptCopy = receipt.deepCopy()
        prepareReceiptType(receiptCopy)
        // items must be non-null, because this !! throws before any later null check.
        // REPAID_EXPENSE items are sent as AVANS.
        receiptCopy.items!!.forEach { r ->
            if (r.calculationMethod == CalculationMethod.REPAID_EXPENSE) {
                r.calculationMethod = CalculationMethod.AVANS
            }
        }

        // Offline mode never contacts the service here; the link uses the receipt uid, the same
        // key register passes to addReceipt.
        return if (offline) {
            ObvimexInfo(
                    status = OperationStatus.RETRY_LATER,
                    externalLink = "$url" + "receipts/" + receiptCopy.uid,
                    printed = false
            )
        } else {
            val correction = receiptCopy.correction
            // prepareReceiptType has already mapped every CORRECTION_* type to its plain type, so
            // the original receipt's type decides whether this is a correction.
            if (CommonUtils.isCorrection(receipt.type)) {
                // Only an item-less correction with correction data takes this path; other
                // corrections go through the normal path below with their date reformatted.
                if (receiptCopy.items == null || receiptCopy.items!!.isEmpty()) {
                    if (correction != null) {
                        val calendar = Calendar.getInstance()
                        // Here documentDate is read as dd.MM.yyyy text, while the block further
                        // down reads it as epoch milliseconds; a parse failure throws
                        // ParseException out of register.
                        calendar.time = SimpleDateFormat("dd.MM.yyyy").parse(correction.documentDate)
                        val date1 = calendar.timeInMillis
                        return registerCorrection(receiptCopy, date1, print)
                    }
                }
            }
            // The cash sent is the cash kept: a sale paid 1000 in cash with 150 change sends a
            // cash payment of 850. Zero or negative cash or change leaves payments as they are.
            if (receiptCopy.type == ReceiptType.SALE) {
                val cash = receiptCopy.payments[PaymentType.CASH]
                if (cash != null && cash > BigDecimal.ZERO) {
                    if (receiptCopy.change > BigDecimal.ZERO) {
                        receiptCopy.payments[PaymentType.CASH] = MathUtils.subtract(cash, receiptCopy.change)
                    }
                }
            }
            for (it in receiptCopy.items!!) {
                // Items not tied to an order line are sent at their discounted price.
                if (it.orderItemUUID.isNullOrEmpty()) {
                    it.price = it.getPriceDiscounted()
                }
                // nameWithFeatures is used when the original receipt asks to print features and it
                // is non-empty; otherwise a non-empty shortName is used. Either one is cut to 128
                // characters. When neither applies, the name is kept as is and not truncated.
                it.name = it.nameWithFeatures?.takeIf { receipt.printFeature && it.isNotEmpty() }?.take(128)
                        ?: (it.shortName?.takeIf { it.isNotEmpty() }?.take(128)
                                ?: it.name)
                // Inside apply, it still means the item. Phone lists that are empty or start with
                // a blank entry become null, as do empty shipper inn and name, so Gson leaves them
                // out of the request.
                it.agent?.apply {
                    phones = it.agent?.phones?.takeIf { it.isNotEmpty() && !it[0].isBlank() }
                    receiverPhones = it.agent?.receiverPhones?.takeIf {
                        it.isNotEmpty() && !it[0].isBlank()
                    }
                    transferPhones = it.agent?.transferPhones?.takeIf {
                        it.isNotEmpty() && !it[0].isBlank()
                    }
                }
                it.shipper?.apply {
                    phones = it.shipper?.phones?.takeIf {
                        it.isNotEmpty() && !it[0].isBlank()
                    }
                    inn = it.shipper?.inn?.takeIf { it.isNotEmpty() }
                    name = it.shipper?.name?.takeIf { it.isNotEmpty() }
                }
                // Prepayment items never carry a raw mark code; clearing it first also keeps them
                // out of the rawCode-only case below.
                if (it.calculationMethod == CalculationMethod.PREPAY_FULL || it.calculationMethod == CalculationMethod.PREPAY_PARTIAL) {
                    it.rawCode = null
                }
                // Own marked items get a code rebuilt from gtin (plus rawCode or serial) when a
                // gtin exists; an item with only rawCode gets a null code.
                if (it.orderItemUUID.isNullOrEmpty() && it.isMarkType() && (it.gtin != null || it.rawCode != null)) {
                    if (it.gtin != null) {
                        it.code = prepareDataMatrix(it)
                    } else {
                        it.code = null
                    }
                }
                // First match wins. Drugs use the first requisite with data, else data built from
                // the item and mdlp. Veterinary items use the first requisite with data, else item
                // data when any requisite exists. Other types with requisites rebuild from the
                // first one's data, and other marked items without requisites fall back to
                // markCheck. Drugs without mdlp and unmarked items without requisites keep what
                // they had.
                val mdlp = receipt.mdlp
                val industryRequisite = it.industryRequisites?.firstOrNull()
                if (((it.markType == MarkType.PRESCRIPTION_DRUG || it.markType == MarkType.MEDICAMENT)
                                && industryRequisite != null && industryRequisite.data.isNotEmpty() && mdlp != null)
                ) {
                    it.industryRequisites = listOf(IndustryRequisite.prescriptionDrugRequisiteFp(industryRequisite))
                } else if (((it.markType == MarkType.PRESCRIPTION_DRUG || it.markType == MarkType.MEDICAMENT) && mdlp != null)) {
                    it.industryRequisites = listOf(IndustryRequisite.prescriptionDrugRequisiteFp(it, mdlp))
                } else if (((it.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG || it.markType == MarkType.VETERINARY_DRUG)
                                && industryRequisite != null && industryRequisite.data.isNotEmpty())
                ) {
                    it.industryRequisites = listOf(IndustryRequisite.veterinaryPrescriptionDrugRequisiteFp(industryRequisite))
                } else if (((it.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG || it.markType == MarkType.VETERINARY_DRUG)
                                && industryRequisite != null)
                ) {
                    it.industryRequisites = listOf(IndustryRequisite.veterinaryPrescriptionDrugRequisiteFp(it))
                } else if (!it.industryRequisites.isNullOrEmpty() && (it.markType != MarkType.PRESCRIPTION_DRUG
                                && it.markType != MarkType.MEDICAMENT && it.markType != MarkType.VETERINARY_PRESCRIPTION_DRUG
                                && it.markType != MarkType.VETERINARY_DRUG)) {
                    it.industryRequisites = listOf(
                            IndustryRequisite.industryRequisiteFp(
                                    industryRequisite?.data!!
                            )
                    )
                } else if (it.industryRequisites.isNullOrEmpty() && it.isMarkType() && (it.markType != MarkType.PRESCRIPTION_DRUG
                                && it.markType != MarkType.MEDICAMENT && it.markType != MarkType.VETERINARY_PRESCRIPTION_DRUG
                                && it.markType != MarkType.VETERINARY_DRUG) && it.markCheck != null) {
                    val markCheck = it.markCheck
                    val checkUuidStr = markCheck!!.uuid
                    // Requires a non-empty uuid; otherwise no requisite is added and nothing is
                    // logged.
                    if (checkUuidStr != null && checkUuidStr.isNotEmpty()) {
                        val requisite = IndustryRequisite.requisite(
                                markCheck.uuid!!,
                                markCheck.checkTime.toString(),
                                markCheck.inst,
                                markCheck.version
                        )
                        it.industryRequisites = listOf(IndustryRequisite.industryRequisiteFp(requisite.data))
                        requestContext?.onServerLogger?.invoke(
                                "FP: тег 1260 для позиции uid=${it.uid} заполнен из markCheck (резерв)"
                        )
                    }
                }
            }
            // documentDate is expected as epoch milliseconds in text and becomes yyyy-MM-dd in the
            // default time zone; a non-numeric value returns FAIL with the exception as cause.
            if (receiptCopy.correction != null) {
                try {
                    val formatter = SimpleDateFormat("yyyy-MM-dd")
                    receiptCopy.correction!!.documentDate = formatter.format(receiptCopy.correction!!.documentDate.toLong())
                } catch (ignored: Exception) {
                    return ObvimexInfo(
                            status = OperationStatus.FAIL,
                            error = ignored.message,
                            cause = ignored,
                            printed = false
                    )
                }
            }

            // Example: wait_timeout "10" puts the deadline 10000 ms after start. Each pass sleeps
            // 1 s and request time also counts, so there are roughly ten passes: the first sends
            // the receipt and the rest poll its status.
            val start = System.currentTimeMillis()
            val timeoutSeconds = (this.settings?.get("wait_timeout")?.toLongOrNull()) ?: 10L
            val timeout = start + timeoutSeconds * 1000
            var processingReceiptId: Long? = null
            while (System.currentTimeMillis() <= timeout) {
                // Sending repeats on each pass until the service returns an id; only network
                // IOExceptions are retried, and any other error ends with FAIL at once.
                if (null == processingReceiptId) {
                    try {
                        val call = fiscalProcessingApi.addReceipt(receiptCopy.uid, receiptCopy)
                        processingReceiptId = request(call)
                    } catch (e: IOException) {
                        requestContext?.onServerLogger?.invoke("Сетевая ошибка при отправке чека: ${e.message}")
                    } catch (e: Exception) {
                        if (e is JsonSyntaxException || e is IllegalStateException) {
                            requestContext?.onServerLogger?.invoke("FP register ERROR: ${e::class.java.simpleName} при отправке - ${e.message}")
                            requestContext?.onServerLogger?.invoke("FP register ERROR: Полный стек: ${e.stackTraceToString()}")
                            return ObvimexInfo(
                                    status = OperationStatus.FAIL,
                                    error = "Ошибка парсинга ответа ФП при отправке: ${e.message}",
                                    cause = e,
                                    printed = false
                            )
                        }
                        requestContext?.onServerLogger?.invoke("FP register ERROR: ${e::class.java.simpleName} при отправке - ${e.message}")
                        return ObvimexInfo(
                                status = OperationStatus.FAIL,
                                error = e.message,
                                cause = e,
                                printed = false,
                        )
                    }
                } else if (!offline) {
                    try {
                        requestContext?.onServerLogger?.invoke("FP register: Проверка статуса чека processingReceiptId=$processingReceiptId")
                        val call = fiscalProcessingApi.getReceipt(processingReceiptId!!)
                        val receiptLoaded = request<Document<Receipt>>(call)
                        requestContext?.onServerLogger?.invoke("FP register: Статус получен: ${receiptLoaded.status}")
                        // A null from convert means still in progress, so the loop sleeps and asks
                        // again.
                        val convertReceipt = convert(receiptLoaded)
                        if (convertReceipt != null) {
                            return convertReceipt
                        }
                    } catch (e: IOException) {
                        // сетевая ошибка при проверке статуса, повторяем в следующей итерации
                    } catch (e: Exception) {
                        // Errors from request() other than parse errors are rethrown to the caller
                        // and are not turned into a ObvimexInfo.
                        if (!(e is JsonSyntaxException || e is IllegalStateException)) {
                            throw e
                        }
                        requestContext?.onServerLogger?.invoke("FP register ERROR: ${e::class.java.simpleName} при получении статуса - ${e.message}")
                        requestContext?.onServerLogger?.invoke("FP register ERROR: Полный стек: ${e.stackTraceToString()}")
                        return ObvimexInfo(
                                status = OperationStatus.FAIL,
                                error = "Ошибка парсинга ответа ФП при проверке статуса: ${e.message}",
                                cause = e,
                                printed = false
                        )
                    }
                }
                Thread.sleep(1000)
            }
            // Deadline passed: PENDING with the id when the service accepted the receipt, so its
            // status can be looked up later as getReceiptInfo does; otherwise RETRY_LATER.
            ObvimexInfo(
                    status = if (processingReceiptId != null) OperationStatus.PENDING else OperationStatus.RETRY_LATER,
                    externalId = processingReceiptId,
                    externalLink = "$url" + "receipts/" + receiptCopy.uid,
                    printed = false
            )
        }
    }

    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        TODO("Not yet implemented")
    }

    /**
     * Posts the receipt once as given, then polls like register. A network failure on send gives
     * RETRY_LATER, and any other send error gives FAIL. During polling, HTTP and parse errors
     * propagate to the caller, while a network error stops the waiting and returns PENDING.
     */
    override fun registerCorrection(receipt: Receipt, documentDate: Long, print: Boolean): ObvimexInfo {
        val id: Long
        try {
            val call = fiscalProcessingApi.addReceipt(receipt.uid, receipt)
            id = request(call)
        } catch (e: IOException) {
            requestContext?.onServerLogger?.invoke("Сетевая ошибка при отправке чека: ${e.message}")
            return ObvimexInfo(
                    status = OperationStatus.RETRY_LATER,
                    externalLink = "$url" + "receipts/" + receipt.uid,
                    printed = false
            )
        } catch (e: Exception) {
            return ObvimexInfo(
                    status = OperationStatus.FAIL,
                    error = e.message,
                    cause = e,
                    printed = false
            )
        }

        try {
            if (!offline) {
                val start = System.currentTimeMillis()
                // wait_timeout is parsed with toInt here, so a non-numeric value throws
                // NumberFormatException instead of falling back to 10.
                val timeout = start + ((this.settings?.get("wait_timeout")?.toInt() ?: 10) * 1000)
                while (System.currentTimeMillis() <= timeout) {
                    val call = fiscalProcessingApi.getReceipt(id)
                    val receiptLoaded = request<Document<Receipt>>(call)
                    val convertReceipt = convert(receiptLoaded)
                    if (convertReceipt != null) {
                        return convertReceipt
                    }
                    Thread.sleep(1000)
                }
            }
        } catch (e: IOException) {
            //ignore
        }
        // Reached on timeout, in offline mode, or after a network error while polling; id is
        // always set here because the send succeeded.
        return ObvimexInfo(
                status = OperationStatus.PENDING,
                externalId = id,
                externalLink = "$url" + "receipts/" + receipt.uid,
                printed = false
        )
    }

    /**
     * Posts a receipt once and never polls. Null means a network failure with nothing accepted;
     * FAIL covers parse and other errors; PENDING with the id means the service took it.
     */
    override fun registerOffline(receipt: Receipt): ObvimexInfo? {
        var id: Long
        try {
            val call = fiscalProcessingApi.addReceipt(receipt.uid, receipt)
            id = request(call)
        } catch (e: IOException) {
            //ошибка сети
            return null
        } catch (e: Exception) {
            if (e is JsonSyntaxException || e is IllegalStateException) {
                requestContext?.onServerLogger?.invoke("FP registerOffline ERROR: ${e::class.java.simpleName} - ${e.message}")
                requestContext?.onServerLogger?.invoke("FP registerOffline ERROR: Полный стек: ${e.stackTraceToString()}")
                return ObvimexInfo(
                        status = OperationStatus.FAIL,
                        error = "Ошибка парсинга ответа ФП: ${e.message}",
                        cause = e
                )
            }
            requestContext?.onServerLogger?.invoke("FP registerOffline ERROR: ${e::class.java.simpleName} - ${e.message}")
            return ObvimexInfo(
                    status = OperationStatus.FAIL,
                    error = e.message,
                    cause = e,
            )
        }
        return ObvimexInfo(
                status = OperationStatus.PENDING,
                externalId = id,
                externalLink = "$url" + "receipts/" + receipt.uid
        )
    }

    override fun report(reportId: String, params: Map<String, String>, print: Boolean): KkmReport? {
        throw Exception("Операция не поддерживается")
    }

    /**
     * Cash in and out is accepted and ignored; no request reaches the service.
     */
    override fun cash(cashier: Cashier, openDrawer: Boolean, amount: BigDecimal, reportTexts: List<String>?) {
    }

    /**
     * Always true, even before connect or without network; connection problems show up only when a
     * request runs.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    override fun shift(cashier: Cashier?, openShift: Boolean, error: String?, stateNotProcessShift: String?, printReport: Boolean, printJustMessage: Boolean) {
        throw Exception("Операция не поддерживается")
    }

    override fun canPrint() = false

    /**
     * Returns fixed values without asking the service.
     */
    override fun collectKkmState(): KkmCurrentState {
        return KkmCurrentState(true, false, 0L, 0L, 0L)
    }

    /**
     * Unlike kkmInfo, a missing name or missing settings gives a null model instead of throwing.
     */
    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
                vendor = "ПРИМЕР",
                model = this.settings?.get("name"),
                sn = "")
    }

    /**
     * Does nothing; the HTTP client built in connect is left as it is.
     */
    override fun close() {
    }

    override fun validateMarkCodes(items: List<ReceiptItem>, receiptType: ReceiptType, stopFlag: AtomicBoolean, response: (result: String, uid: Int) -> Unit, complete: () -> Unit, saleReturnWithNoFounds: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Maps each of the four CORRECTION_* types to its plain counterpart in place and leaves every
     * other type unchanged; register therefore checks the uncopied receipt to know it was a
     * correction.
     */
    fun prepareReceiptType(processingReceipt: Receipt) {
        when (processingReceipt.type) {
            ReceiptType.CORRECTION_SALE -> processingReceipt.type = ReceiptType.SALE
            ReceiptType.CORRECTION_SALE_RETURN -> processingReceipt.type = ReceiptType.SALE_RETURN
            ReceiptType.CORRECTION_PURCHASE -> processingReceipt.type = ReceiptType.PURCHASE
            ReceiptType.CORRECTION_PURCHASE_RETURN -> processingReceipt.type = ReceiptType.PURCHASE_RETURN
            else -> {}
        }
    }
}
