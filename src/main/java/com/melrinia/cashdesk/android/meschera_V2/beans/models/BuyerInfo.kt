package com.melrinia.cashdesk.android.meschera_V2.beans.models

/**
 * Данные покупателя. Чек коррекции.
 */
class BuyerInfo(
    var name: String? = null,
    var inn: String? = null,
    var address: String? = null,
    var birthDay: String? = null,
    var citizenship: String? = null,
    var docCode: String? = null,
    var docData: String? = null,
)
