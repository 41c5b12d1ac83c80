/*
 * Date ranges a user can pick, each with a display label and an integer code.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.send

enum class DateIntervalType(val description: String, val code: Int) {
    SELECT_PERIOD("За период", 0),
    TODAY("За сегодня", 1),
    YESTERDAY("За вчера", 2),
    WEEK("За неделю", 3),
    MONTH("За месяц", 4),
    SESSION("За смену", 5);

    companion object {
        /**
         * Matches by exact label, so null or unknown text yields TODAY.
         */
        fun find(name: String?) = values().firstOrNull {
            it.description == name
        } ?: TODAY

        @JvmStatic
        fun fromDescription(name: String?) = find(name)
    }
}
