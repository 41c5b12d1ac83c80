/*
 * Request body for creating an order, written to JSON by Gson under the snake_case keys set on
 * each backing field. The dates go out in whatever date format the Gson instance uses.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * description defaults to null, which Gson leaves out unless it serializes nulls. sbpMemberId
 * defaults to "", so its key is sent empty unless the caller passes a value.
 */
class SbpCreateRequest (
    @field:SerializedName("rq_uid")
    val requestUid: String,
    @field:SerializedName("rq_tm")
    val requestTime: Date,
    @field:SerializedName("member_id")
    val memberId: String,
    @field:SerializedName("order_number")
    val orderNumber: String,
    @field:SerializedName("order_create_date")
    val orderCreateDate: Date,
    @field:SerializedName("order_params_type")
    val orderParamsType: List<QrOrderItem>,
    @field:SerializedName("id_qr")
    val idQr: String,
    @field:SerializedName("order_sum")
    val orderSum: Int,
    @field:SerializedName("currency")
    val currency: String,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("sbp_member_id")
    val sbpMemberId: String? = ""
)
