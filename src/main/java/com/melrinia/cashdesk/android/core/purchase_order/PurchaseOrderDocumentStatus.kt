/*
 * Defines the three purchase order document states, each with its display text.
 */
package com.melrinia.cashdesk.android.core.purchase_order

enum class PurchaseOrderDocumentStatus (val description: String) {
    DRAFT("Новый"),
    CONFIRMED("Подтвержден"),
    EXECUTED("Завершен")
}
