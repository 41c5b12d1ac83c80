/*
 * Slip-receipt print options, where each code matches the copy count in its label.
 */
package com.melrinia.cashdesk.android.core.enums

/**
 * Тип вывода на печать слип-чека
 */
enum class PrintSlipType(val description: String, val code: Int) {
    NONE("Не печатать", 0),
    ONE("Печатать 1 чек", 1),
    TWO("Печатать 2 чека", 2);

    companion object {
        /**
         * An unknown code, for example 5, falls back to TWO, not NONE; fromDescription does the
         * same.
         */
        fun fromCode(code: Int): PrintSlipType {
            return entries.find { it.code == code } ?: TWO
        }

        fun fromDescription(desc: String): PrintSlipType {
            return entries.find { it.description == desc } ?: TWO
        }
    }
}
