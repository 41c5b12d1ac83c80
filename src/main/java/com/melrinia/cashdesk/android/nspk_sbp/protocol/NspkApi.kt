/*
 * Declares the plugin-server endpoints for NSPK QR work as Retrofit calls, each returning a Call
 * that runs only when executed. Every path sits under /plugins-api/protected, so AuthInterceptor
 * attaches the token to all of them. The leading slash resolves each path from the host root
 * rather than from any path in the base URL. A null trade_object_id or workplace_id is left out of
 * the query.
 */
package com.melrinia.cashdesk.android.nspk_sbp.protocol

import com.melrinia.cashdesk.android.core.plugins.QrLink
import com.melrinia.cashdesk.android.nspk_sbp.bean.QrInfo
import com.melrinia.cashdesk.android.nspk_sbp.bean.QrStatus
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.math.BigDecimal

interface NspkApi {
    @POST("/plugins-api/protected/nspk/execute/qr")
    fun generateNspkQr(
        @Query("amount") amount: BigDecimal,
        @Query("receipt_external_id") receiptId: String,
        @Query("image_size") imageSize: Int,
        @Query("trade_object_id") evneVexId: String? = null,
        @Query("workplace_id") workplaceId: Long? = null
    ): Call<QrInfo?>

    /**
     * Deletes the link for a qrcId and paramsId; any response body is discarded as Void.
     */
    @DELETE("/plugins-api/protected/nspk/execute/link")
    fun deactivateNspkQr(
        @Query("qrcId") qrcId: String,
        @Query("paramsId") paramsId: String,
        @Query("trade_object_id") evneVexId: String? = null,
        @Query("workplace_id") workplaceId: Long? = null
    ): Call<Void?>

    @POST("/plugins-api/protected/nspk/execute/link")
    fun activateNspkQr(
        @Query("qrcId") qrcId: String,
        @Query("amount") amount: BigDecimal,
        @Query("receipt_external_id") receiptExternalId: String,
        @Query("trade_object_id") evneVexId: String? = null,
        @Query("workplace_id") workplaceId: Long? = null
    ): Call<QrInfo?>

    /**
     * Unlike deactivate, paramsId may be null here, and it is then omitted from the query.
     */
    @GET("/plugins-api/protected/nspk/execute/status")
    fun getNspkQrStatus(
        @Query("qrcId") qrcId: String,
        @Query("paramsId") paramsId: String?,
        @Query("receipt_external_id") receiptExternalId: String,
        @Query("trade_object_id") evneVexId: String? = null,
        @Query("workplace_id") workplaceId: Long? = null
    ): Call<QrStatus?>

    /**
     * The String result is read as raw body text by the scalars converter.
     */
    @POST("/plugins-api/protected/nspk/execute/refund")
    fun refundNspkQr(
        @Query("amount") amount: BigDecimal,
        @Query("trxId") trxId: String,
        @Query("receipt_external_id") receiptExternalId: String,
        @Query("trade_object_id") evneVexId: String? = null,
        @Query("workplace_id") workplaceId: Long? = null
    ): Call<String?>

    /**
     * trade_object_id is required here, unlike in the other calls.
     */
    @GET("/plugins-api/protected/nspk/execute/links")
    fun getNspkLinks(
        @Query("trade_object_id") evneVexId: String
    ): Call<List<QrLink?>?>
}
