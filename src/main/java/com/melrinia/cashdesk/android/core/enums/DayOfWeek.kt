package com.melrinia.cashdesk.android.core.enums

/**
 * Numbers the days with Sunday as 1, then Monday 2 through Saturday 7.
 */
enum class DayOfWeek(val code: Int) {
    MONDAY(2),
    TUESDAY(3),
    WEDNESDAY(4),
    THURSDAY(5),
    FRIDAY(6),
    SATURDAY(7),
    SUNDAY(1);

    companion object {
        /**
         * Codes outside 1..7 yield null.
         */
        fun fromCode(code: Int): DayOfWeek? = values().find { code == it.code }
    }
}
