package com.melrinia.cashdesk.android.meschera_V2.beans.models

/**
 * Данные поставщика. Чек коррекции.
 */
class ProviderData(
    var phones: List<String>? = null, // Телефон поставщика
    var name: String? = null // Наименование поставщика использования компонентов (реквизит «поставщик»)
)
