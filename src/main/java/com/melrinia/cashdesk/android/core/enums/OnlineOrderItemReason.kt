package com.melrinia.cashdesk.android.core.enums

/**
 * Pairs each item reason with a Russian label and a code from 0 to 3.
 */
enum class OnlineOrderItemReason (val description: String, val code: Int) {
    SHORTAGE ("Недостача", 0),
    DEFECTS ("Брак", 1),
    REFUSAL ("Отказ", 2),
    NOT_ADULT ("Нет 18", 3);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): OnlineOrderItemReason?
         = values().find { it.code == code }
    }
}
