/*
 * Lists the document kinds a RelatedDocument can reference, each carrying a fixed priorityIndex.
 */
package com.melrinia.cashdesk.android.core.documents.purchase_invoices

/**
 * priorityIndex runs 1 to 13 in declaration order, so it equals ordinal + 1.
 */
enum class RelatedDocumentType(val priorityIndex: Int) {
    DISPLACEMENT(1),
    EGAIS_WAY_BILL(2),
    EGAIS_WRITE_OFF(3),
    EGAIS_WRITE_OFF_SHOP(4),
    INVENTORY(5),
    PRODUCTION(6),
    PURCHASE(7),
    PURCHASE_ORDER(8),
    WRITE_OFF(9),
    EDI_UNI_TRANSFER_DOC(10),
    AGING_GOODS(11),
    PRICE_CHANGE(12),
    GLOBAL_PURCHASE_ORDER(13)
}
