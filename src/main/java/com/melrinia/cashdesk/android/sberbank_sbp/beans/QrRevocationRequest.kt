package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

class QrRevocationRequest( //Идент сообщения (уникальное значение в рамках одной посылки)
    @field:SerializedName("rq_uid")
    val requestUid: String,
        //Дата и время формирования запроса
    @field:SerializedName("rq_tm")
    val requestTime: Date,
    //ИД операции (заказа) в системе сбербанк
    @field:SerializedName("order_id")
    val orderId: String
)
