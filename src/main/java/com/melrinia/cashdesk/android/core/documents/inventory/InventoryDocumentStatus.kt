package com.melrinia.cashdesk.android.core.documents.inventory

/** Перечисление всех возможных статусов документа переучета */
enum class InventoryDocumentStatus(val description: String) {
    /** Создан новый документ */
    DRAFT("Новый"),
    /** Документ подтвержден */
    CONFIRMED("Подтвержден"),
    /** Документ завершен */
    EXECUTED("Завершен"),
}
