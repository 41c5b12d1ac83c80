/*
 * Declares Retrofit calls for receipt templates and their pictures, and for receipts. The receipt
 * calls add, resend, fetch by id, record fiscal info, list by date range, and return payment for a
 * rejected receipt. Each call returns Deferred (aliased Call2) of a Response.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.ReceiptTemplate
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptFiscalInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptSendServerContainer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import kotlinx.coroutines.Deferred as Call2
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ReceiptsApi {

    /**
     * changed_after is non-null, so it is always sent and limits the result to templates changed
     * after that value.
     */
    @POST("protected/receipt_template/list/read")
    fun getReceiptTemplates(
            @Query("organization_id") organizationId: String,
            @Query("changed_after") changedAfter: Long
    ): Call2<Response<List<ReceiptTemplate>>>

    @GET("protected/receipt_template/{id}/picture/{filename}")
    fun getReceiptTemplatePicture(
            @Path("id")
            templateId: Long,
            @Path("filename")
            filename: String
    ): Call2<Response<ResponseBody>>

    /**
     * addReceipt and resendReceipt take different container types and both return a Long body.
     */
    @POST("protected/receipts")
    fun addReceipt(@Body receipt: ReceiptServerContainer): Call2<Response<Long>>

    @POST("protected/receipts/resend")
    fun resendReceipt(@Body receipt: ReceiptSendServerContainer): Call2<Response<Long>>

    @GET("protected/receipts/{id}")
    fun getReceiptById(@Path("id") receiptId: Long): Call2<Response<ReceiptServerContainer>>

    @POST("protected/receipts/fiscal")
    fun updateReceiptFiscalInfo(@Body receiptFiscalInfo: ReceiptFiscalInfo): Call2<Response<Unit>>

    /**
     * A POST with no body: the organization and both range bounds travel as query parameters, and
     * both bounds are always sent.
     */
    @POST("protected/receipts/list/read")
    fun getReceiptList(
            @Query("organization_id") organizationId: String,
            @Query("begin_date") beginDate: Long,
            @Query("end_date") endDate: Long
    ): Call2<Response<List<ReceiptServer>>>

    /**
     * PUT with no body, so Retrofit sends an empty request body. The receipt is identified only by
     * the path.
     */
    @PUT("protected/receipts/{receiptId}/return_payment")
    fun returnPaymentForRejectedReceipt(@Path("receiptId") receiptId: Long): Call2<Response<Long>>
}
