package com.melrinia.cashdesk.android.core.enums

/**
 * Тип временного условия
 */
enum class TimeConditionType {
    /**
     * Renaming entries breaks any stored name() or valueOf() lookups.
     */
    PERIOD, DAYS_OF_WEEK
}
