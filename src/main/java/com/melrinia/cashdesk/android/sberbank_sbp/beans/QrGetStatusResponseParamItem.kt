/*
 * Describes one operation inside QrGetResponse.orderOperationParams; operationSum is a String
 * here, unlike the Int sums in the request classes.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * clientName is a private var, so Gson still fills and writes it by reflecting on the field, but
 * Kotlin code outside the class cannot read it.
 */
class QrGetStatusResponseParamItem(
    @SerializedName("operation_id")
    val operationId: String,
    @SerializedName("operation_date_time")
    val operationDateTime: Date,
    @SerializedName("mid")
    val memberId: String,
    @SerializedName("rrn")
    val rrn: String,
    @SerializedName("operation_type")
    val operationType: String,
    @SerializedName("operation_sum")
    val operationSum: String,
    @SerializedName("operation_currency")
    val operationCurrency: String,
    @SerializedName("auth_code")
    val authCode: String,
    @SerializedName("response_code")
    val responseCode: String,
    @SerializedName("response_desc")
    val responseDesc: String,
    @SerializedName("client_name")
    private var clientName: String? = null
)
