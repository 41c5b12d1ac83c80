/*
 * Describes a QR order to create, which Gson writes as JSON, with Kotlin names mapped to the wire
 * keys by @SerializedName.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * orderSum is an Int, and each line item carries its own Int positionSum; nothing here checks that
 * they add up, and description is the only field that may be null.
 */
class QrCreateRequest(
    @SerializedName("rq_uid")
    val requestUid: String,
    @SerializedName("rq_tm")
    val requestTime: Date,
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("order_create_date")
    val orderCreateDate: Date,
    @SerializedName("order_params_type")
    val orderParamsType: List<QrOrderItem>,
    @SerializedName("id_qr")
    val idQr: String,
    @SerializedName("order_sum")
    val orderSum: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("description")
    val description: String? = null
)
