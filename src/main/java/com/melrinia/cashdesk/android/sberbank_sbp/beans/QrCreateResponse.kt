/*
 * Reads the reply to a create request, sharing the rq_uid, rq_tm and order_number keys with
 * QrCreateRequest.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Adds order_id, order_state, the form URL and the error fields, all declared non-null, including
 * both error fields.
 */
class QrCreateResponse(
    @SerializedName("rq_uid")
    val requestUid: String,
    @SerializedName("rq_tm")
    val requestTime: Date,
    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_state")
    val orderState: String,
    @SerializedName("order_form_url")
    val orderFormUrl: String,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_description")
    val errorDescription: String
)
