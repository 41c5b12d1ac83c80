/*
 * Blocking client for SBP QR payments and refunds through the bank API. Each method puts its
 * arguments into a request body and executes the Retrofit call synchronously on the calling
 * thread. It throws IOException for any non-2xx response and otherwise returns the parsed body.
 * Because the calls block, they must not run on the Android main thread, where network access is
 * refused. The methods share only the HTTP client built at construction and keep no state between
 * calls.
 */
package com.melrinia.cashdesk.android.ibank_sbp

import com.melrinia.cashdesk.android.ibank_sbp.beans.PaymentRefundPrepareRequestBody
import com.melrinia.cashdesk.android.ibank_sbp.beans.PaymentRefundPrepareResponse
import com.melrinia.cashdesk.android.ibank_sbp.beans.PaymentRefundRequestBody
import com.melrinia.cashdesk.android.ibank_sbp.beans.PaymentRefundResponse
import com.melrinia.cashdesk.android.ibank_sbp.beans.PaymentRefundStatusRequestBody
import com.melrinia.cashdesk.android.ibank_sbp.beans.PaymentRefundStatusResponse
import com.melrinia.cashdesk.android.ibank_sbp.beans.QrPaymentOperationStatusRequestBody
import com.melrinia.cashdesk.android.ibank_sbp.beans.QrPaymentOperationStatusResponse
import com.melrinia.cashdesk.android.ibank_sbp.beans.QrPaymentRegistrationRequestBody
import com.melrinia.cashdesk.android.ibank_sbp.beans.QrPaymentRegistrationResponse
import com.melrinia.cashdesk.android.ibank_sbp.beans.QrType
import java.io.IOException
import java.math.BigDecimal
import okhttp3.logging.HttpLoggingInterceptor

/**
 * token, url and logger are read once, when the client is built. Assigning new values later does
 * not change the headers or endpoint used.
 */
class IBankSbpService(
    var token: String,
    var url: String,
    var logger: HttpLoggingInterceptor.Logger? = null
) {

    /**
     * The HTTP client is built eagerly when the service is constructed, not on first request.
     */
    private var source: IBankHttpSource? = IBankHttpSource(url, logger, token)
    private var api: IbankSpbApi? = source!!.httpServiceApi()

    @Throws(IOException::class)
    fun checkRefundPossibility(
        deviceId: String?,
        messageId: String?,
        refId: String?,
        amount: BigDecimal?
    ): PaymentRefundPrepareResponse? {
        // Sent to the refund-prepare endpoint. The body takes refId and amount before messageId,
        // which differs from this method's parameter order.
        val response = source!!.httpServiceApi()!!.checkRefundPossibility(
            PaymentRefundPrepareRequestBody(
                deviceId,
                refId,
                amount,
                messageId
            )
        ).execute()
        // isSuccessful is true only for HTTP 2xx. Any other code becomes an IOException carrying
        // the response's description, and the body is not parsed.
        if (!response.isSuccessful) {
            throw IOException(response.toString())
        }
        // Can be null even on success, for example when a 2xx response has no content, so callers
        // must check it.
        return response.body()
    }

    @Throws(IOException::class)
    fun getPaymentOperationStatus(
        deviceId: String,
        messageId: String?,
        qrcId: String?,
    ): QrPaymentOperationStatusResponse? {
        // The body takes qrcId before messageId.
        val response = source!!.httpServiceApi()!!.getPaymentOperationStatus(
            QrPaymentOperationStatusRequestBody(
                deviceId,
                qrcId,
                messageId
            )
        ).execute()
        if (!response.isSuccessful) {
            throw IOException(response.toString())
        }
        return response.body()
    }


    @Throws(IOException::class)
    fun getRefundPaymentStatus(
        deviceId: String,
        messageId: String?,
        operId: String?,
    ): PaymentRefundStatusResponse? {
        // The body takes operId before messageId.
        val response = source!!.httpServiceApi()!!.getRefundPaymentStatus(
            PaymentRefundStatusRequestBody(
                deviceId,
                operId,
                messageId
            )
        ).execute()
        if (!response.isSuccessful) {
            throw IOException(response.toString())
        }
        return response.body()
    }


    @Throws(IOException::class)
    fun paymentRegistration(
        deviceId: String,
        account: String?,
        messageId: String?,
        amount: BigDecimal?
    ): QrPaymentRegistrationResponse? {
        // Every registration asks for a dynamic QR code for the given amount. The body takes
        // messageId before account.
        val response = source!!.httpServiceApi()!!.registerQrPayment(
            QrPaymentRegistrationRequestBody(
                deviceId,
                messageId,
                account,
                QrType.DYNAMIC,
                amount
            )
        ).execute()
        if (!response.isSuccessful) {
            throw IOException(response.toString())
        }
        return response.body()
    }

    @Throws(IOException::class)
    fun refundPayment(
        deviceId: String,
        messageId: String?,
        operId: String?,
    ): PaymentRefundResponse? {
        // Sent to the refund-commit endpoint. The body takes operId before messageId.
        val response = source!!.httpServiceApi()!!.refundPayment(
            PaymentRefundRequestBody(
                deviceId,
                operId,
                messageId
            )
        ).execute()
        if (!response.isSuccessful) {
            throw IOException(response.toString())
        }
        return response.body()
    }
}
