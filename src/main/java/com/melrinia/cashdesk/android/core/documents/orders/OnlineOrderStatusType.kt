/*
 * Maps each integer order status code to a constant with display text, and finds the constant for
 * a given code.
 */
package com.melrinia.cashdesk.android.core.documents.orders

enum class OnlineOrderStatusType(
    val code: Int,
    val description: String
) {
    NEW(0, "Новый"),
    ACCEPTED(1, "Подтвержден"),
    DISTRIBUTED(2, "Распределен"),
    ISSUED(3, "Выдан"),
    REFUSED(4, "Отменен"),
    REFUND(5, "Возврат"),
    DELETED(6, "Удален"),
    FINISHED(7, "Завершен");

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): OnlineOrderStatusType? = values().firstOrNull {
            // A null code or one matching no constant, such as 9, yields null.
            it.code == code
        }
    }
}
