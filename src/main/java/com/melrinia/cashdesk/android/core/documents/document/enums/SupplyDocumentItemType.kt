/*
 * Item kinds for supply documents: a pallet or a box.
 */
package com.melrinia.cashdesk.android.core.documents.document.enums

enum class SupplyDocumentItemType {
    PALLET,
    BOX
}
