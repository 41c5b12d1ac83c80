package com.melrinia.cashdesk.android.core.enums

/**
 * Pairs the four discount or increase kinds, by amount or by percent, with labels and codes 0–3.
 */
@Suppress("unused")
enum class DiscountOrIncreaseType(val desc: String, val code: Int) {
    DISCOUNT_AMOUNT ("Скидка по сумме", code = 0),
    DISCOUNT_PERCENTAGE ("Скидка в %", code = 1),
    INCREASE_AMOUNT ("Надбавка по сумме", code = 2),
    INCREASE_PERCENTAGE ("Надбавка в %", code = 3);

    companion object {
        @JvmStatic
        fun fromCode (code: Int?): DiscountOrIncreaseType? = DiscountOrIncreaseType.values().find { it.code == code }
        @JvmStatic
        fun fromDesc (desc: String): DiscountOrIncreaseType = DiscountOrIncreaseType.values().find { it.desc == desc } ?: DISCOUNT_PERCENTAGE
    }
}
