package com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement

/**
 * Both fields are nullable and default to null, so an absent operator answer stays distinguishable
 * from a false result.
 */
class MarkOperatorResponse(

        //Признак валидности ответа оператора
        var responseStatus: Boolean? = null,

        //Вид проверки реквизита «код товарной номенклатуры».
        var itemStatusCheck: Boolean? = null
)
