/*
 * Pairs each terminal operation with a numeric code and a display description; both properties are
 * var, so they can be reassigned at runtime.
 */
package com.melrinia.cashdesk.android.galtatra.beans

enum class Operation(var code: Int, var description: String) {
    PAYMENT(1, "Оплата"),
    CANCEL(4, "Отмена"),
    EMERGENCY_CANCELLATION(53, "Аварийная отмена"),
    CUSTOM_OPERATION(63, "Пользовательская операция"),
    SHORT_REPORT(20, "Краткий отчет"),
    LONG_REPORT(21, "Полный отчет"),
    Z_REPORT(59, "Сверка итогов"),
    CHECK_CONNECTION(26, "Проверка соединения")
}
