/*
 * Kinds of cash register registration operation, each with a Russian description string.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * Признак типа операции регистрации ККТ
 */
enum class RegistrationType(val description: String) {
    REGISTRATION("Первичная регистрация"),
    REGISTRATION_REPLACE_FN("Регистрация в связи с заменой ФН"),
    REGISTRATION_CHANGE_INFO("Изменение параметров регистрации")
}
