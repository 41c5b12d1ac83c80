/*
 * Lists purchase invoice states with display text; NEW and DRAFT show the same text.
 */
package com.melrinia.cashdesk.android.core.documents.purchase_invoices

enum class PurchaseInvoiceDocumentStatus(var description: String) : java.io.Serializable {
    NEW("Новый"),
    DRAFT("Новый"),
    DELETED("Удален"),
    EXECUTED("Проведен"),
    PLANNED("Запланирован")
}
