/*
 * Lists seven order states, each carrying a Russian display label in description.
 */
package com.melrinia.cashdesk.android.core.beans.valvotra

enum class ValvotraOrderStatus(val description: String) {
    CREATED("Создан"),
    SCORING("Скоринг"),
    REJECTED("Отказ"),
    APPROVED("Одобрен"),
    CANCELLED("Отменён"),
    REFUNDED("Возврат"),
    COMPLETED("Оплачен"),
}
