/*
 * Kinds of documents, receipts among them, as plain constants without codes.
 */
package com.melrinia.cashdesk.android.core.enums

enum class ReceiptTemplateDocumentType {
    RECEIPT,
    PURCHASE_INVOICE_DOCUMENT,
    WRITE_OFF_DOCUMENT,
    INVENTORY_DOCUMENT,
    DISPLACEMENT_DOCUMENT,
    PURCHASE_ORDER_DOCUMENT
}
