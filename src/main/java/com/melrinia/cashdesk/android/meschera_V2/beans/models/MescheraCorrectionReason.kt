package com.melrinia.cashdesk.android.meschera_V2.beans.models

/**
 * Причина коррекции. Чек коррекции.
 */
class MescheraCorrectionReason (
    var date: String? = null,           // Дата предписания обязательной коррекции
    var docNumber: String? = null,      // Номер предписания обязательной коррекции
    var isIndependent: String? = null // Признак самостоятельной коррекции
)
