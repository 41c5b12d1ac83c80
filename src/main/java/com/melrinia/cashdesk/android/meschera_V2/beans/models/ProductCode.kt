package com.melrinia.cashdesk.android.meschera_V2.beans.models

/**
 * Код товара. Чек коррекции.
 */
class ProductCode(
    var data: String? = null,
    var type: Long? = null
)
