/*
 * Wraps the SBP merchant REST API. The constructor builds one HttpSource from the credentials.
 * Each public method then asks that source for the Retrofit API, builds a request bean, runs the
 * call synchronously with execute() on the caller's thread, and returns the parsed body. Every
 * method except auth turns a non-successful HTTP status into an IOException whose message is the
 * error body text, or empty when there is none.
 */
package com.melrinia.cashdesk.android.otkritie_sbp

import com.melrinia.cashdesk.android.otkritie_sbp.beans.AuthResponse
import com.melrinia.cashdesk.android.otkritie_sbp.beans.PartialReturnAmount
import com.melrinia.cashdesk.android.otkritie_sbp.beans.PartialReturnRequest
import com.melrinia.cashdesk.android.otkritie_sbp.beans.QRStatusRequestResource
import com.melrinia.cashdesk.android.otkritie_sbp.beans.QRStatusResultResource
import com.melrinia.cashdesk.android.otkritie_sbp.beans.QrcDataDto
import com.melrinia.cashdesk.android.otkritie_sbp.beans.QrcDataResult
import com.melrinia.cashdesk.android.otkritie_sbp.beans.ReturnRequest
import com.melrinia.cashdesk.android.otkritie_sbp.beans.ReturnResponse

import java.io.IOException

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response

class OtkritieSbpService(
    var url: String,
    var legalId: String? = null,
    var merchantId: String? = null,
    var username: String? = null,
    var password: String? = null,
    var logger: HttpLoggingInterceptor.Logger? = null
) {
    /**
     * Built once, eagerly, from the constructor values. merchantId, username and password must be
     * non-null here or the !! throws NullPointerException. Reassigning url or the credential
     * properties later does not rebuild it.
     */
    private var source: HttpSource? = HttpSource(url, merchantId!!, legalId, username!!, password!!, logger)
    private var api: OtkritieSpbApi? = source?.httpServiceApi()

    @Throws(IOException::class)
    fun auth(): Response<AuthResponse> {
        // Delegates straight to the source and returns the raw Response, so the caller must check
        // isSuccessful itself.
        return source!!.auth()
    }

    @Throws(IOException::class)
    fun getQrStatus(qrId: String?): QRStatusResultResource? {
        val source = source!!
        val api = source.httpServiceApi()!!
        // Wraps the single id in a status request; a null qrId throws NullPointerException before
        // any network call.
        val result = QRStatusRequestResource().addQrcIdsItem(qrId!!)
        val response = api.getPaymentQrStatus(result).execute()
        // Any non-2xx status lands here; the error body is read into the exception message, and
        // the message is empty when the server sent no body.
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()
            var error = ""
            if (errorBody != null) {
                error = errorBody.string()
            }
            throw IOException(error)
        }
        // A successful response may still carry a null body, hence the nullable return type.
        return response.body()
    }

    @Throws(IOException::class)
    fun getReturnStatus(id: String?): ReturnResponse? {
        val source = source!!
        val api = source.httpServiceApi()!!
        val response = api.getReturnStatus(id).execute()
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()
            var error = ""
            if (errorBody != null) {
                error = errorBody.string()
            }
            throw IOException(error)
        }
        return response.body()
    }

    @Throws(IOException::class)
    fun partialReturnRegistration(
        amount: Long?,
        referenceId: String?
    ): ReturnResponse? {
        val source = source!!
        val api = source.httpServiceApi()!!
        // The amount is forwarded unchanged with the currency fixed to RUB, e.g. amount 1500
        // becomes Amount 1500, CurrencyCode RUB in the request body; a null amount throws
        // NullPointerException.
        val amountReturn = PartialReturnAmount(
            amount!!,
            "RUB"
        )
        val authResponse = api.registerPartialReturn(PartialReturnRequest(amountReturn, referenceId!!)).execute()
        if (!authResponse.isSuccessful) {
            val errorBody = authResponse.errorBody()
            var error = ""
            if (errorBody != null) {
                error = errorBody.string()
            }
            throw IOException(error)
        }
        return authResponse.body()
    }

    @Throws(IOException::class)
    fun paymentRegistration(amount: Long?): QrcDataResult? {
        val data = QrcDataDto()
        // The merchant id comes from source, not from this class's merchantId property;
        // templateVersion and qrcType are fixed codes sent with every payment QR.
        data.merchantId = source!!.merchantId
        data.templateVersion = "01"
        data.qrcType = "02"
        data.amount = amount
        data.currency = "RUB"
        val source = source!!
        val api = source.httpServiceApi()!!
        val authResponse = api.registerPaymentQr(data).execute()
        if (!authResponse.isSuccessful) {
            val errorBody = authResponse.errorBody()
            var error = ""
            if (errorBody != null) {
                error = errorBody.string()
            }
            throw IOException(error)
        }
        return authResponse.body()
    }

    @Throws(IOException::class)
    fun returnRegistration(referenceId: String?): ReturnResponse? {
        val source = source!!
        val api = source.httpServiceApi()!!
        val authResponse = api.registerReturn(
            ReturnRequest(
                referenceId!!
            )
        ).execute()
        if (!authResponse.isSuccessful) {
            val errorBody = authResponse.errorBody()
            var error = ""
            if (errorBody != null) {
                error = errorBody.string()
            }
            throw IOException(error)
        }
        return authResponse.body()
    }
}
