package com.melrinia.cashdesk.android.core.kkm.receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Создание экземпляра Fractional с параметрами numerator и denominator
 * Пример записи 1/5
 */
@Parcelize
@Suppress("MemberVisibilityCanBePrivate")
data class Fractional(
    var numerator: Int,
    var denominator: Int,
) : Parcelable {
    /**
     * Yields text such as "1/5"; the denominator is printed as is, including zero.
     */
    fun printForm(): String {
        return "$numerator/$denominator"
    }
}
