/*
 * Builds the body that asks about one order by order_id and partner_order_number, with rq_uid and
 * rq_tm as in the other requests.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

class QrGetStatusRequest(
    @SerializedName("rq_uid")
    val requestUid: String,
    @SerializedName("rq_tm")
    val requestTime: Date,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("tid")
    val tid: String,
    @SerializedName("partner_order_number")
    val partnerOrderNumber: String
)
