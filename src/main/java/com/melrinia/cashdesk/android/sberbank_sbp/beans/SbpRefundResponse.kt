/*
 * Reply to a refund request, read by Gson with its nested sbp_operation_params object mapped into
 * SbpOperationParams.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson fills fields by reflection and skips Kotlin's null checks, so these non-null types can
 * still hold null when a key is missing. An example is the error fields on a successful reply.
 * operationSum is a String here, while the request sends its sum as an Int.
 */
class SbpRefundResponse (
        //Иден сообщения (уникальное значени ев рамках одной посылки)
    @field:SerializedName("rq_uid")
    val requestUid: String,
        //Дата и время формирования запроса
    @field:SerializedName("rq_tm")
    val requestTime: Date,
    @field:SerializedName("order_id")
    val orderId: String,

    @field:SerializedName("order_status")
    val orderStatus: String,

    @field:SerializedName("operation_id")
    val operationId: String,

    @field:SerializedName("operation_date_time")
    val operationDateTime: Date,

    @field:SerializedName("operation_type")
    val operationType: String,

    @field:SerializedName("operation_sum")
    val operationSum: String,

    @field:SerializedName("operation_currency")
    val operationCurrency: String,


    @field:SerializedName("auth_code")
    val authCode: String,

    @field:SerializedName("rrn")
    val rrn: String,

    @field:SerializedName("tid")
    val tid: String,

    @field:SerializedName("id_qr")
    val idQr: String,

    @field:SerializedName("error_code")
    val errorCode: String,

    @field:SerializedName("error_description")
    val errorDescription: String,

    @field:SerializedName("sbp_operation_params")
    val sbpOperationParams: SbpOperationParams
)
