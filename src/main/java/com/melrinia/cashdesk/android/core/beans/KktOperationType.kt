/*
 * Lists the kinds of cash register operations, each paired with a Russian label held in
 * description.
 */
package com.melrinia.cashdesk.android.core.beans

/**
 * Типы операций ККТ
 */
enum class KktOperationType(val description: String) {
    SHIFT_OPENING("Открытие смены"),
    SHIFT_CLOSING("Закрытие смены"),
    RESULTS_RECONCILIATION("Сверка итогов"),
    ACCEPTING_PAYMENT("Приём оплаты"),
    OBVIMEX("Фискализация"),
    X_REPORT("X-отчёт"),
    CASHIER_PROFILE("Профиль кассира"),
    CHECK_OFD_CONNECTION("Проверка связи с ОФД")
}
