/*
 * Declares the bank's SBP device API as five Retrofit POST endpoints under one common path. Each
 * endpoint sends its request bean as a JSON body and returns a Call, which IBankSbpService
 * executes synchronously. The paths have no leading slash, so they resolve under the base URL's
 * path instead of replacing it. Response types are nullable because Retrofit can return a null
 * body.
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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IbankSpbApi {

    /**
     * checkRefundPossibility maps to refund-prepare, so the method name does not match the path.
     */
    @POST("rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/refund-prepare")
    fun checkRefundPossibility(@Body paymentRefundPrepareRequestBody: PaymentRefundPrepareRequestBody): Call<PaymentRefundPrepareResponse?>

    @POST("rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/qr-operation-status")
    fun getPaymentOperationStatus(@Body qrPaymentOperationStatusRequestBody: QrPaymentOperationStatusRequestBody): Call<QrPaymentOperationStatusResponse?>

    @POST("rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/refund-status")
    fun getRefundPaymentStatus(@Body paymentRefundStatusRequestBody: PaymentRefundStatusRequestBody): Call<PaymentRefundStatusResponse?>

    /**
     * registerQrPayment maps to qr-code-register, so the method name does not match the path.
     */
    @POST("rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/qr-code-register")
    fun registerQrPayment(@Body qrPaymentRegistrationRequestBody: QrPaymentRegistrationRequestBody): Call<QrPaymentRegistrationResponse?>

    /**
     * refundPayment maps to refund-commit, so the method name does not match the path.
     */
    @POST("rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/refund-commit")
    fun refundPayment(@Body paymentRefundRequestBody: PaymentRefundRequestBody): Call<PaymentRefundResponse?>
}
