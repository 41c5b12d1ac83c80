/*
 * Reads the refund reply, which repeats operation fields of QrGetStatusResponseParamItem such as
 * operation_id, rrn, auth_code and operation_sum, then adds order_status, tid, id_qr and the error
 * fields.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON key here is order_status, not the order_state used by QrCreateResponse and
 * QrGetResponse, so code that handles both must read each class's own property.
 */
class QrRefundResponse(
    @SerializedName("rq_uid")
    val requestUid: String,
    @SerializedName("rq_tm")
    val requestTime: Date,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_status")
    val orderStatus: String,
    @SerializedName("operation_id")
    val operationId: String,
    @SerializedName("operation_date_time")
    val operationDateTime: Date,
    @SerializedName("operation_type")
    val operationType: String,
    @SerializedName("operation_sum")
    val operationSum: String,
    @SerializedName("operation_currency")
    val operationCurrency: String,
    @SerializedName("auth_code")
    val authCode: String,
    @SerializedName("rrn")
    val rrn: String,
    @SerializedName("tid")
    val tid: String,
    @SerializedName("id_qr")
    val idQr: String,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_description")
    val errorDescription: String
)
