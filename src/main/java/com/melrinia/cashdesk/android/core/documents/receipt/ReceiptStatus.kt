/*
 * Receipt statuses, each with a numeric code and a display label; fromCode returns null for a null
 * code or one no entry has, such as 4.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

enum class ReceiptStatus(val code: Int, val description: String) {

    CLOSED(0, "Выдан"),
    OPEN(1, "Открыт"),
    POSTPONED(2, "Отложен"),
    DELETED(3, "Удален"),
    QUEUE (5, "В очереди"),
    ON_REGISTRATION(6, "На регистрации"),
    REJECTED (7, "Отклонен");

    companion object {
        @JvmStatic
        fun fromCode(code: Int?) = values().find { code != null && it.code == code }
    }
}
