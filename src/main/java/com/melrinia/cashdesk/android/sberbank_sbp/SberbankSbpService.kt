/*
 * Sends payment requests over HTTP. Each public call gets a bearer token for its scope, builds a
 * request bean, sends it through the API from SberbankSbpHttpSource and returns the parsed body.
 * Tokens come from getBearerToken, which keeps one token and its issue time per instance and
 * reuses it while the scope matches. Every call is synchronous through execute(), and each non-2xx
 * reply becomes an IOException.
 */
package com.melrinia.cashdesk.android.sberbank_sbp

import com.melrinia.cashdesk.android.sberbank_sbp.beans.AuthResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrCreateRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrCreateResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrGetResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrGetStatusRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrOrderItem
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrRefundRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrRefundResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrRevocationRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.QrRevocationResponse
import com.melrinia.cashdesk.android.sberbank_sbp.beans.RequestScope
import com.melrinia.cashdesk.android.sberbank_sbp.beans.SberbankSbpUtils
import com.melrinia.cashdesk.android.sberbank_sbp.beans.SbpCreateRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.SbpRefundRequest
import com.melrinia.cashdesk.android.sberbank_sbp.beans.SbpRefundResponse
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.Date

/**
 * The HTTP source is built once in init from url, certificate, passphrase and logger, so
 * reassigning those vars later does not reach it. authToken, by contrast, is read on every new
 * auth request.
 */
class SberbankSbpService(var url: String,
                         var certificate: ByteArray,
                         var passphrase: CharArray? = null,
                         var clientId: String? = null,
                         var authToken: String? = null,
                         var logger: HttpLoggingInterceptor.Logger? = null) {
    /**
     * Only one token is cached. A call with a different scope replaces it, so alternating scopes
     * causes a fresh auth request on each switch.
     */
    private var token: AuthResponse? = null
    /**
     * Epoch milliseconds when token was stored. It is always set together with token, which is why
     * the !! on it in getBearerToken holds.
     */
    private var tokenTime: Long? = null
    private var source: SberbankSbpHttpSource? = null
    private var api: SberbankSbpApi? = null

    init {
        val httpSource = SberbankSbpHttpSource(url, certificate, passphrase, logger)
        source = httpSource
        api = httpSource.httpServiceApi()
    }

    /**
     * Returns the full Authorization header value, "Bearer " plus the access token. Example: with
     * tokenTime 1_000_000 and expiresIn 3600, the token is reused until Date().time reaches
     * 1_003_600, because expiresIn is added to the millisecond timestamp as it is.
     */
    @Throws(IOException::class)
    private fun getBearerToken(scope: String): String {
        // Reuse the cached token while it was issued for the same scope and has not expired
        token?.let {
            if (scope == it.scope && Date().time < tokenTime!! + it.expiresIn) {
                return "Bearer ${it.accessToken}"
            }
        }
        val api = source!!.httpServiceApi()!!
        // A client-credentials grant with authToken as the Authorization header and a fresh
        // request UID. execute() blocks the calling thread until the reply arrives.
        val response = api.auth(
            authorization = authToken,
            requestUid = SberbankSbpUtils.generateUid(),
            accept = "application/json",
            grantType = "client_credentials",
            scope = scope
        ).execute()
        if (response.isSuccessful) {
            // The cache is replaced only on success. A failed auth leaves any earlier token and
            // time in place and throws IOException, like the other non-2xx replies.
            token = response.body()
            tokenTime = Date().time
            return "Bearer ${response.body()!!.accessToken.toString()}"
        } else throw IOException("Ошибка авторизации: ${response.raw()}")
    }

    @Throws(IOException::class)
    fun register(
        requestUid: String,
        requestTime: Date,
        memberId: String,
        orderNumber: String,
        orderCreateDate: Date,
        orderParamsType: List<QrOrderItem>,
        idQr: String,
        orderSum: Int
    ): QrCreateResponse? {
        // Despite its name, scope holds the whole "Bearer …" header string, and it is passed as
        // the first argument of the API call.
        val scope = getBearerToken(RequestScope.CREATE.scope)
        val requestData = QrCreateRequest(
            requestUid = requestUid,
            requestTime = requestTime,
            memberId = memberId,
            orderNumber = orderNumber,
            orderCreateDate = orderCreateDate,
            orderParamsType = orderParamsType,
            idQr = idQr,
            orderSum = orderSum,
            currency = "643"
        )
        val api = source!!.httpServiceApi()!!
        // requestUid is sent both inside the body and as a separate call argument, so the two
        // always match.
        val response = api.registerQr(scope, "application/json", requestUid, requestData).execute()
        // A 2xx reply returns the body, which may be null. Any other status throws IOException
        // with the response's string form, and the caller gets no partial result.
        if (response.isSuccessful) {
            return response.body()
        } else throw IOException(response.toString())
    }

    @Throws(IOException::class)
    fun registerSbp(
        requestUid: String,
        requestTime: Date,
        memberId: String,
        orderNumber: String,
        orderCreateDate: Date,
        orderParamsType: List<QrOrderItem>,
        idQr: String,
        tid: String,
        orderSum: Int
    ): QrCreateResponse? {
        val scope = getBearerToken(RequestScope.CREATE.scope)
        // Unlike register, this uses the SBP bean and endpoint, and fills the request's idQr from
        // tid. The currency code string "643" is fixed here as in every request of this class.
        val requestData = SbpCreateRequest(
            requestUid = requestUid,
            requestTime = requestTime,
            memberId = memberId,
            orderNumber = orderNumber,
            orderCreateDate = orderCreateDate,
            orderParamsType = orderParamsType,
            idQr = tid,
            orderSum = orderSum,
            currency = "643"
        )
        val api = source!!.httpServiceApi()!!
        val response = api.registerSbp(scope, "application/json", requestUid, requestData).execute()
        if (response.isSuccessful) {
            return response.body()
        } else throw IOException(response.toString())
    }

    @Throws(IOException::class)
    fun revocationQr(requestUid: String, requestTime: Date, orderId: String): QrRevocationResponse? {
        // Because only one token is cached, a revocation right after a create call requests a new
        // token for the REVOCATION scope.
        val scope = getBearerToken(RequestScope.REVOCATION.scope)
        val requestData = QrRevocationRequest(
            requestUid = requestUid,
            requestTime = requestTime,
            orderId = orderId)
        val api = source!!.httpServiceApi()!!
        val response = api.revocationQr(scope, "application/json", requestUid, requestData).execute()
        if (response.isSuccessful) {
            return response.body()
        } else throw IOException(response.toString())
    }

    @Throws(IOException::class)
    fun getQrStatus(requestUid: String, requestTime: Date, orderId: String, orderNumber: String, tid: String): QrGetResponse? {
        val scope = getBearerToken(RequestScope.GET_STATUS.scope)
        // The caller's orderNumber goes into the bean as partnerOrderNumber.
        val requestData = QrGetStatusRequest(requestUid = requestUid, requestTime = requestTime, orderId = orderId, partnerOrderNumber = orderNumber, tid = tid)
        val api = source!!.httpServiceApi()!!
        val response = api.getQrStatus(scope, "application/json", requestUid, requestData).execute()
        if (response.isSuccessful) {
            return response.body()
        } else throw IOException(response.toString())
    }

    @Throws(IOException::class)
    fun refundQr(requestUid: String, requestTime: Date, orderId: String, cancellationSum: Int, operationId: String, authCode: String, idQr: String, tid: String): QrRefundResponse? {
        // Uses the REFUND scope, which refundSbp shares, so back-to-back refunds of either kind
        // can reuse one token.
        val scope = getBearerToken(RequestScope.REFUND.scope)
        // operationType, operationDescription and currency are fixed, and cancellationSum becomes
        // cancelOperationSum, so only the amount and identifiers vary per refund.
        val requestData = QrRefundRequest(
            requestUid = requestUid,
            requestTime = requestTime,
            orderId = orderId,
            operationType = "REFUND",
            operationId = operationId,
            authCode = authCode,
            idQr = idQr,
            tid = tid,
            cancelOperationSum = cancellationSum,
            operationCurrency = "643",
            operationDescription = "Refund Operation"
        )
        val api = source!!.httpServiceApi()!!
        // Both header arguments are "application/json", unlike the other calls, which pass it
        // once.
        val response = api.refundQr(scope, "application/json", "application/json", requestUid, requestData).execute()
        if (response.isSuccessful) {
            return response.body()
        } else throw IOException(response.toString())
    }

    @Throws(IOException::class)
    fun refundSbp(requestUid: String, requestTime: Date, orderId: String, cancellationSum: Int, operationId: String, authCode: String, tid: String): SbpRefundResponse? {
        val scope = getBearerToken(RequestScope.REFUND.scope)
        // Both idQr and tid in the bean are filled from tid, since this method takes no separate
        // QR identifier.
        val requestData = SbpRefundRequest(
            requestUid = requestUid,
            requestTime = requestTime,
            orderId = orderId,
            operationType = "REFUND",
            operationId = operationId,
            authCode = authCode,
            idQr = tid,
            tid = tid,
            cancelOperationSum = cancellationSum,
            operationCurrency = "643",
            operationDescription = "Refund Operation"
        )
        val api = source!!.httpServiceApi()!!
        // Same success and failure handling as refundQr, but the 2xx body is parsed as
        // SbpRefundResponse.
        val response = api.refundSbp(scope, "application/json", "application/json", requestUid, requestData).execute()
        if (response.isSuccessful) {
            return response.body()
        } else throw IOException(response.toString())
    }
}
