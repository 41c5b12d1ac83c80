/*
 * Reads the order status reply that Gson decodes, with operations arriving as a list of
 * QrGetStatusResponseParamItem.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * memberId here is read from the mid key, not member_id as in QrCreateRequest, and orderState
 * stays a raw String for callers to compare.
 */
class QrGetResponse(
    @SerializedName("rq_uid")
    val requestUid: String,
    @SerializedName("rq_tm")
    val requestTime: Date,
    @SerializedName("mid")
    val memberId: String,
    @SerializedName("id_qr")
    val idQr: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_state")
    val orderState: String,
    @SerializedName("order_operation_params")
    val orderOperationParams: List<QrGetStatusResponseParamItem>,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_description")
    val errorDescription: String
)
