package com.melrinia.cashdesk.android.meschera_V2.beans.models

/**
 * Дробное количество. Чек коррекции.
 */
class Fraction(
    val denominator: String? = null,  // Знаменатель дроби
    val nominator: String? = null // Числитель дроби
)
