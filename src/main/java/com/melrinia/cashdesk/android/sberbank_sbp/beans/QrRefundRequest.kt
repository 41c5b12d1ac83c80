/*
 * Builds the JSON body for a refund of one operation, naming the order together with its
 * operation_id, auth_code, id_qr and tid.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * cancelOperationSum is an Int, while QrGetStatusResponseParamItem and QrRefundResponse hold their
 * sums as Strings.
 */
class QrRefundRequest(
    @SerializedName("rq_uid")
    val requestUid: String,
    @SerializedName("rq_tm")
    val requestTime: Date,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("operation_type")
    val operationType: String,
    @SerializedName("operation_id")
    val operationId: String,
    @SerializedName("auth_code")
    val authCode: String,
    @SerializedName("id_qr")
    val idQr: String,
    @SerializedName("tid")
    val tid: String,
    @SerializedName("cancel_operation_sum")
    val cancelOperationSum: Int,
    @SerializedName("operation_currency")
    val operationCurrency: String,
    @SerializedName("operation_description")
    val operationDescription: String
)
