/*
 * Refund body sent against an existing order, with Gson naming each key through the annotated
 * backing fields.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * sbpPayerId is the only optional parameter, yet it comes before the required
 * operationDescription. Callers therefore pass operationDescription by name, or give sbpPayerId
 * explicitly by position. A null sbpPayerId is left out of the JSON unless Gson serializes nulls.
 */
class SbpRefundRequest (
        //Идент сообщения (уникальное значение в рамках одной посылки)
    @field:SerializedName("rq_uid")
    val requestUid: String,
        //Дата и время формирования запроса
    @field:SerializedName("rq_tm")
    val requestTime: Date,
        //ИД операции (заказа) в системе сбербанк
    @field:SerializedName("order_id")
    val orderId: String,

    @field:SerializedName("operation_type")
    val operationType: String,

    @field:SerializedName("operation_id")
    val operationId: String,

    @field:SerializedName("auth_code")
    val authCode: String,

    @field:SerializedName("id_qr")
    val idQr: String,

    @field:SerializedName("tid")
    val tid: String,

    @field:SerializedName("cancel_operation_sum")
    val cancelOperationSum: Int,

    @field:SerializedName("operation_currency")
    val operationCurrency: String,

    @field:SerializedName("sbp_payer_id")
    val sbpPayerId: String? = null,

    @field:SerializedName("operation_description")
    val operationDescription: String
)
