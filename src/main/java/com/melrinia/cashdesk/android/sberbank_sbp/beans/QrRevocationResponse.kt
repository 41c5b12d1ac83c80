package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

class QrRevocationResponse (//идентификатор запроса (уникальное значение в рамках одной посылки)
    @field:SerializedName("rq_uid")
    val requestUid: String,
        //Дата и время формирования запроса
    @field:SerializedName("rq_tm")
    val requestTime: Date,
        //ИД операции (заказа) в системе сбербанк
    @field:SerializedName("order_id")
    val orderId: String,

    @field:SerializedName("order_state")
    val orderState: String,

    @field:SerializedName("error_code")
    val errorCode: String,

    @field:SerializedName("error_description")
    val errorDescription: String
)
