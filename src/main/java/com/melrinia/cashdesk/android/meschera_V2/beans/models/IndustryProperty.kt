package com.melrinia.cashdesk.android.meschera_V2.beans.models

/**
 * Отраслевой реквизит товара. Чек коррекции.
 */
class IndustryProperty(
    var fedId: String? = null,      // Идентификатор ФОИВ
    var date: String? = null,   // Дата применения документа основания.
    var docNumber: String? = null,  // Номер документа основания
    var value: String? = null  // Значение поля
)
