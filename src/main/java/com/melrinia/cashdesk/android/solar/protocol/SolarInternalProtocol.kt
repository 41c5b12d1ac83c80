package com.melrinia.cashdesk.android.solar.protocol

import com.melrinia.cashdesk.android.solar.bean.ContinuePaymentRequest
import com.melrinia.cashdesk.android.solar.bean.PaymentCodeRequest
import com.melrinia.cashdesk.android.solar.bean.PaymentCodeResponse
import com.melrinia.cashdesk.android.solar.bean.PaymentResponse
import com.melrinia.cashdesk.android.solar.bean.PaymentStatusRequest
import com.melrinia.cashdesk.android.solar.bean.RefundRequest
import com.melrinia.cashdesk.android.solar.bean.ReverseRequest
import com.melrinia.cashdesk.android.solar.bean.common.Attribute
import com.melrinia.cashdesk.android.solar.bean.common.Document
import com.melrinia.cashdesk.android.solar.bean.common.Identifier
import com.melrinia.cashdesk.android.solar.bean.common.Include
import com.melrinia.cashdesk.android.solar.bean.common.Parameter
import com.melrinia.cashdesk.android.solar.bean.common.ResponseParams

import java.io.IOException
import java.util.HashMap

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Класс для общения с Solar Internal API.
 *
 * @param url
 * is a service URL
 * @param terminalId
 * is a terminal identifier
 * @param system
 * is a system identifier
 * @param serverCert
 * is a TLS server certificate
 * @param clientKS
 * is a client keystore
 * @param password
 * is a client keystore password
 * @param logging
 * is a logging interceptor
 */
class SolarInternalProtocol @Throws(Exception::class) constructor(
    url: String?,
    private val terminalId: String,
    private val system: String,
    serverCert: ByteArray,
    clientKS: ByteArray,
    password: String,
    logging: HttpLoggingInterceptor
) {
    /**
     * HTTP source.
     */
    private val source: HttpSource = HttpSource(url, serverCert, clientKS, password, logging)

    /**
     * Исполняет запрос.
     *
     * @param id
     * is an external identifier
     * @param document
     * is a request
     * @param rp
     * is a response parameters
     * @return response
     * @throws IOException if some HTTP error occurred
     */
    @Throws(IOException::class)
    private fun getPaymentCodeResponseDocument(
        id: String,
        document: Document<PaymentStatusRequest>,
        rp: ResponseParams
    ): Document<PaymentCodeResponse>? {
        // The caller's document is changed in place: its response params are set here, and any
        // body it had is replaced on the next line.
        document.header.responseParams = rp
        document.body = PaymentStatusRequest()
        // Body is assigned on the line above, so the !! cannot fail here.
        document.body!!.getPaymentCodeDocument().externalId = id
        document.header.originator.system = system
        // solarApi() returns a nullable value; a null turns into a NullPointerException instead of
        // an IOException.
        val api = source.solarApi()!!
        val response = api.getPaymentCodeDocument(document).execute()
        // Any non-2xx HTTP status becomes an IOException whose message comes from
        // message(). A 2xx response is returned as is, and its body may still be null.
        if (!response.isSuccessful) {
            val message = response.message()
            throw IOException(message)
        }
        // Null is possible here on a successful status with an empty body, so callers must check.
        return response.body()
    }

    /**
     * Аннулирует платежный QR-код.
     *
     * @param externalId
     * is an external identifier of payment code to cancel
     * @return response
     * @throws IOException if some HTTP error occurred
     */
    @Throws(IOException::class)
    fun cancelPaymentCode(externalId: String?): Document<PaymentCodeResponse>? {
        // A fresh document is built, so nothing from an earlier call carries over. No response
        // params are set, so the server applies its defaults.
        val document = Document<PaymentStatusRequest>()
        document.body = PaymentStatusRequest()
        // A null externalId is passed through unchanged. Any check on it happens on the server
        // side.
        document.body!!.getPaymentCodeDocument().externalId = externalId
        document.header.originator.system = system
        val api = source.solarApi()!!
        val response = api.cancelPaymentCodeDocument(document).execute()
        if (!response.isSuccessful) {
            val message = response.message()
            throw IOException(message)
        }
        return response.body()
    }

    /**
     * Продолжает платеж.
     *
     * @param id
     * is a transaction identifier
     * @param origRefNumber
     * is an original reference number
     * @return response
     * @throws IOException if some HTTP error occurred
     */
    @Throws(IOException::class)
    fun continuePayment(
        id: String?,
        origRefNumber: String?
    ): Document<PaymentResponse>? {
        val document = Document<ContinuePaymentRequest>()
        document.body = ContinuePaymentRequest()
        document.body!!.txn.reference.id = id
        // origRefNumber is set alongside the id. continueReverse sets only the id.
        document.body!!.txn.reference.origRefNumber = origRefNumber
        document.header.originator.system = system
        val api = source.solarApi()!!
        val response = api.continuePayment(document).execute()
        if (!response.isSuccessful) {
            val msg = response.message()
            throw IOException(msg)
        }
        return response.body()
    }

    /**
     * Продолжает обратную операцию.
     *
     * @param id
     * is a transaction identifier
     * @return response
     * @throws IOException if some HTTP error occurred
     */
    @Throws(IOException::class)
    fun continueReverse(id: String?): Document<PaymentResponse>? {
        val document = Document<ContinuePaymentRequest>()
        document.body = ContinuePaymentRequest()
        document.body!!.txn.reference.id = id
        document.header.originator.system = system
        val api = source.solarApi()!!
        val response = api.continueReverse(document).execute()
        if (!response.isSuccessful) {
            val message = response.message()
            throw IOException(message)
        }
        return response.body()
    }

    /**
     * Возвращает данные мерчанта НСПК.
     *
     * @param externalId
     * is an external identifier of payment code
     * @return response
     * @throws IOException if some HTTP error occurred
     */
    @Throws(IOException::class)
    fun getMerchantData(externalId: String): Document<PaymentCodeResponse>? {
        // Only the include flag differs from getPaymentStatus; the request itself is built by
        // getPaymentCodeResponseDocument.
        val document = Document<PaymentStatusRequest>()
        val rp = ResponseParams()
        // The "so.nspkMerchantData" = "true" include asks the server to add merchant data to the
        // response.
        rp.includes.include.add(
            Include(
                "so.nspkMerchantData",
                "true"
            )
        )
        return getPaymentCodeResponseDocument(externalId, document, rp)
    }

    /**
     * Выпускает платежный QR-код.
     *
     * @param amount
     * is an amount
     * @param desc
     * is a description
     * @return response
     * @throws IOException if some HTTP error occurred
     */
    @Throws(IOException::class)
    fun getPaymentCode(amount: Double, desc: String?): Document<PaymentCodeResponse>? {
        val request = Document<PaymentCodeRequest>()
        request.body = PaymentCodeRequest()
        // The terminal is identified by the terminalId given to the constructor, under the
        // parameter name "number".
        request.body!!.paymentCodeDocument.terminalRef.addParameter(
            "number",
            terminalId
        )
        // The provider code "NSPK_QR" selects the QR payment code provider.
        request.body!!.paymentCodeDocument.providerRef.addParameter(
            "code",
            "NSPK_QR"
        )
        // The amount is sent as a Double with no rounding or range check, so 0 or a negative value
        // reaches the server unchanged.
        request.body!!.paymentCodeDocument.amounts.transactionAmount.amount = amount
        request.body!!.paymentCodeDocument.description = desc
        request.header.originator.system = system
        val api = source.solarApi()!!
        val response = api.registerPaymentCodeDocument(request).execute()
        if (!response.isSuccessful) {
            val message = response.message()
            throw IOException(message)
        }
        return response.body()
    }

    /**
     * Возвращает статус платежного QR-кода.
     *
     * @param externalId
     * is an external identifier of payment code
     * @return response
     * @throws IOException if some HTTP error occurred
     */
    @Throws(IOException::class)
    fun getPaymentStatus(externalId: String): Document<PaymentCodeResponse>? {
        val document = Document<PaymentStatusRequest>()
        val rp = ResponseParams()
        // The "so.nspkDocumentStatus" = "true" include asks the server to add the document status
        // to the response.
        rp.includes.include.add(
            Include(
                "so.nspkDocumentStatus",
                "true"
            )
        )
        return getPaymentCodeResponseDocument(externalId, document, rp)
    }

    /**
     * Проводит возврат.
     *
     * @param amount
     * is an amount
     * @param origRefNumber
     * is an original reference number
     * @param memberId
     * is a member identifier of the credit side
     * @param externalId
     * is an external identifier
     * @param details
     * is a payment description
     * @return response
     * @throws IOException if some HTTP error occurred
     */
    @Throws(IOException::class)
    fun refund(
        amount: Double,
        origRefNumber: String?,
        memberId: String?,
        externalId: String?,
        details: String?
    ): Document<PaymentResponse>? {
        val request = Document<RefundRequest>()
        request.body = RefundRequest()
        request.body!!.txn.reference.origRefNumber = origRefNumber
        // The operation type code "B2C_DR" is fixed for every refund.
        request.body!!.txn.operationTypeRef.addParameter(
            "code",
            "B2C_DR"
        )
        // The terminal is sent as a debit-side attribute. Merchant member and external ids go on
        // the credit side as parameters.
        request.body!!.txn.debit.attributes.addAttribute(
            Attribute(
                "term.terminalId",
                terminalId
            )
        )
        // A null memberId throws a NullPointerException here, before any request is sent.
        request.body!!.txn.credit.parameters.addParameter(
            Parameter(
                "srt.memberId",
                memberId!!
            )
        )
        // A null externalId throws a NullPointerException here as well, with no network call made.
        request.body!!.txn.credit.parameters.addParameter(
            Parameter(
                "srt.externalId",
                externalId!!
            )
        )
        request.body!!.txn.details = details
        // The amount is set after all identifiers, but order does not matter to the request
        // because everything is sent together on execute().
        request.body!!.txn.amounts.transactionAmount.amount = amount
        request.header.originator.system = system
        val api = source.solarApi()!!
        val response = api.performRefund(request).execute()
        if (!response.isSuccessful) {
            val message = response.message()
            throw IOException(message)
        }
        return response.body()
    }

    /**
     * Проводит обратную операцию.
     *
     * @param amount
     * is an amount
     * @param transactionId
     * is an original operation identifier
     * @param partial
     * whether the reversal is partial
     * @param desc
     * is a reversal reason
     * @return response
     * @throws IOException if some HTTP error occurred
     */
    @Throws(IOException::class)
    fun reverse(
        amount: Double,
        transactionId: String?,
        partial: Boolean,
        desc: String?
    ): Document<PaymentResponse>? {
        val request = Document<ReverseRequest>()
        request.body = ReverseRequest()
        // The partial flag is sent as given. The amount below is not checked against the original
        // operation.
        request.body!!.txn.partial = partial
        // A null desc throws a NullPointerException before anything is sent. The reason is added
        // to the debit attributes before the terminal id, so it comes first in that list.
        request.body!!.txn.debit.attributes.addAttribute(
            Attribute(
                "reverse.reason",
                desc!!
            )
        )
        // The original operation is referenced by its "operationId"; a null transactionId throws a
        // NullPointerException here.
        request.body!!.txn.origOperationRef.identifiers.addIdentifier(
            Identifier(
                "operationId",
                transactionId!!
            )
        )
        // The second debit attribute carries the terminal id, as in refund.
        request.body!!.txn.debit.attributes.addAttribute(
            Attribute(
                "term.terminalId",
                terminalId
            )
        )
        request.body!!.txn.amounts.transactionAmount.amount = amount
        request.header.originator.system = system
        val api = source.solarApi()!!
        val response = api.reverse(request).execute()
        if (!response.isSuccessful) {
            val message = response.message()
            throw IOException(message)
        }
        return response.body()
    }

    /**
     * Error codes mapping to user-friendly messages.
     */
    companion object {
        /**
         * This map is mutable and shared through the companion object, so any writer changes it
         * for every instance. Lookups for codes not listed return null.
         */
        val ERRORS: MutableMap<String, String> = HashMap()

        init {
            // The codes are not contiguous: 0001 and 0008 have no entry, so a lookup for them
            // yields null.
            ERRORS["SLR-0002"] = "Обработка сообщения завершена неуспешно"
            ERRORS["SLR-0003"] = "Системная ошибка при обработке сообщения"
            ERRORS["SLR-0004"] = "Получатель сообщения не определен"
            ERRORS["SLR-0005"] = "Превышено время ожидания при обработке сообщения"
            ERRORS["SLR-0006"] = "Обработка сообщения прервана"
            ERRORS["SLR-0007"] = "Сообщение не поддерживается"
            ERRORS["SLR-0009"] = "Получатель сообщения недоступен"
            ERRORS["SLR-0010"] = "Обработка сообщения заблокирована"
            ERRORS["SLR-0011"] = "Проверка данных сообщения не пройдена"
            ERRORS["SLR-0012"] = "Данные не обнаружены"
            ERRORS["SLR-0013"] = "Найдено более одного результата"
        }
    }
}
