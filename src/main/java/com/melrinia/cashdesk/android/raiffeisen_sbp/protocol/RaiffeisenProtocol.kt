/*
 * Builds one Retrofit proxy of RaiffeisenApi in the constructor and routes every public method
 * through it. The proxy runs on an OkHttp client with 60-second timeouts and body-level logging,
 * and on a Gson that reads and writes Date in the API's two timestamp patterns. Each method turns
 * its arguments into a request bean or path values and hands the Call to execute, which blocks,
 * throws IOException on a non-2xx answer and otherwise returns the possibly null body. Every call
 * except QR registration also gets a "Bearer" string made from the secret key. register and refund
 * share paymentDetails, so both build the purpose text from the same flags.
 */
package com.melrinia.cashdesk.android.raiffeisen_sbp.protocol

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrInfo
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrPayment
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrRefundRequest
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrRefundResponse
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrType

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.io.IOException
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Blocking client of the bank's SBP API (QR registration, QR and payment info, QR cancel, refund and
 * its status). Every call runs execute() on the calling thread and throws IOException with the error
 * body when the answer is not successful.
 */
class RaiffeisenProtocol(url: String, logger: HttpLoggingInterceptor.Logger) {

    /**
     * Created once in init and shared by all calls; Retrofit proxies hold no per-request state.
     */
    private val api: RaiffeisenApi

    init {
        val loggingInterceptor = HttpLoggingInterceptor(logger)
        // BODY level passes the headers and bodies of every request and response to the given
        // logger.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val httpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
        // The API writes dates in ISO 8601 with the zone offset, with or without milliseconds.
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { src, _, _ ->
                JsonPrimitive(SimpleDateFormat(DATE_FORMATS[0], Locale.US).format(src))
            })
            .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ ->
                DATE_FORMATS.firstNotNullOfOrNull {
                    // Patterns are tried in array order and the first successful parse wins: a
                    // value with milliseconds matches the first one, a value without them fails it
                    // and matches the second.
                    try {
                        // A new SimpleDateFormat per value, since one instance keeps mutable parse
                        // state and Gson may be used from several threads.
                        SimpleDateFormat(it, Locale.US).parse(json.asString)
                    } catch (e: ParseException) {
                        // Null makes firstNotNullOfOrNull move on to the next pattern; when both
                        // fail, the elvis below throws JsonParseException and the whole response
                        // fails to convert.
                        null
                    }
                } ?: throw JsonParseException("Unparseable date: " + json.asString)
            })
            .setLenient()
            .create()
        // Retrofit throws IllegalArgumentException at build time if url has a path that does not
        // end in "/".
        api = Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(RaiffeisenApi::class.java)
    }

    /**
     * Registers a QR for the amount; the flags choose which parts make up the payment purpose that
     * the payer sees in the statement.
     */
    @Throws(IOException::class)
    fun register(
        orderId: String,
        createDate: Date,
        qrType: QrType,
        sbpMerchantId: String,
        amount: BigDecimal,
        tradeObject: String?,
        orderNumber: String?,
        addTradeObjectName: Boolean,
        addPaymentMethod: Boolean,
        addVendor: Boolean,
        addPaymentDate: Boolean,
        addOrderName: Boolean,
        addKktFactoryNumber: Boolean,
        kkmNumber: String
    ): QrInfo? {
        // Currency is fixed to RUB; paymentDetails is null when no flag adds a part, so the QR
        // then goes out without a purpose.
        val qr = QrPayment(
            createDate = createDate,
            currency = "RUB",
            amount = amount,
            order = orderId,
            qrType = qrType,
            sbpMerchantId = sbpMerchantId,
            paymentDetails = paymentDetails(
                createDate, tradeObject, orderNumber, addTradeObjectName, addPaymentMethod,
                addVendor, addPaymentDate, addOrderName, addKktFactoryNumber, kkmNumber
            )
        )
        // Registration carries no bearer string, unlike the other calls; a successful answer with
        // no body yields null.
        return execute(api.registerQr(qr))
    }

    @Throws(IOException::class)
    fun getQrInfo(secretKey: String, qrId: String): QrInfo? =
        execute(api.getQrInfo(bearer(secretKey), qrId))

    @Throws(IOException::class)
    fun getQrPayment(secretKey: String, qrId: String): QrPayment? =
        execute(api.getQrPayment(bearer(secretKey), qrId))

    @Throws(IOException::class)
    fun cancelQr(secretKey: String, qrId: String) {
        // The answer body is dropped, but a non-2xx answer still throws from execute.
        execute(api.cancelQr(bearer(secretKey), qrId))
    }

    /**
     * Refunds the amount of the order paid by QR; refundId names the refund for getRefund. Without
     * paymentDetails the purpose is made from the flags as for the payment.
     */
    @Throws(IOException::class)
    fun refund(
        amount: BigDecimal,
        orderId: String?,
        refundId: String?,
        paymentDetails: String?,
        secretKey: String,
        tradeObject: String?,
        orderNumber: String?,
        addTradeObjectName: Boolean,
        addPaymentMethod: Boolean,
        addVendor: Boolean,
        addPaymentDate: Boolean,
        addOrderName: Boolean,
        addKktFactoryNumber: Boolean,
        kkmNumber: String
    ): QrRefundResponse? {
        // Only a null paymentDetails falls back to the flags, and then the date in the text is the
        // moment of the refund; an explicit string, even an empty one, is sent as given.
        val details = paymentDetails ?: paymentDetails(
            Date(), tradeObject, orderNumber, addTradeObjectName, addPaymentMethod,
            addVendor, addPaymentDate, addOrderName, addKktFactoryNumber, kkmNumber
        )
        // orderId and refundId go to the call itself, while the body carries only amount and
        // purpose.
        return execute(api.refund(bearer(secretKey), orderId, refundId, QrRefundRequest(amount, details)))
    }

    @Throws(IOException::class)
    fun getRefund(secretKey: String, orderId: String?, refundId: String?): QrRefundResponse? =
        execute(api.getRefund(bearer(secretKey), orderId, refundId))

    /**
     * The same token string serves every authorized call; the key is used as given, with no
     * trimming.
     */
    private fun bearer(secretKey: String) = "Bearer $secretKey"

    /**
     * The purpose is the chosen parts joined by ", ", cut to the 140 characters the API takes; null
     * when no part is chosen.
     */
    private fun paymentDetails(
        date: Date,
        tradeObject: String?,
        orderNumber: String?,
        addTradeObjectName: Boolean,
        addPaymentMethod: Boolean,
        addVendor: Boolean,
        addPaymentDate: Boolean,
        addOrderName: Boolean,
        addKktFactoryNumber: Boolean,
        kkmNumber: String
    ): String? {
        // The order of the adds below is the order of the parts in the text.
        val parts = ArrayList<String>()
        // With the flag set, a null or blank name is still skipped rather than leaving an empty
        // part.
        if (addTradeObjectName && !tradeObject.isNullOrBlank()) parts.add(tradeObject)
        if (addPaymentMethod) parts.add(OnlineOrderPaymentMethod.convertToString(OnlineOrderPaymentMethod.SBP))
        // The !! throws NullPointerException if the provider has no description.
        if (addVendor) parts.add(CardTerminalProvider.RAIFFEISEN.description!!)
        // SimpleDateFormat uses the device's default time zone, so the text shows local time.
        if (addPaymentDate) parts.add(SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(date))
        if (addOrderName && !orderNumber.isNullOrBlank()) parts.add("Заказ № $orderNumber")
        if (addKktFactoryNumber && kkmNumber.isNotBlank()) parts.add("ККТ № $kkmNumber")
        // Example: trade object "Shop", order number "15" and only those two flags give "Shop,
        // Заказ № 15"; a joined text of 150 characters is cut to its first 140, even mid-word.
        return if (parts.isEmpty()) null else parts.joinToString(", ").take(140)
    }

    @Throws(IOException::class)
    private fun <T> execute(call: Call<T>): T? {
        // Call.execute blocks the calling thread; on Android's main thread the network access
        // throws NetworkOnMainThreadException.
        val response = call.execute()
        if (!response.isSuccessful) {
            // The error body text is preferred; without one, Response.toString gives the status
            // code and message.
            throw IOException(response.errorBody()?.string() ?: response.toString())
        }
        // A 2xx answer may have no body, for example 204, which is why every caller gets T?.
        return response.body()
    }

    companion object {
        /**
         * The first pattern, with milliseconds, is the one used when a Date is written.
         */
        private val DATE_FORMATS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX")
    }
}
