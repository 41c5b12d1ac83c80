package com.melrinia.cashdesk.android.nspk_sbp.protocol

import com.melrinia.cashdesk.android.nspk_sbp.bean.QrInfo
import com.melrinia.cashdesk.android.nspk_sbp.bean.QrStatus
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import java.io.IOException
import java.math.BigDecimal

/**
 * Client for the NSPK QR API.
 *
 * @param url         base URL of the service
 * @param accessToken token sent in the Authorization header of protected requests
 * @param logger      logger for HTTP traffic, may be null
 */
class NspkProtocol(
    url: String?, accessToken: String?,
    logger: HttpLoggingInterceptor.Logger?
) {
    /**
     * One HttpSource per protocol instance, so its token and base URL are fixed for the object's
     * lifetime.
     */
    private val source: HttpSource
    /**
     * Stored at construction but each method fetches the cached instance from source again; both
     * refer to the same proxy.
     */
    private val api: NspkApi?

    /**
     * Getting qr data from a generate qr request
     *
     * @param amount        amount is BigDecimal
     * @param receiptId     purchase identifier
     * @param evneVexId trading facility identifier
     * @param workplaceId   cash machine identifier
     */
    @Throws(IOException::class)
    fun generateNspkQr(
        amount: BigDecimal, receiptId: String,
        evneVexId: String?, workplaceId: Long?, imageSize: Int
    ): QrInfo? {
        // httpServiceApi never returns null once created, so the non-null assertion only guards
        // the declared nullable type.
        val api: NspkApi = source.httpServiceApi()!!
        val response: Response<QrInfo?> = api
            .generateNspkQr(amount, receiptId, imageSize, evneVexId, workplaceId)
            .execute()
        // Any non-2xx status becomes an IOException carrying only the HTTP status message; the
        // error body is discarded.
        if (!response.isSuccessful) {
            throw IOException(response.message())
        }
        // A successful response may still have an empty body, in which case null is returned.
        return response.body()
    }

    /**
     * Deactivate a pending NSPK QR
     *
     * @param qrcId         request identifier
     * @param evneVexId trading facility identifier
     * @param workplaceId   cash machine identifier
     */
    @Throws(IOException::class)
    fun deactivateNspkQr(
        qrcId: String, paramsId: String,
        evneVexId: String?, workplaceId: Long?
    ): Void? {
        val api: NspkApi = source.httpServiceApi()!!
        val response: Response<Void?> = api
            .deactivateNspkQr(qrcId, paramsId, evneVexId, workplaceId)
            .execute()
        if (!response.isSuccessful) {
            throw IOException(response.message())
        }
        // Always null on success, since the body type is Void; callers learn of failure only
        // through the exception.
        return response.body()
    }

    /**
     * Activation of a pending NSPK QR
     *
     * @param amount        amount is BigDecimal
     * @param receiptId     purchase identifier
     * @param qrcId         request identifier
     * @param evneVexId trading facility identifier
     * @param workplaceId   cash machine identifier
     */
    @Throws(IOException::class)
    fun activateNspkQr(
        amount: BigDecimal, receiptId: String,
        qrcId: String, evneVexId: String?, workplaceId: Long?
    ): QrInfo? {
        val api: NspkApi? = source.httpServiceApi()
        // Argument order differs from this method's own: qrcId comes first for the API, then
        // amount and receipt.
        val response = api!!
            .activateNspkQr(qrcId, amount, receiptId, evneVexId, workplaceId)
            .execute()
        if (!response.isSuccessful) {
            throw IOException(response.message())
        }
        return response.body()
    }

    /**
     * QR status request by receiptId, qrcId, paramsId
     *
     * @param qrcId         request identifier
     * @param receiptId     purchase identifier
     * @param evneVexId trading facility identifier
     * @param workplaceId   cash machine identifier
     */
    @Throws(IOException::class)
    fun getNspkQrStatus(
        qrcId: String, receiptId: String,
        paramsId: String?, evneVexId: String?, workplaceId: Long?
    ): QrStatus? {
        val api: NspkApi? = source.httpServiceApi()
        // receiptId and paramsId swap positions relative to this method's parameters when passed
        // to the API.
        val response = api!!
            .getNspkQrStatus(qrcId, paramsId, receiptId, evneVexId, workplaceId)
            .execute()
        if (!response.isSuccessful) {
            throw IOException(response.message())
        }
        return response.body()
    }

    /**
     * Refund request for an NSPK QR payment
     *
     * @param amount        amount is BigDecimal
     * @param trX           transaction identifier
     * @param receiptId     purchase identifier
     * @param evneVexId trading facility identifier
     * @param workplaceId   cash machine identifier
     */
    @Throws(IOException::class)
    fun refundNspkQr(
        amount: BigDecimal, trX: String,
        receiptId: String, evneVexId: String?, workplaceId: Long?
    ): String? {
        val api: NspkApi? = source.httpServiceApi()
        val response = api!!
            .refundNspkQr(amount, trX, receiptId, evneVexId, workplaceId)
            .execute()
        if (!response.isSuccessful) {
            throw IOException(response.message())
        }
        // The refund result is returned as the raw body string, or null if the body is empty.
        return response.body()
    }

    init {
        // A null url fails here with NullPointerException, before any client is built.
        source = HttpSource(url!!, logger, accessToken)
        api = source.httpServiceApi()
    }
}
